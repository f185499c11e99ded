/*
 * Drives the sub-team manager screen end to end against a scripted backend, reaching it the way a
 * user does from the group member list. The test renames 第一分组 to 产业帮扶组, deletes 第二分组, then opens
 * the member screen for the remaining team. Each step queues the server's replies before the tap
 * that sends the request. It then waits on the visible list and reads the last recorded request
 * body to check what the screen sent. openManager is public and static so other test classes can
 * start from the same two-team state.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A group's project manager (identity 6) renames and deletes its sub-teams. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTeamActivityTest {

    /**
     * Two sub-teams, ids 3 and 4, both under group 5. openManager waits for exactly two rows, so
     * changing how many teams this holds means changing that wait as well.
     */
    static final String TWO_TEAMS = "{\"code\":200,\"returnValue\":{\"group\":[{\"id\":3,\"groupId\":5,\"groupIngName\":\"第一分组\",\"flag\":\"1\"},"
            + "{\"id\":4,\"groupId\":5,\"groupIngName\":\"第二分组\",\"flag\":\"1\"}]}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** The sub-team manager as the member list's 管理分组 opens it for the group's manager. */
    public static ManagerTeamActivity openManager(BackendRule backend) {
        GroupInfoActivity list = Screens.groupMembers(backend, 6);
        // Queued before the manager screen exists, so the sub-team list request it makes on start
        // already has an answer waiting.
        backend.server.answer("rest/fp/group/findGroupingInfo", TWO_TEAMS);
        // Waiting for the 管理分组 entry to turn visible keeps the click from landing on a hidden view
        // while the member list for identity 6 is still loading.
        BackendRule.await(() -> list.findViewById(R.id.manager_team).getVisibility() == View.VISIBLE);
        Screens.click(list.findViewById(R.id.manager_team));
        // The click only records the intent. The test checks its target class and then builds the
        // activity from that same intent, so the extras the list put in reach the manager screen.
        Intent open = Screens.nextScreen(list);
        assertEquals(ManagerTeamActivity.class.getName(), open.getComponent().getClassName());
        ManagerTeamActivity activity = Robolectric.buildActivity(ManagerTeamActivity.class, open).setup().get();
        RecyclerView teams = activity.findViewById(R.id.recyclerView);
        // Two rows means TWO_TEAMS has been fetched and bound, and each row can be found by its
        // name.
        BackendRule.await(() -> teams.getChildCount() == 2);
        return activity;
    }

    @Test
    public void aSubTeamIsRenamedAndAnotherDeleted() throws Exception {
        ManagerTeamActivity activity = openManager(backend);
        RecyclerView teams = activity.findViewById(R.id.recyclerView);
        assertTrue(Screens.texts(teams).contains("第二分组"));

        // Two replies are queued before the tap: the rename result, and a reload in which team 3
        // is now called 产业帮扶组 while team 4 is unchanged.
        backend.server.answer("rest/fp/group/updateGroupingInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        backend.server.answer("rest/fp/group/findGroupingInfo", "{\"code\":200,\"returnValue\":{\"group\":["
                + "{\"id\":3,\"groupId\":5,\"groupIngName\":\"产业帮扶组\",\"flag\":\"1\"},{\"id\":4,\"groupId\":5,\"groupIngName\":\"第二分组\",\"flag\":\"1\"}]}}");
        // The edit icon on 第一分组's row opens a MaterialDialog with a text input, which the next
        // lines fill and confirm.
        Screens.tap(teams, Screens.row(teams, "第一分组").findViewById(R.id.edit));
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        rename.getInputEditText().setText("产业帮扶组");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        // 产业帮扶组 appears only in the second findGroupingInfo answer, so seeing it proves the screen
        // reloaded after the rename succeeded.
        BackendRule.await(() -> Screens.texts(teams).contains("产业帮扶组"));
        JSONObject renamed = new JSONObject(backend.server.last("updateGroupingInfo").body);
        // The rename body carries the team's id as the string "3", taken from TWO_TEAMS, together
        // with the typed name.
        assertEquals("3", renamed.getString("id"));
        assertEquals("产业帮扶组", renamed.getString("groupIngName"));

        // The delete result is queued along with a reload that leaves only team 3.
        backend.server.answer("rest/fp/group/deleteGroupingInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        backend.server.answer("rest/fp/group/findGroupingInfo", "{\"code\":200,\"returnValue\":{\"group\":["
                + "{\"id\":3,\"groupId\":5,\"groupIngName\":\"产业帮扶组\",\"flag\":\"1\"}]}}");
        Screens.tap(teams, Screens.row(teams, "第二分组").findViewById(R.id.ic_remove));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Removing a team asks for confirmation first; nothing is sent until the positive button
        // is clicked.
        assertEquals("是否确认删除", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> teams.getChildCount() == 1);
        // Team 4 is 第二分组 in TWO_TEAMS, so the delete request must name id "4".
        assertEquals("4", new JSONObject(backend.server.last("deleteGroupingInfo").body).getString("id"));
        assertTrue(Screens.texts(teams).contains("产业帮扶组"));

        // The ic_add_f icon opens the member screen for that row. ID is the group id 5 and
        // groupIngId is the sub-team id 3, both as strings.
        Screens.tap(teams, Screens.row(teams, "产业帮扶组").findViewById(R.id.ic_add_f));
        Intent members = Screens.nextScreen(activity);
        assertEquals(ManagerTeamPeoActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("5", members.getStringExtra("ID"));
        assertEquals("3", members.getStringExtra("groupIngId"));
    }
}
