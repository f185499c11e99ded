/*
 * Drives the daily-work hub and the screens it opens, against answers stubbed on the BackendRule
 * server. Every test signs in with gbuid "gb7" first, and each request body is checked to carry
 * that id as "uid". Tests reach the next screen by reading the intent the current one started and
 * building that activity with Robolectric. Helpers at the end work on the view tree. pick finds a
 * ListView row by its text and clicks it. find does a depth-first search for an exact TextView
 * text. tap climbs from a found text to its clickable row, and fromMoreMenu drives the title bar's
 * popup menu.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Write a daily log from the 岗位责任工作记实 hub (submit, and edit a draft from the list);
 * my post, responsibilities and work tasks from the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkOnsiteActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // The hub sends the gbuid, not the user id, as "uid", so each test sets it before any
        // screen is built.
        Screens.signIn().setGbuid("gb7");
    }

    @Test
    public void aLogWrittenFromTheHomeTileIsSubmittedAndListed() throws Exception {
        backend.server.answer("rest/get_diarylog_list", "{\"code\":200,\"returnValue\":[]}");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Clears the activity starts recorded while the main screen was set up, so the next
        // started screen is the one the grid tap opens.
        shadowOf(main).clearNextStartedActivities();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        // No break, so every grid item with this label is clicked. The view argument is null, and
        // position and id are both i.
        for (int i = 0; i < grid.getCount(); i++) {
            if ("岗位责任工作记实".equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        DailyWorkOnsiteActivity hub = Robolectric.buildActivity(DailyWorkOnsiteActivity.class, Screens.nextScreen(main))
                .setup().get();
        // Loading the list is asynchronous, so the test waits until the request arrives before
        // reading its body. The first load asks for page 1.
        BackendRule.await(() -> backend.server.last("rest/get_diarylog_list") != null);
        JSONObject list = new JSONObject(backend.server.last("rest/get_diarylog_list").body);
        assertEquals("gb7", list.getString("uid"));
        assertEquals(1, list.getInt("pageno"));

        // The log entry shows a pick-one list, and choosing "日志填写" opens LogWriteActivity in write
        // mode.
        hub.findViewById(R.id.rl_log).performClick();
        pick(hub, "日志填写");
        Intent write = Screens.nextScreen(hub);
        assertEquals(LogWriteActivity.class.getName(), write.getComponent().getClassName());
        LogWriteActivity writer = Robolectric.buildActivity(LogWriteActivity.class, write).setup().get();
        assertEquals("日志填写", ((TextView) writer.findViewById(R.id.tv_title)).getText().toString());
        // The time chooser offers hour choices. Picking "3小时" is sent later as workHours "3".
        writer.findViewById(R.id.rl_log_write_spendtime).performClick();
        pick(writer, "3小时");
        ((EditText) writer.findViewById(R.id.log_write_specialwork)).setText("走访困难群众");
        backend.server.answer("rest/submit_log", "{\"code\":200,\"returnValue\":true}");
        // The new list answer is stubbed before submitting, so the hub's reload after the writer
        // finishes shows the submitted log.
        backend.server.answer("rest/get_diarylog_list", "{\"code\":200,\"returnValue\":[{\"LogId\":\"31\","
                + "\"SpecificWorkContent\":\"走访困难群众\",\"PlannedWorkContent\":\"\",\"WorkHours\":\"3\","
                + "\"AddTime\":\"2024-05-06 18:00\",\"WhichDay\":\"2024-05-06\",\"IsCommit\":true}]}");
        writer.findViewById(R.id.log_write_submit).performClick();
        BackendRule.await(writer::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/submit_log").body);
        assertEquals("gb7", sent.getString("uid"));
        assertEquals("走访困难群众", sent.getString("specificWork"));
        assertEquals("3", sent.getString("workHours"));
        BackendRule.await(() -> shows(hub.findViewById(R.id.log_content), "走访困难群众"));
        // Each row shows WorkHours as "用时" + hours + "h", so "3" becomes "用时3h".
        assertTrue(shows(hub.findViewById(R.id.log_content), "用时3h"));
    }

    @Test
    public void aDraftFromTheListIsEditedAndSavedUnderItsId() throws Exception {
        // IsCommit false marks a draft. The hub prefixes its text with "(草稿)", as the wait below
        // expects.
        backend.server.answer("rest/get_diarylog_list", "{\"code\":200,\"returnValue\":[{\"LogId\":\"21\","
                + "\"SpecificWorkContent\":\"整理材料\",\"PlannedWorkContent\":\"\",\"WorkHours\":\"2\","
                + "\"AddTime\":\"2024-05-06 18:00\",\"WhichDay\":\"2024-05-06\",\"IsCommit\":false}]}");
        DailyWorkOnsiteActivity hub = Robolectric.buildActivity(DailyWorkOnsiteActivity.class).setup().get();
        BackendRule.await(() -> shows(hub.findViewById(R.id.log_content), "(草稿)整理材料"));

        tap(hub.findViewById(R.id.log_content), "(草稿)整理材料");
        LogWriteActivity writer = Robolectric.buildActivity(LogWriteActivity.class, Screens.nextScreen(hub)).setup().get();
        assertEquals("修改日志", ((TextView) writer.findViewById(R.id.tv_title)).getText().toString());
        // The editor fills its fields from the row. WorkHours "2" is shown as "2小时", and the title
        // switches to "修改日志".
        assertEquals("2小时", ((TextView) writer.findViewById(R.id.tv_log_write_spendtime)).getText().toString());
        EditText work = writer.findViewById(R.id.log_write_specialwork);
        assertEquals("整理材料", work.getText().toString());
        // append keeps the loaded text, so the saved specificWork is the old content plus the
        // added words.
        work.append("并归档");
        backend.server.answer("rest/save_log_edit", "{\"code\":200,\"returnValue\":true}");
        writer.findViewById(R.id.log_write_save).performClick();
        BackendRule.await(writer::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/save_log_edit").body);
        assertEquals("21", sent.getString("logId"));
        assertEquals("整理材料并归档", sent.getString("specificWork"));
        assertEquals("2", sent.getString("workHours"));
        assertEquals("gb7", sent.getString("uid"));
        // An edit is saved under its logId, and no whichDay is sent, unlike a new log.
        assertFalse(sent.has("whichDay"));
    }

    @Test
    public void myPostResponsibilitiesAndTasksOpenFromTheHub() throws Exception {
        // The duty button asks for the self introduction and shows the Position in a dialog. The
        // dialog is dismissed so that later dialog lookups find the newer one.
        backend.server.answer("rest/get_self_introduction", "{\"code\":200,\"returnValue\":{\"Position\":\"党建办主任\"}}");
        DailyWorkOnsiteActivity hub = Robolectric.buildActivity(DailyWorkOnsiteActivity.class).setup().get();
        hub.findViewById(R.id.work_onsite_duty).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("gb7", new JSONObject(backend.server.last("rest/get_self_introduction").body).getString("uid"));
        assertEquals("党建办主任",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_position_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        backend.server.answer("rest/get_responsibility", "{\"code\":200,\"returnValue\":{\"UserName\":\"张党员\","
                + "\"Position\":\"党建办主任\",\"Responsibility\":\"负责基层党建工作\"}}");
        // Responsibilities and work tasks sit in the title bar's more menu, not on the hub itself.
        Activity duties = fromMoreMenu(hub, R.id.function_duty_ll, ResponsibilityActivity.class);
        BackendRule.await(() -> backend.server.last("rest/get_responsibility") != null);
        assertEquals("gb7", new JSONObject(backend.server.last("rest/get_responsibility").body).getString("uid"));
        BackendRule.await(() -> "负责基层党建工作".equals(
                ((TextView) duties.findViewById(R.id.responsibility_content)).getText().toString()));
        assertEquals("张党员", ((TextView) duties.findViewById(R.id.responsibility_name)).getText().toString());
        assertEquals("党建办主任", ((TextView) duties.findViewById(R.id.responsibility_duty)).getText().toString());

        // Both the list and the detail answers are stubbed before the menu opens, so the list
        // screen and then the task opened from it find their data ready.
        backend.server.answer("rest/get_worktask_list", "{\"code\":200,\"returnValue\":[{\"TaskId\":\"T5\","
                + "\"TaskTitle\":\"季度党课\",\"TaskContent\":\"讲一次党课\",\"StartTime\":\"2024-04-01\",\"EndTime\":\"2024-06-30\"}]}");
        backend.server.answer("rest/get_worktask_detail", "{\"code\":200,\"returnValue\":{\"TaskTitle\":\"季度党课\","
                + "\"StartTime\":\"2024-04-01\",\"EndTime\":\"2024-06-30\",\"TaskContent\":\"讲一次党课\"}}");
        Activity tasks = fromMoreMenu(hub, R.id.work_task_ll, WorkTaskActivity.class);
        BackendRule.await(() -> shows(tasks.findViewById(R.id.log_content), "季度党课"));
        JSONObject listSent = new JSONObject(backend.server.last("rest/get_worktask_list").body);
        assertEquals("gb7", listSent.getString("uid"));
        assertEquals(1, listSent.getInt("pageno"));
        tap(tasks.findViewById(R.id.log_content), "季度党课");
        // The detail request carries the tapped row's TaskId as "taskId", here "T5".
        Activity task = Robolectric.buildActivity(WorkTaskDetailActivity.class, Screens.nextScreen(tasks)).setup().get();
        BackendRule.await(() -> "讲一次党课".equals(
                ((TextView) task.findViewById(R.id.worktask_detail_content)).getText().toString()));
        assertEquals("T5", new JSONObject(backend.server.last("rest/get_worktask_detail").body).getString("taskId"));
        assertEquals("季度党课", ((TextView) task.findViewById(R.id.worktask_detail_title)).getText().toString());
        assertEquals("2024-06-30", ((TextView) task.findViewById(R.id.worktask_detail_endtime)).getText().toString());
    }

    /** Opens the title bar's more menu, taps one entry and starts the screen it opens. */
    private static Activity fromMoreMenu(Activity hub, int entry, Class<? extends Activity> expected) {
        // The menu is a PopupWindow, so it is looked up through the application shadow's latest
        // popup rather than the activity's views. Tapping an entry must close it before the next
        // screen is checked.
        hub.findViewById(R.id.rl_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        assertFalse(popup.isShowing());
        Intent next = Screens.nextScreen(hub);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Taps the choice with this text in the pick-one dialog the screen shows. */
    private static void pick(Activity activity, String choice) {
        // Runs pending main-thread work so the chooser is showing before its rows are searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no choice " + choice, pick(activity.getWindow().getDecorView(), choice));
        // the dialog leaves with an animation; another one shows only once it is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Searches depth-first from the given view and clicks the first ListView row whose item equals
     * the choice. It returns false when no row matches.
     */
    private static boolean pick(View view, String choice) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (choice.equals(list.getItemAtPosition(i))) {
                    // Maps the adapter position to a child index among the visible rows. For
                    // example, position 5 with first visible position 3 is child 2.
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

    /** Whether a text view under root shows this text. */
    private static boolean shows(View root, String text) {
        // Matches the whole text of one TextView, so "用时3h" must be the complete text of a single
        // view.
        return find(root, text) != null;
    }

    /** Taps the list row that shows this text. */
    private static void tap(View root, String text) {
        // The found text view usually has no click listener, so this climbs parents until it
        // reaches one, which is the list row.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given text exactly, or
     * null if none matches.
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
