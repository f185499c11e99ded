/*
 * Drives the task list end to end under Robolectric. A signed-in member opens group 5's chat and
 * picks 帮扶任务 from its more menu, and TaskActivity is built from the exact intent the chat emitted.
 * The fake backend answers the task query and the read-marking call before any screen starts, so
 * the list fills from canned JSON. The test then checks what the list request carried, the title
 * and tab count, and that tapping the single row both opens the detail and reports task 9 as read.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member opens the tasks of a help group from the group chat's menu and follows one to its detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theGroupMenuListsTheTasksAndATapOpensTheDetail() throws Exception {
        Screens.signIn();
        // One task, id 9 in group 5; that id is what both the detail intent and the read-marking
        // request must carry later.
        backend.server.answer("rest/fp/task/queryAssistTaskInfoByGroupId", "{\"code\":200,\"returnValue\":[{\"id\":9,"
                + "\"groupId\":5,\"taskName\":\"修缮房屋\",\"remark\":\"屋顶漏雨\",\"chargeName\":\"王五\",\"isRead\":0,"
                + "\"taskStartTime\":1600000000000,\"taskEndTime\":4000000000000}]}");
        backend.server.answer("rest/fp/task/saveTaskInfoRead", "{\"code\":200,\"returnValue\":\"success\"}");
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("ID", "5").putExtra("TEAMTIP", "t5").putExtra("NAME", "帮扶一群")
                .putExtra("GroupIngId", "3").putExtra("IdentityName", "帮扶责任人");
        // setup() takes the chat through create, start and resume, so its views, including the
        // more button, exist before the click.
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class, chat).setup().get();
        group.findViewById(R.id.more).performClick();
        Screens.menuItem("帮扶任务").performClick();
        Intent open = Screens.nextScreen(group);
        assertEquals(TaskActivity.class.getName(), open.getComponent().getClassName());

        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the assertions wait until exactly one row is bound
        // instead of reading the list straight after setup.
        BackendRule.await(() -> list.getChildCount() == 1);
        // The request is looked up by the endpoint's last segment; its groupId must be the chat's
        // ID extra.
        JSONObject sent = new JSONObject(backend.server.last("queryAssistTaskInfoByGroupId").body);
        assertEquals("5", sent.getString("groupId"));
        assertEquals("2", sent.getString("taskFlag"));
        // The title joins the chat's NAME extra and the menu label with a dash, e.g. 帮扶一群 + "-" +
        // 帮扶任务.
        assertEquals("帮扶一群-帮扶任务", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The tab label carries the number of returned tasks, (1条) for the single answer.
        assertTrue(Screens.shows(activity.findViewById(R.id.tabLayout), "(1条)"));
        assertTrue(Screens.shows(list.getChildAt(0), "修缮房屋"));

        Screens.tap(list, list.getChildAt(0));
        Intent detail = Screens.nextScreen(activity);
        assertEquals(SelfTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("ID"));
        assertEquals("5", detail.getStringExtra("GroupId"));
        // Read-marking is sent asynchronously after the tap, so the test waits for the request
        // before checking its id.
        BackendRule.await(() -> backend.server.last("saveTaskInfoRead") != null);
        assertEquals("9", new JSONObject(backend.server.last("saveTaskInfoRead").body).getString("id"));
    }
}
