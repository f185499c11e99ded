/*
 * Tests the new sub-team form reached from the sub-team manager's add row. openForm starts the
 * manager directly for group 5 with an empty sub-team list, clicks the add row, and builds the
 * form from the resulting intent once three group members are listed. One test checks that a name
 * plus two checked members produce a save request and close the form. The other walks the form's
 * refusals in order: missing name, fewer than two members, then an error returned by the server.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.ManagerTeamActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating a sub-team (新建分组) from the group's members. */
@RunWith(RobolectricTestRunner.class)
public class AddTeamActivityTest {

    /**
     * Rebuilt per test instance, so replies queued in one test never answer the other.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The new-team form as the sub-team manager's add row opens it. */
    private AddTeamActivity openForm() {
        Screens.signIn();
        // An empty sub-team list means the manager screen shows no team rows, only the add row the
        // test clicks.
        backend.server.answer("rest/fp/group/findGroupingInfo", "{\"code\":200,\"returnValue\":{\"group\":[]}}");
        // Three members, ids 11, 12 and 13 in group 5. The form waits for exactly three rows, and
        // the tests find each row by its realName.
        backend.server.answer("rest/fp/group/findGroupMemberByGroupIngId", "{\"code\":200,\"returnValue\":["
                + "{\"id\":11,\"groupId\":5,\"realName\":\"张三\",\"identityName\":\"民生监督员\",\"personImgUrl\":\"img/8.png\"},"
                + "{\"id\":12,\"groupId\":5,\"realName\":\"王五\",\"identityName\":\"帮扶助手\",\"personImgUrl\":\"img/9.png\"},"
                + "{\"id\":13,\"groupId\":5,\"realName\":\"赵六\",\"identityName\":\"帮扶助手\",\"personImgUrl\":\"img/10.png\"}]}");
        // ID "5" is the group id. The form passes it on, and it shows up later as groupId in both
        // the member lookup and the save body.
        Intent manager = new Intent(RuntimeEnvironment.getApplication(), ManagerTeamActivity.class).putExtra("ID", "5");
        ManagerTeamActivity teams = Robolectric.buildActivity(ManagerTeamActivity.class, manager).setup().get();
        Screens.click(teams.findViewById(R.id.add_ll));
        Intent open = Screens.nextScreen(teams);
        assertEquals(AddTeamActivity.class.getName(), open.getComponent().getClassName());
        AddTeamActivity activity = Robolectric.buildActivity(AddTeamActivity.class, open).setup().get();
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        // Waiting for all three rows ensures Screens.row can find every member the tests tap.
        BackendRule.await(() -> people.getChildCount() == 3);
        return activity;
    }

    @Test
    public void theCheckedMembersBecomeANamedSubTeam() throws Exception {
        // Queued before openForm so the answer is ready whenever submit fires.
        backend.server.answer("rest/fp/group/saveGroupingInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        AddTeamActivity activity = openForm();
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        assertTrue(Screens.texts(people).contains("赵六"));
        // The member lookup is sent with the group id that came in through the manager's ID extra.
        assertEquals("5", new JSONObject(backend.server.last("findGroupMemberByGroupIngId").body).getString("groupId"));

        ((EditText) activity.findViewById(R.id.edit_name)).setText("产业帮扶组");
        // Checks 张三 (id 11) and 赵六 (id 13) and leaves 王五 (id 12) unchecked.
        Screens.tap(people, Screens.row(people, "张三").findViewById(R.id.check));
        Screens.tap(people, Screens.row(people, "赵六").findViewById(R.id.check));
        // right_tv acts as the form's submit button.
        Screens.click(activity.findViewById(R.id.right_tv));
        // Finishing is the only sign of success the form gives, so the test waits for it before
        // reading the request.
        BackendRule.await(() -> activity.isFinishing());

        JSONObject sent = new JSONObject(backend.server.last("saveGroupingInfo").body);
        assertEquals("5", sent.getString("groupId"));
        assertEquals("产业帮扶组", sent.getString("groupIngName"));
        // The checked member ids are joined with a comma: 11 and 13, with 王五's 12 left out.
        assertEquals("11,13", sent.getString("groupMemberId"));
    }

    @Test
    public void aSubTeamNeedsANameAndTwoMembersAndShowsTheServersRefusal() throws Exception {
        AddTeamActivity activity = openForm();
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        // With one member checked and no name yet, the name rule fires first, so the message below
        // is about the name rather than the member count.
        Screens.tap(people, Screens.row(people, "张三").findViewById(R.id.check));
        Screens.click(activity.findViewById(R.id.right_tv));
        assertEquals("请输入名称", Screens.toastText());

        ((EditText) activity.findViewById(R.id.edit_name)).setText("产业帮扶组");
        // With a name filled in, the single checked member now fails the at-least-two rule.
        Screens.click(activity.findViewById(R.id.right_tv));
        assertEquals("请至少选择两个人员", Screens.toastText());
        // Neither rejected attempt reached the server; last returns null for a path with no
        // recorded request.
        assertNull(backend.server.last("saveGroupingInfo"));

        // A code 500 reply whose error text the form is expected to show as a toast.
        backend.server.answer("rest/fp/group/saveGroupingInfo", "{\"code\":500,\"error\":\"分组名称已存在\",\"returnValue\":null}");
        // Checking 王五 makes two members, so both local checks pass and the save request goes out.
        Screens.tap(people, Screens.row(people, "王五").findViewById(R.id.check));
        Screens.click(activity.findViewById(R.id.right_tv));
        BackendRule.await(() -> "分组名称已存在".equals(Screens.toastText()));
        // On a refusal the form stays open, keeping the name and checked members for another try.
        assertFalse(activity.isFinishing());
    }
}
