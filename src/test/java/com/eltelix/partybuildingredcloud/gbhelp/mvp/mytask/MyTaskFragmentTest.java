/*
 * Opens GbHelpActivity on tab 1 and inspects MySelfTaskFragment. Its child pages each hold a
 * "type" argument and load findMyTaskInfoPage with their own taskTimeStatus. statuses() collects
 * the status values from every recorded request, and list() finds a page's RecyclerView by its
 * type. The test waits until all four statuses have been asked for. It then taps the task on page
 * "0" and checks the detail intent and the read-marking call.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import server.BackendServer;

/** The help module's 任务 tab lists my tasks per status (执行中, 快到期, 未完成, 已完成); a task opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theTaskTabListsMyTasksPerStatusAndATaskOpensItsDetail() throws Exception {
        Screens.signIn();
        // Every status page gets this same one-task answer, with id 9 and group 5.
        backend.server.answer("rest/fp/task/findMyTaskInfoPage", "{\"code\":200,\"returnValue\":[{\"id\":9,\"groupId\":5,"
                + "\"groupName\":\"帮扶一群\",\"taskName\":\"修缮房屋\",\"chargeName\":\"王五\",\"isRead\":0,"
                + "\"taskStartTime\":1600000000000,\"taskEndTime\":4000000000000}]}");
        backend.server.answer("rest/fp/task/saveTaskInfoRead", "{\"code\":200,\"returnValue\":\"success\"}");
        GbHelpActivity help = Screens.openHelpModule(1);
        BackendRule.await(() -> Screens.find(help.getSupportFragmentManager(), MySelfTaskFragment.class) != null);
        MySelfTaskFragment statuses = Screens.find(help.getSupportFragmentManager(), MySelfTaskFragment.class);
        // The page whose type argument is "0"; its list is awaited and tapped below.
        RecyclerView running = list(statuses, "0");
        BackendRule.await(() -> running.getChildCount() == 1);
        // Pages load independently, so waiting for four distinct values shows every page has sent
        // its request.
        BackendRule.await(() -> statuses(backend.server).size() == 4);

        assertEquals(new TreeSet<>(Arrays.asList("0", "1", "2", "3")), statuses(backend.server));
        // The last list request, whichever page sent it, carries taskFlag "2".
        assertEquals("2", new JSONObject(backend.server.last("findMyTaskInfoPage").body).getString("taskFlag"));
        View page = statuses.getView();
        for (String text : new String[]{"执行中", "快到期", "未完成", "已完成"}) {
            assertTrue(text, Screens.shows(page, text));
        }
        assertTrue(Screens.shows(running.getChildAt(0), "修缮房屋"));

        Screens.tap(running, running.getChildAt(0));
        Intent detail = Screens.nextScreen(help);
        assertEquals(SelfTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("ID"));
        assertEquals("5", detail.getStringExtra("GroupId"));
        BackendRule.await(() -> backend.server.last("saveTaskInfoRead") != null);
        assertEquals("9", new JSONObject(backend.server.last("saveTaskInfoRead").body).getString("id"));
    }

    /** The taskTimeStatus values the task lists asked for. */
    private static Set<String> statuses(BackendServer server) {
        // A TreeSet drops repeats and sorts, so reloads of one page count once and the comparison
        // with "0" to "3" ignores order.
        Set<String> sent = new TreeSet<>();
        for (BackendServer.Recorded request : server.requests()) {
            if (request.path.endsWith("findMyTaskInfoPage")) {
                try {
                    sent.add(new JSONObject(request.body).getString("taskTimeStatus"));
                } catch (JSONException e) {
                    // A body that is not JSON or lacks taskTimeStatus fails the test outright.
                    throw new AssertionError(e);
                }
            }
        }
        return sent;
    }

    /** The list of the status page for type. */
    private static RecyclerView list(MySelfTaskFragment statuses, String type) {
        for (Fragment page : statuses.getChildFragmentManager().getFragments()) {
            // Each child fragment is expected to carry arguments holding a type.
            if (type.equals(page.getArguments().getString("type"))) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails the test when no page has that type.
        throw new AssertionError("no page " + type);
    }
}
