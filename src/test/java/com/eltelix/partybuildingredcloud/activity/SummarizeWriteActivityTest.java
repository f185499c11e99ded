/*
 * Drives the summary form through its checks: the save tap is refused first for a missing type,
 * then for a missing month, then for empty content, and the toast is read after each tap. Only
 * then does the backend get a save, which it refuses. The test checks that the screen stays open.
 * The save helper taps and then runs the main looper so the toast exists before it is read. The
 * pick helper must follow the tap on the row that opens a choice dialog, because it searches the
 * window for that dialog's list.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The summary form names each missing choice before sending, and keeps itself on a refused save. */
@RunWith(RobolectricTestRunner.class)
public class SummarizeWriteActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void eachMissingChoiceIsNamedAndARefusedSaveKeepsTheForm() {
        // The user is set up before the activity is built, so it is in place when setup() creates
        // the screen.
        Screens.signIn().setGbuid("gb7");
        SummarizeWriteActivity writer = Robolectric.buildActivity(SummarizeWriteActivity.class).setup().get();
        EditText content = writer.findViewById(R.id.summarize_content);
        content.setText("本月学习四次");
        // Content is filled but nothing is chosen, so the first refusal names the type.
        assertEquals("总结类型不能为空", save(writer));
        writer.findViewById(R.id.summarize_type_rl).performClick();
        pick(writer, "月度总结");
        // With a type chosen, the month is the next choice the toast names.
        assertEquals("月份不能为空", save(writer));
        writer.findViewById(R.id.summarize_month_rl).performClick();
        pick(writer, "三月");
        // Both choices are now set, so emptying the content leaves content as the only thing to
        // name.
        content.setText("");
        assertEquals("总结内容不能为空", save(writer));
        // A null from last means no request reached the save endpoint, so all three refusals
        // stayed local.
        assertNull(backend.server.last("rest/save_summarize"));

        content.setText("本月学习四次");
        // A code of 500 with an error text stands for a refused save; the test expects that exact
        // text back as the toast.
        backend.server.answer("rest/save_summarize", "{\"code\":500,\"error\":\"该月总结已存在\",\"returnValue\":null}");
        writer.findViewById(R.id.summarize_write_save).performClick();
        // The reply comes from the backend off the main thread, so one looper idle is not enough
        // and the test polls until the toast shows the server's text.
        BackendRule.await(() -> "该月总结已存在".equals(Screens.toastText()));
        // The refused save must leave the activity running, so the typed form is not lost.
        assertFalse(writer.isFinishing());
    }

    /** Taps 保存 and returns the toast it shows. */
    private static String save(SummarizeWriteActivity writer) {
        writer.findViewById(R.id.summarize_write_save).performClick();
        // The click only posts its work; idling the main looper lets the toast appear before
        // toastText reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.toastText();
    }

    /** Taps the choice with this text in the pick-one dialog the screen shows. */
    private static void pick(SummarizeWriteActivity activity, String choice) {
        // Lets the dialog that the previous click requested finish showing before its views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no choice " + choice, pick(activity.getWindow().getDecorView(), choice));
        // the dialog leaves with an animation; another one shows only once it is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Walks the view tree depth-first and clicks the first list item whose adapter item equals the
     * choice. It returns false when no list in the tree holds that text, and the caller turns
     * false into a failed assertion.
     */
    private static boolean pick(View view, String choice) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (choice.equals(list.getItemAtPosition(i))) {
                    // performItemClick takes the on-screen child, so the adapter index is shifted
                    // by the first visible position: item 3 with item 1 at the top is child 2.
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
        // Neither a matching list item nor any child subtree held the choice.
        return false;
    }
}
