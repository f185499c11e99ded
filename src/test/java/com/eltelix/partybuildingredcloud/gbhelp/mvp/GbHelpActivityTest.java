/*
 * Opens the help module from the home grid, with stubbed unread counts and two unread dings, then
 * checks the tab badges and the reminders. The counts answer gives taskCount 4, messageCount 1,
 * noticeCount 2 and dingCount 0, and the badges must read 4 on tab 1 and 3 on tab 3, with tab 2's
 * badge hidden. The dings are shown one dialog at a time: cancelling the first brings up the
 * second, and confirming that one opens the ding's detail screen with its id.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The help module's host as the home grid's 干部帮扶 tile opens it: unread counts on the 任务 and
 * 消息 tabs and a reminder of each unread ding, whose 查看 opens the ding.
 */
@RunWith(RobolectricTestRunner.class)
public class GbHelpActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theTabsCountWhatIsUnreadAndUnreadDingsAreRemindedOneByOne() {
        Screens.signIn();
        backend.server.answer("rest/fp/message/noReadCount", "{\"code\":200,\"returnValue\":{\"messageCount\":1,"
                + "\"noticeCount\":2,\"dingCount\":0,\"taskCount\":4}}");
        backend.server.answer("rest/fp/ding/findDing", "{\"code\":200,\"returnValue\":["
                + "{\"id\":55,\"realName\":\"李四\",\"content\":\"请今天走访\"},{\"id\":56,\"realName\":\"王五\",\"content\":\"请核对名单\"}]}");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        // Clicks the grid item whose item is the text 干部帮扶, so the test does not depend on the
        // tile's position.
        for (int i = 0; i < grid.getCount(); i++) {
            if ("干部帮扶".equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Intent open = Screens.nextScreen(main);
        assertEquals(GbHelpActivity.class.getName(), open.getComponent().getClassName());
        GbHelpActivity help = Robolectric.buildActivity(GbHelpActivity.class, open).setup().get();

        TabLayout tabs = help.findViewById(R.id.gb_help_tab);
        // The counts and the dings both arrive asynchronously, so the wait covers the task badge
        // and the first dialog together.
        BackendRule.await(() -> badge(tabs, 1).isShown() && ShadowDialog.getLatestDialog() != null);
        assertEquals("干部帮扶", ((TextView) help.findViewById(R.id.title)).getText().toString());
        assertEquals("4", badge(tabs, 1).getText().toString());
        // 3 matches messageCount 1 plus noticeCount 2 from the stubbed answer.
        assertEquals("3", badge(tabs, 3).getText().toString());
        assertFalse(badge(tabs, 2).isShown());

        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("请今天走访", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertEquals("发送者：李四", ((TextView) first.findViewById(R.id.send_name)).getText().toString());
        first.findViewById(R.id.cancel).performClick();
        // The next reminder appears through the main looper, so the looper is idled before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertEquals("请核对名单", ((TextView) second.findViewById(R.id.content)).getText().toString());

        second.findViewById(R.id.confirm).performClick();
        Intent ding = Screens.nextScreen(help);
        assertEquals(DingDetailActivity.class.getName(), ding.getComponent().getClassName());
        // The second ding's id, 56, reaches the detail screen as a string extra named ID.
        assertEquals("56", ding.getStringExtra("ID"));
    }

    /** The count beside the title of tab position. */
    private static TextView badge(TabLayout tabs, int position) {
        // Each tab has a custom view, and the badge is its count view.
        View tab = tabs.getTabAt(position).getCustomView();
        return tab.findViewById(R.id.count);
    }
}
