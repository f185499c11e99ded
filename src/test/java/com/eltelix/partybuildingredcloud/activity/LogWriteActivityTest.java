/*
 * Drives LogWriteActivity under Robolectric with BackendRule's server answering its requests,
 * opening the form directly with the isBack extra instead of through the hub. The back-fill test
 * checks that saving without a chosen date is refused, that tapping the date row fetches the open
 * days from rest/get_log_bldate, and that the picked day goes with the content to
 * rest/save_log_back before the form finishes. The other test covers submitting: empty content is
 * refused before any request, and both an error reply and a code 200 reply with a null returnValue
 * show a toast while the form stays open.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

/** Back-filling a daily log, and the log form's rules and failure replies. */
@RunWith(RobolectricTestRunner.class)
public class LogWriteActivityTest {

    /**
     * A new rule per test, so requests recorded in one test are never seen by another.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Every request these forms send must carry this uid.
        Screens.signIn().setGbuid("gb7");
    }

    /** The form as the hub's 写日志 dialog opens it (日志填写 or 日志补录). */
    private static LogWriteActivity open(boolean isBack) {
        // isBack true gives the 日志补录 form with a day to choose and a save button; false gives the
        // everyday form whose submit posts to rest/submit_log.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogWriteActivity.class).putExtra("isBack", isBack);
        return Robolectric.buildActivity(LogWriteActivity.class, intent).setup().get();
    }

    @Test
    public void aBackFilledLogNeedsOneOfTheServersOpenDays() throws Exception {
        LogWriteActivity writer = open(true);
        assertEquals("日志补录", ((TextView) writer.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) writer.findViewById(R.id.log_write_specialwork)).setText("补记下乡调研");
        // Content is filled but no day is chosen, so saving must stop at a toast.
        writer.findViewById(R.id.log_write_save).performClick();
        BackendRule.await(() -> Screens.toastText() != null);
        assertEquals("补录日期不能为空", Screens.toastText());
        // last returning null shows the refused save sent no request at all.
        assertNull(backend.server.last("rest/save_log_back"));

        // Two open days are registered before the tap, so the date row's request is answered with
        // them.
        backend.server.answer("rest/get_log_bldate", "{\"code\":200,\"returnValue\":[\"2024-05-02\",\"2024-05-03\"]}");
        writer.findViewById(R.id.rl_log_write_selectdate).performClick();
        BackendRule.await(() -> backend.server.last("rest/get_log_bldate") != null);
        assertEquals("gb7", new JSONObject(backend.server.last("rest/get_log_bldate").body).getString("uid"));
        // The day list can only appear after the reply, so pick is retried under await until it
        // finds and clicks the item.
        BackendRule.await(() -> pick(writer.getWindow().getDecorView(), "2024-05-03"));
        assertEquals("2024-05-03", ((TextView) writer.findViewById(R.id.tv_log_write_selectdate)).getText().toString());

        backend.server.answer("rest/save_log_back", "{\"code\":200,\"returnValue\":true}");
        writer.findViewById(R.id.log_write_save).performClick();
        // Saving finishes the form; the save body is read only after that, so it is the request
        // just sent.
        BackendRule.await(writer::isFinishing);
        JSONObject sent = new JSONObject(backend.server.last("rest/save_log_back").body);
        assertEquals("2024-05-03", sent.getString("whichDay"));
        assertEquals("补记下乡调研", sent.getString("specificWork"));
        // No hours were typed, so 8 is the value the form sends when the hours are left untouched.
        assertEquals("8", sent.getString("workHours"));
        assertEquals("gb7", sent.getString("uid"));
    }

    @Test
    public void anEmptyLogIsRefusedAndAFailedReplyKeepsTheForm() {
        LogWriteActivity writer = open(false);
        // Submit with nothing typed at all.
        writer.findViewById(R.id.log_write_submit).performClick();
        BackendRule.await(() -> Screens.toastText() != null);
        assertEquals("具体工作内容不能为空", Screens.toastText());
        assertNull(backend.server.last("rest/submit_log"));

        ((EditText) writer.findViewById(R.id.log_write_specialwork)).setText("走访困难群众");
        // A code 500 reply: its error text becomes the toast.
        backend.server.answer("rest/submit_log", "{\"code\":500,\"error\":\"今日日志已提交\",\"returnValue\":null}");
        writer.findViewById(R.id.log_write_submit).performClick();
        BackendRule.await(() -> "今日日志已提交".equals(Screens.toastText()));
        assertFalse(writer.isFinishing());

        // Code 200 with a null returnValue still counts as failure: the generic 请求出错 toast is
        // shown and the form stays.
        backend.server.answer("rest/submit_log", "{\"code\":200,\"returnValue\":null}");
        writer.findViewById(R.id.log_write_submit).performClick();
        BackendRule.await(() -> "请求出错".equals(Screens.toastText()));
        assertFalse(writer.isFinishing());
    }

    /** Taps the choice with this text in the pick-one dialog the screen shows; false while none shows it. */
    private static boolean pick(View view, String choice) {
        // Same depth-first walk as the search test's helper: matching items by equals, clicking
        // the row at its visible offset, and searching children until the first true.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (choice.equals(list.getItemAtPosition(i))) {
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
}
