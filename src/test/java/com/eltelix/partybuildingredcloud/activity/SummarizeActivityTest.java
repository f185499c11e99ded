/*
 * Covers work summaries in two tests. The first goes from the daily work hub to the summary list,
 * writes a quarterly summary through pick-one dialogs, and checks the submit request and the
 * reloaded list. The second opens a committed summary's detail, edits it and checks the save
 * request. Before each test the signed-in user gets gbuid gb7, and request bodies are checked for
 * that id, the chosen type and period, and the year. Each screen is opened from the intent the
 * previous screen's click started.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

/** Write a work summary from the hub and list it; edit a committed one from its detail. */
@RunWith(RobolectricTestRunner.class)
public class SummarizeActivityTest {

    /**
     * Current calendar year as text. New summaries and the list request are expected to send it as
     * whichYear, so the test holds in any year.
     */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // gb7 is the value every request below is expected to send as uid.
        Screens.signIn().setGbuid("gb7");
    }

    @Test
    public void aQuarterlySummaryIsSubmittedAndTheListReloads() throws Exception {
        // The hub and the list are given empty lists to load.
        backend.server.answer("rest/get_diarylog_list", "{\"code\":200,\"returnValue\":[]}");
        backend.server.answer("rest/get_summarize_list", "{\"code\":200,\"returnValue\":[]}");
        DailyWorkOnsiteActivity hub = Robolectric.buildActivity(DailyWorkOnsiteActivity.class).setup().get();
        hub.findViewById(R.id.rl_summarize).performClick();
        SummarizeActivity list = Robolectric.buildActivity(SummarizeActivity.class, Screens.nextScreen(hub)).setup().get();
        BackendRule.await(() -> backend.server.last("rest/get_summarize_list") != null);
        JSONObject asked = new JSONObject(backend.server.last("rest/get_summarize_list").body);
        assertEquals("gb7", asked.getString("uid"));
        // The list asks for summary type 1 and the current year before anything is chosen.
        assertEquals("1", asked.getString("summaryTypeId"));
        assertEquals(YEAR, asked.getString("whichYear"));

        list.findViewById(R.id.summarize_write).performClick();
        SummarizeWriteActivity writer = Robolectric.buildActivity(SummarizeWriteActivity.class, Screens.nextScreen(list))
                .setup().get();
        assertEquals("填写总结", ((TextView) writer.findViewById(R.id.tv_title)).getText().toString());
        writer.findViewById(R.id.summarize_type_rl).performClick();
        // Choosing 季度总结 shows the quarter row and later sends summaryTypeId 2; 二季度 sends
        // quarterOrMonthVal 2.
        pick(writer, "季度总结");
        assertEquals(View.VISIBLE, writer.findViewById(R.id.summarize_quarter_rl).getVisibility());
        writer.findViewById(R.id.summarize_quarter_rl).performClick();
        pick(writer, "二季度");
        ((EditText) writer.findViewById(R.id.summarize_content)).setText("二季度完成党课四次");
        backend.server.answer("rest/submit_summarize", "{\"code\":200,\"returnValue\":true}");
        // This reply replaces the empty list, so the reload after submitting shows the new
        // summary.
        backend.server.answer("rest/get_summarize_list", "{\"code\":200,\"returnValue\":[{\"SummaryId\":\"s1\","
                + "\"SummaryContent\":\"二季度完成党课四次\",\"QuarterOrMonthVal\":2,\"IsCommit\":true,\"PersonId\":\"gb7\"}]}");
        writer.findViewById(R.id.summarize_write_submit).performClick();
        // The writer finishing is the sign that the submit reply has been handled.
        BackendRule.await(writer::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/submit_summarize").body);
        assertEquals("gb7", sent.getString("uid"));
        assertEquals("2", sent.getString("summaryTypeId"));
        assertEquals("2", sent.getString("quarterOrMonthVal"));
        assertEquals(YEAR, sent.getString("whichYear"));
        assertEquals("二季度完成党课四次", sent.getString("summaryContent"));
        // The list screen, still open behind the writer, reloads and shows the new row.
        BackendRule.await(() -> find(list.findViewById(R.id.summarize_content), "二季度完成党课四次") != null);
    }

    @Test
    public void aCommittedSummaryIsEditedFromItsDetail() throws Exception {
        backend.server.answer("rest/get_summarize_list", "{\"code\":200,\"returnValue\":[{\"SummaryId\":\"s2\","
                + "\"SummaryContent\":\"五月抓学习\",\"QuarterOrMonthVal\":5,\"IsCommit\":true,\"PersonId\":\"gb7\"}]}");
        SummarizeActivity list = Robolectric.buildActivity(SummarizeActivity.class).setup().get();
        BackendRule.await(() -> find(list.findViewById(R.id.summarize_content), "五月抓学习") != null);
        tap(find(list.findViewById(R.id.summarize_content), "五月抓学习"));
        Intent open = Screens.nextScreen(list);
        assertEquals(SummarizeDetailActivity.class.getName(), open.getComponent().getClassName());

        // SummaryTypeId 3 shows as 月度总结 and QuarterOrMonthVal 5 as 五月. With IsCanEdit true, the
        // top-right button reads 修改.
        backend.server.answer("rest/get_summarize_detail", "{\"code\":200,\"returnValue\":{\"SummaryTypeId\":3,"
                + "\"WhichYear\":\"2024\",\"SummaryContent\":\"五月抓学习\",\"QuarterOrMonthVal\":5,\"IsCanEdit\":true}}");
        Activity detail = Robolectric.buildActivity(SummarizeDetailActivity.class, open).setup().get();
        BackendRule.await(() -> "修改".equals(((TextView) detail.findViewById(R.id.tv_more)).getText().toString()));
        // The detail is requested by the summaryId of the tapped row.
        assertEquals("s2", new JSONObject(backend.server.last("rest/get_summarize_detail").body).getString("summaryId"));
        assertEquals("月度总结", ((TextView) detail.findViewById(R.id.summarize_type_tv)).getText().toString());
        assertEquals("五月", ((TextView) detail.findViewById(R.id.summarize_month_tv)).getText().toString());
        assertEquals("2024", ((TextView) detail.findViewById(R.id.summarize_year_tv)).getText().toString());

        detail.findViewById(R.id.rl_more).performClick();
        SummarizeWriteActivity writer = Robolectric.buildActivity(SummarizeWriteActivity.class, Screens.nextScreen(detail))
                .setup().get();
        assertEquals("修改总结", ((TextView) writer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("五月", ((TextView) writer.findViewById(R.id.summarize_month_tv)).getText().toString());
        EditText content = writer.findViewById(R.id.summarize_content);
        assertEquals("五月抓学习", content.getText().toString());
        // append keeps the existing text, so the saved content is the old text followed by the
        // addition.
        content.append("，学习四次");
        backend.server.answer("rest/save_summarize_edit", "{\"code\":200,\"returnValue\":true}");
        writer.findViewById(R.id.summarize_write_save).performClick();
        BackendRule.await(writer::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/save_summarize_edit").body);
        assertEquals("s2", sent.getString("summaryId"));
        // The save keeps type 3, month 5 and year 2024 as the detail supplied them, not the
        // current year.
        assertEquals("3", sent.getString("summaryTypeId"));
        assertEquals("5", sent.getString("quarterOrMonthVal"));
        assertEquals("2024", sent.getString("whichYear"));
        assertEquals("五月抓学习，学习四次", sent.getString("summaryContent"));
    }

    /** Taps the choice with this text in the pick-one dialog the screen shows. */
    private static void pick(Activity activity, String choice) {
        // Runs pending main-looper work so the dialog opened by the click is showing before its
        // views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no choice " + choice, pick(activity.getWindow().getDecorView(), choice));
        // the dialog leaves with an animation; another one shows only once it is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first search from the window's views for a ListView with an item equal to the choice.
     * It clicks that item and returns the click's result, or false when no list holds the choice.
     */
    private static boolean pick(View view, String choice) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (choice.equals(list.getItemAtPosition(i))) {
                    // getChildAt counts only visible rows, so the adapter position is shifted by
                    // the first visible position; row 3 with row 2 first visible is child 1.
                    return list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(((ViewGroup) view).getChildAt(i), choice)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the list row holding this view. */
    private static void tap(View view) {
        // Climbs from the text view to the nearest ancestor with a click listener; the row must
        // have one, since the climb has no other stop.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Same exact-text depth-first search as in the quiz test: the first matching TextView at or
     * below the view, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
