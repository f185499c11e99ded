/*
 * Opens the member coaching screen from a coaching notification and walks the ask flow. The ask
 * button starts QuestionHomeActivity, where level, municipal department and tutor are chosen from
 * picker lists, each choice loading the next list. Submitting goes through a confirmation dialog
 * and closes the form, and the new unanswered question then appears in the new-questions list. A
 * second test closes the screen while the backend is held, so the list requests fail after their
 * fragments are gone. The helpers find views by their shown text through depth-first searches.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A member opens the coaching Q&A (驻村辅导) from its notification, browses the questions and asks a tutor. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageCoachNomalActivityTest {

    /**
     * One finished question answered by a municipal tutor, served alike for the new, hot and
     * my-question lists.
     */
    static final String QUESTIONS = "{\"code\":200,\"returnValue\":[{\"ANSWERUSER\":\"李老师\",\"ASKCONTENT\":\"村集体经济怎么发展\","
            + "\"ANSWERDEPT\":\"市农业农村局\",\"ANSWERREGION\":\"市级\",\"ASKTIME\":\"2024-05-06 09:30\",\"ID\":\"34\","
            + "\"VIEWCOUNT\":\"5\",\"ISFINISH\":\"1\"}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** Signs in a stay-village member (zcrole 1, no tutor role) and opens the screen that a coaching notification opens. */
    private StayVillageCoachNomalActivity openCoaching() {
        Screens.signIn().setZcrole("1");
        // All three lists get the same reply, so the question shows on each page; the wait below
        // only needs it in the my-answers list.
        backend.server.answer("rest/get_new_answer", QUESTIONS);
        backend.server.answer("rest/get_hot_answer", QUESTIONS);
        backend.server.answer("rest/get_my_answer", QUESTIONS);
        Intent open = coachingNotificationTap();
        assertEquals(StayVillageCoachNomalActivity.class.getName(), open.getComponent().getClassName());
        StayVillageCoachNomalActivity coaching = Robolectric.buildActivity(StayVillageCoachNomalActivity.class, open).setup().get();
        // Rows exist only once the list has drawn, which the clock steps in until allow.
        until(() -> row(list(coaching, R.id.refresh_my_answer), "村集体经济怎么发展") != null);
        return coaching;
    }

    @Test
    public void aMemberAsksAMunicipalTutorAndTheListsRefresh() throws Exception {
        StayVillageCoachNomalActivity coaching = openCoaching();
        JSONObject page = new JSONObject(backend.server.last("rest/get_new_answer").body);
        // The new-questions list asks for its first page, of 10 items.
        assertEquals(1, page.getInt("pageno"));
        assertEquals(10, page.getInt("pagesize"));
        assertEquals("1001", new JSONObject(backend.server.last("rest/get_my_answer").body).getString("userid"));
        assertNotNull(backend.server.last("rest/get_hot_answer"));
        View mine = row(list(coaching, R.id.refresh_my_answer), "村集体经济怎么发展");
        assertEquals("李老师", ((TextView) mine.findViewById(R.id.tv_answer_tutor)).getText().toString());
        assertEquals("5", ((TextView) mine.findViewById(R.id.tv_answer_hitnum)).getText().toString());

        coaching.findViewById(R.id.ll_group_answer_commit).performClick();
        Intent ask = Screens.nextScreen(coaching);
        assertEquals(QuestionHomeActivity.class.getName(), ask.getComponent().getClassName());
        QuestionHomeActivity home = Robolectric.buildActivity(QuestionHomeActivity.class, ask).setup().get();
        // The department and tutor lists are answered before the picks that request them.
        backend.server.answer("rest/get_municipal_list", "{\"code\":200,\"returnValue\":[{\"NAME\":\"市农业农村局\",\"AREAID\":\"11\"}]}");
        backend.server.answer("rest/get_tutor_list", "{\"code\":200,\"returnValue\":[{\"ID\":\"t1\",\"USERNAME\":\"王老师\","
                + "\"MOBILE\":\"13800000009\",\"POSITION\":\"科长\",\"CONFINES\":\"产业发展\"}]}");
        home.findViewById(R.id.rl_coach_level).performClick();
        // Choosing the municipal level loads the department list, and loaded waits for that reply
        // before the next tap.
        pick(home, "市级");
        loaded(home, "rest/get_municipal_list");
        home.findViewById(R.id.rl_municipal_department).performClick();
        pick(home, "市农业农村局");
        loaded(home, "rest/get_tutor_list");
        // The chosen department's AREAID "11" is sent as the areaid of the tutor request.
        assertEquals("11", new JSONObject(backend.server.last("rest/get_tutor_list").body).getString("areaid"));
        home.findViewById(R.id.rl_coach_tutor).performClick();
        // The tutor entry joins name and position in full-width parentheses with the range on a
        // second line, so this exact shown text must match.
        pick(home, "王老师（科长）\n产业发展");
        assertEquals("王老师", ((TextView) home.findViewById(R.id.tv_select_tutor)).getText().toString());
        assertEquals("13800000009", ((TextView) home.findViewById(R.id.tv_tutor_phonenum)).getText().toString());

        backend.server.answer("rest/quesion_commit", "{\"code\":200,\"returnValue\":\"success\"}");
        // The new-questions reply is replaced with the submitted question before submitting, so
        // the refresh after success can be seen.
        backend.server.answer("rest/get_new_answer", "{\"code\":200,\"returnValue\":[{\"ANSWERUSER\":\"王老师\","
                + "\"ASKCONTENT\":\"合作社怎么申请补贴\",\"ANSWERDEPT\":\"市农业农村局\",\"ANSWERREGION\":\"市级\","
                + "\"ASKTIME\":\"2024-05-07 10:00\",\"ID\":\"35\",\"VIEWCOUNT\":\"0\",\"ISFINISH\":\"0\"}]}");
        ((EditText) home.findViewById(R.id.et_question_content)).setText("合作社怎么申请补贴");
        home.findViewById(R.id.ll_question_commit).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("提交问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_tv)).getText().toString());
        // Confirming the dialog sends the question, and the wait ends when the form finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        until(home::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/quesion_commit").body);
        assertEquals("1001", sent.getString("askuser"));
        assertEquals("合作社怎么申请补贴", sent.getString("askcontent"));
        assertEquals("t1", sent.getString("answeruser"));
        assertEquals("520100", sent.getString("answerregion"));
        // answerdept carries the chosen department's AREAID "11".
        assertEquals("11", sent.getString("answerdept"));
        assertEquals("提交成功", Screens.toastText());
        // ISFINISH "0" makes the row's text start with (未答), marking the question as unanswered.
        until(() -> row(list(coaching, R.id.refresh_new_answer), "(未答)合作社怎么申请补贴") != null);
    }

    @Test
    public void listsThatFailAfterTheScreenIsClosedAreDropped() {
        Screens.signIn().setZcrole("1");
        Intent open = coachingNotificationTap();
        // Holding the backend keeps the replies back until the screen is closed.
        synchronized (backend.server) {
            // The whole lifecycle runs to destroy inside the lock, so no reply can arrive while
            // the screen is alive.
            Robolectric.buildActivity(StayVillageCoachNomalActivity.class, open).setup().pause().stop().destroy();
        }
        // The lists' requests get no answer, so they fail once their fragments are gone.
        long settled = System.currentTimeMillis() + 1000;
        // Waits until both list requests are recorded and at least one more second has passed, so
        // a late failure from either has time to run and would fail the test if it were not
        // dropped.
        until(() -> backend.server.last("rest/get_my_answer") != null && backend.server.last("rest/get_hot_answer") != null
                && System.currentTimeMillis() > settled);
    }

    /** Waits until the screen has the reply to its request: the request was sent and its progress toast (更新...) is gone. */
    private void loaded(QuestionHomeActivity home, String path) {
        // A recorded request alone is not enough, because the reply has not been applied while the
        // progress text still shows.
        until(() -> backend.server.last(path) != null && !showsProgress(home.getWindow().getDecorView()));
    }

    private static boolean showsProgress(View view) {
        // Only shown views count, so a hidden progress view left in the tree does not keep the
        // wait going.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith("更新")) {
            return true;
        }
        // The ViewGroup check sits in the loop condition, so a leaf view skips the loop and
        // returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsProgress(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The screen the app opens when the user taps the notification of a coaching (moduletype 38) message. */
    private static Intent coachingNotificationTap() {
        Application app = RuntimeEnvironment.getApplication();
        CustomNotification message = new CustomNotification();
        message.setContent("{\"moduletype\":\"38\",\"title\":\"驻村辅导\",\"message\":\"您的提问有了新回复\","
                + "\"description\":\"\",\"modulename\":\"驻村辅导\",\"parentmodule\":\"\"}");
        MemoryNim.get().receiveCustomNotification(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Takes the last saved intent of the notification posted under id 1000, which is the top
        // screen its content intent opens.
        Intent[] opens = shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntents();
        return opens[opens.length - 1];
    }

    /** The list of that id on the pages of the coaching screen. */
    private static View list(StayVillageCoachNomalActivity coaching, int id) {
        // The lookup starts at the view pager, so a list is found only while its page view is
        // attached there.
        return coaching.findViewById(R.id.view_pager).findViewById(id);
    }

    /** Taps the entry showing this text in the picker list the screen shows. */
    private static void pick(Activity activity, String text) {
        // The picker may appear only after a tap and a load, so it is waited for; the list chosen
        // is the one whose rows show this text.
        until(() -> picker(activity.getWindow().getDecorView(), text) != null);
        ListView list = picker(activity.getWindow().getDecorView(), text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                View entry = list.getChildAt(i);
                // The position comes from the list itself, so performItemClick runs the item
                // listener the way a real tap would.
                int position = list.getPositionForView(entry);
                list.performItemClick(entry, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    private static ListView picker(View view, String text) {
        // A ListView counts only if one of its shown children holds the text, which picks the
        // right list when several are on screen.
        if (view instanceof ListView && shows(view, text)) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = picker(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows this text, or null. */
    private static View row(View list, String text) {
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View child = ((ViewGroup) list).getChildAt(i);
                // Only a direct child of a RecyclerView that shows the text is returned as a row;
                // matches deeper down come back only through such a row.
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
        // The text must match exactly and the view must be shown, so hidden rows and partial text
        // do not count.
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
