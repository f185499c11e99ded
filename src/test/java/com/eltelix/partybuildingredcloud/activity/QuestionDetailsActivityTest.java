/*
 * Tests the question detail screen as it is reached from the coaching screen's lists. openCoaching
 * primes the 最新, 最热 and 我的 list replies, signs in a zcrole 1 member and opens the coaching screen
 * with the moduletype 38 extra. tap then swipes the ViewPager, clicks a row and builds the detail
 * screen from the started Intent. ASKTIME is computed from the current time, so a question's age
 * of 5, 45 or 600 minutes decides what the screen offers. Across the tests, one's own answered
 * question can be rated, one asked 5 minutes ago and unanswered can be revoked, and only opening
 * another user's question records a view.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** A member reads a coaching question with its answers, rates the answer to their own question or revokes it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** A question list row of the coaching lists, asked minutesAgo minutes ago. */
    private static String question(String id, String content, String finished, int minutesAgo, String views) {
        // Builds a list row with the upper-case keys the list replies use, where ISFINISH is "1"
        // for answered and "0" for unanswered.
        return "{\"ANSWERUSER\":\"王老师\",\"ASKCONTENT\":\"" + content + "\",\"ANSWERDEPT\":\"市农业农村局\","
                + "\"ANSWERREGION\":\"市级\",\"ASKTIME\":\"" + askTime(minutesAgo) + "\",\"ID\":\"" + id + "\","
                + "\"VIEWCOUNT\":\"" + views + "\",\"ISFINISH\":\"" + finished + "\"}";
    }

    /**
     * The detail reply. An empty ANSWERSUPPORT means not yet rated, and "1" is shown as 满意.
     */
    private static String details(String content, String finished, int minutesAgo, String support) {
        return "{\"code\":200,\"returnValue\":{\"ASKUSERIMAGE\":\"\",\"ASKUSER\":\"张党员\",\"ASKTIME\":\"" + askTime(minutesAgo)
                + "\",\"ASKCONTENT\":\"" + content + "\",\"ISFINISH\":\"" + finished + "\",\"ANSWERUSER\":\"王老师\","
                + "\"ANSWERTIME\":\"2024-05-07 10:00\",\"ANSWERCONTENT\":\"因地制宜发展特色产业\","
                + "\"XIAOIANSWERCONTENT\":\"可以发展乡村旅游\",\"ANSWERSUPPORT\":\"" + support + "\"}}";
    }

    private static String askTime(int minutesAgo) {
        // Minute precision in the default time zone: for 5 minutes ago, 5 × 60000 = 300000 ms
        // before now. The L makes the product a long.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
    }

    /** Opens the member's coaching screen, with the extra its notification passes, showing these rows in 最新 and 我的. */
    private StayVillageCoachNomalActivity openCoaching(String newest, String mine) {
        // zcrole "1" signs in a stay-village member.
        Screens.signIn().setZcrole("1");
        backend.server.answer("rest/get_new_answer", "{\"code\":200,\"returnValue\":[" + newest + "]}");
        backend.server.answer("rest/get_hot_answer", "{\"code\":200,\"returnValue\":[]}");
        backend.server.answer("rest/get_my_answer", "{\"code\":200,\"returnValue\":[" + mine + "]}");
        // The same extra that the coaching notification puts on its Intent.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StayVillageCoachNomalActivity.class).putExtra("moduletype", "38");
        return Robolectric.buildActivity(StayVillageCoachNomalActivity.class, open).setup().get();
    }

    /** Swipes to the page of that list, taps the row showing this question and opens what it starts. */
    private QuestionDetailsActivity tap(StayVillageCoachNomalActivity coaching, int list, String content) {
        ViewPager pages = coaching.findViewById(R.id.view_pager);
        // 我的 is page 2 and any other list is taken as 最新 on page 0, so the empty 最热 page is never
        // used.
        pages.setCurrentItem(list == R.id.refresh_my_answer ? 2 : 0);
        // The lists load asynchronously, so the row is waited for before it is clicked.
        until(() -> row(list(coaching, list), content) != null);
        row(list(coaching, list), content).performClick();
        Intent open = Screens.nextScreen(coaching);
        assertEquals(QuestionDetailsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(QuestionDetailsActivity.class, open).setup().get();
    }

    @Test
    public void myAnsweredQuestionShowsTheAnswersAndCanBeRated() throws Exception {
        // Primed before the tap, since the detail request goes out when the screen opens.
        backend.server.answer("rest/get_answer_detail", details("村集体经济怎么发展", "1", 600, ""));
        StayVillageCoachNomalActivity coaching = openCoaching("", question("34", "村集体经济怎么发展", "1", 600, "5"));
        QuestionDetailsActivity detail = tap(coaching, R.id.refresh_my_answer, "村集体经济怎么发展");
        until(() -> detail.findViewById(R.id.ll_evaluate_view).getVisibility() == View.VISIBLE);

        // The detail request names the question by the row's ID.
        assertEquals("34", new JSONObject(backend.server.last("rest/get_answer_detail").body).getString("askid"));
        // Opening one's own question records no view.
        assertNull(backend.server.last("rest/commit_hitnum"));
        assertEquals("村集体经济怎么发展", text(detail, R.id.tv_ask_title));
        assertEquals("王老师", text(detail, R.id.tv_tutor_name));
        assertEquals("因地制宜发展特色产业", text(detail, R.id.tv_answer_title));
        assertEquals("可以发展乡村旅游", text(detail, R.id.xiaoi_tv_answer_title));
        // An answered question shows no revoke.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_revoke).getVisibility());

        backend.server.answer("rest/commit_evalaute", "{\"code\":200,\"returnValue\":\"success\"}");
        // Any detail request after this gets the rated version, with support "1".
        backend.server.answer("rest/get_answer_detail", details("村集体经济怎么发展", "1", 600, "1"));
        detail.findViewById(R.id.bt_satisfied).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        until(() -> detail.findViewById(R.id.rl_evalaute_show).getVisibility() == View.VISIBLE);

        JSONObject sent = new JSONObject(backend.server.last("rest/commit_evalaute").body);
        assertEquals("34", sent.getString("askid"));
        // askuser is the signed-in user's id.
        assertEquals("1001", sent.getString("askuser"));
        assertEquals("1", sent.getString("answersupport"));
        assertEquals("满意", text(detail, R.id.tv_evalaute));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_evaluate_view).getVisibility());
        assertEquals("提交成功", Screens.toastText());
    }

    @Test
    public void myRecentUnansweredQuestionCanBeRevoked() throws Exception {
        backend.server.answer("rest/get_answer_detail", details("合作社怎么申请补贴", "0", 5, ""));
        // An unanswered question asks the robot, and the robot's content fills the xiaoi answer
        // field.
        backend.server.answer("rest/party_consult_send_text", "{\"code\":200,\"returnValue\":{\"content\":\"可向县农业局申请\"}}");
        StayVillageCoachNomalActivity coaching = openCoaching("", question("35", "合作社怎么申请补贴", "0", 5, "0"));
        QuestionDetailsActivity detail = tap(coaching, R.id.refresh_my_answer, "合作社怎么申请补贴");
        until(() -> "可向县农业局申请".equals(text(detail, R.id.xiaoi_tv_answer_title)));

        JSONObject robot = new JSONObject(backend.server.last("rest/party_consult_send_text").body);
        assertEquals("1001", robot.getString("userid"));
        assertEquals("合作社怎么申请补贴", robot.getString("question"));
        // Asked 5 minutes ago and unanswered, so revoke is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_revoke).getVisibility());

        backend.server.answer("rest/commit_revoke", "{\"code\":200,\"returnValue\":{\"MSG\":\"撤销成功\"}}");
        // The 我的 list is primed empty so its reload drops the revoked row, which the final check
        // waits for.
        backend.server.answer("rest/get_my_answer", "{\"code\":200,\"returnValue\":[]}");
        detail.findViewById(R.id.rl_revoke).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("撤销提问", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_tv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // A confirmed revoke closes the detail screen.
        until(detail::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/commit_revoke").body);
        assertEquals("35", sent.getString("askid"));
        assertEquals("1001", sent.getString("askuser"));
        assertEquals("撤销成功", Screens.toastText());
        until(() -> row(list(coaching, R.id.refresh_my_answer), "合作社怎么申请补贴") == null);
    }

    @Test
    public void othersQuestionsCountAViewAndOnlyMyRecentUnansweredOnesCanBeRevoked() throws Exception {
        backend.server.answer("rest/commit_hitnum", "{\"code\":200,\"returnValue\":\"success\"}");
        backend.server.answer("rest/get_answer_detail", details("村集体经济怎么发展", "1", 600, ""));
        // Question 34 sits in 最新 with 5 views, and question 36 sits in 我的, asked 45 minutes ago
        // and still unanswered.
        StayVillageCoachNomalActivity coaching = openCoaching(question("34", "村集体经济怎么发展", "1", 600, "5"),
                question("36", "土地流转怎么办理", "0", 45, "0"));
        QuestionDetailsActivity others = tap(coaching, R.id.refresh_new_answer, "村集体经济怎么发展");
        until(() -> "因地制宜发展特色产业".equals(text(others, R.id.tv_answer_title)));
        // Opening another user's question records a view for its id.
        assertEquals("34", new JSONObject(backend.server.last("rest/commit_hitnum").body).getString("askid"));
        // The row's count shows 6, one more than the 5 in the list reply.
        assertEquals("6", text(row(list(coaching, R.id.refresh_new_answer), "村集体经济怎么发展"), R.id.tv_answer_hitnum));
        // Rating is hidden on another user's question.
        assertEquals(View.GONE, others.findViewById(R.id.ll_evaluate_view).getVisibility());

        backend.server.answer("rest/get_answer_detail", details("土地流转怎么办理", "0", 45, ""));
        QuestionDetailsActivity mine = tap(coaching, R.id.refresh_my_answer, "土地流转怎么办理");
        until(() -> "土地流转怎么办理".equals(text(mine, R.id.tv_ask_title)));
        // At 45 minutes old no revoke is offered, unlike the 5-minute question in the test before.
        assertEquals(View.GONE, mine.findViewById(R.id.rl_revoke).getVisibility());
        int hits = 0;
        for (BackendServer.Recorded request : backend.server.requests()) {
            hits += request.path.endsWith("rest/commit_hitnum") ? 1 : 0;
        }
        assertEquals(1, hits);
    }

    /** The list of that id on the pages of the coaching screen. */
    private static View list(StayVillageCoachNomalActivity coaching, int id) {
        // Searched inside the pager, since each page holds its own list.
        return coaching.findViewById(R.id.view_pager).findViewById(id);
    }

    private static String text(QuestionDetailsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list row that shows this text, or null. */
    private static View row(View list, String text) {
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View child = ((ViewGroup) list).getChildAt(i);
                // A child counts as a row only when its parent is a RecyclerView. Every child is
                // still searched deeper, so list may be any container that holds the RecyclerView.
                if (list instanceof RecyclerView && shows(child, text)) {
                    return child;
                }
                View found = row(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Unlike the chat test, the text must match exactly and the view must be shown, so hidden
        // copies of a question are ignored.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** BackendRule.await that also lets the screen draw: the paused clock moves 20 ms a poll, so frames and timers run. */
    private static void until(BooleanSupplier condition) {
        BackendRule.await(() -> {
            // The clock moves before the condition is read, so each poll sees the work of the 20
            // ms just run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
