/*
 * Covers the sub-team member screen opened from 第一分组's row in the sub-team manager, that is,
 * sub-team 3 of group 5. The screen holds two tabs, each backed by its own fragment and list:
 * 请添加分组成员 and 已在分组成员. Both lists load through findGroupMemberByGroupIngId, one request with the
 * sub-team id and one without, and loadedWithGroupIngId confirms this from the recorded requests.
 * The test adds a checked member from the first tab, then switches to the second and removes one,
 * checking each time the body the server received.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.ManagerTeamActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.ManagerTeamActivityTest;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The members of one sub-team, as the group manager's sub-team list opens them: removing one, and adding group members to it. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTeamPeoActivityTest {

    /**
     * Rebuilt per test instance together with its recorded requests, which loadedWithGroupIngId
     * scans.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aMemberIsRemovedFromTheSubTeamAndCheckedMembersAreAdded() throws Exception {
        // Starts from the shared two-team state, so 第一分组 is sub-team 3 here as well.
        ManagerTeamActivity manager = ManagerTeamActivityTest.openManager(backend);
        RecyclerView teams = manager.findViewById(R.id.recyclerView);
        // This single reply answers both tabs' lookups, which is why each list below waits for the
        // same two members, ids 11 and 12.
        backend.server.answer("rest/fp/group/findGroupMemberByGroupIngId", "{\"code\":200,\"returnValue\":["
                + "{\"id\":11,\"groupId\":5,\"realName\":\"张三\",\"identityName\":\"民生监督员\",\"personImgUrl\":\"img/8.png\"},"
                + "{\"id\":12,\"groupId\":5,\"realName\":\"王五\",\"identityName\":\"帮扶助手\",\"personImgUrl\":\"img/9.png\"}]}");
        Screens.tap(teams, Screens.row(teams, "第一分组").findViewById(R.id.ic_add_f));
        Intent open = Screens.nextScreen(manager);
        ManagerTeamPeoActivity activity = Robolectric.buildActivity(ManagerTeamPeoActivity.class, open).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("请添加分组成员", tabs.getTabAt(0).getText().toString());
        assertEquals("已在分组成员", tabs.getTabAt(1).getText().toString());
        // Both fragments use the same recyclerView id, so each list is looked up through its own
        // fragment's view rather than through the activity.
        RecyclerView toAdd = activity.managerTeamPeoFragment.getView().findViewById(R.id.recyclerView);
        RecyclerView inTeam = activity.managerTeamPeoFragment1.getView().findViewById(R.id.recyclerView);
        BackendRule.await(() -> toAdd.getChildCount() == 2 && inTeam.getChildCount() == 2);
        // The lookup that carries groupIngId "3" is the sub-team's own members. The one with no
        // groupIngId field at all is the whole group.
        assertTrue(loadedWithGroupIngId("3"));
        assertTrue(loadedWithGroupIngId(null));

        // Submitting with nothing checked is stopped on the device with a toast and no request.
        Screens.click(activity.findViewById(R.id.right_tv));
        assertEquals("请选择人员", Screens.toastText());

        backend.server.answer("rest/fp/group/addGroupMember", "{\"code\":200,\"returnValue\":\"success\"}");
        // Checks 王五, whose id is 12.
        Screens.tap(toAdd, Screens.row(toAdd, "王五").findViewById(R.id.check));
        Screens.click(activity.findViewById(R.id.right_tv));
        // Adding causes no visible list change to wait on, so the test waits for the request
        // itself to be recorded.
        BackendRule.await(() -> backend.server.last("addGroupMember") != null);
        JSONObject added = new JSONObject(backend.server.last("addGroupMember").body);
        // ids carries the checked member ids, here "12" alone. groupIngId is the sub-team from the
        // opening intent.
        assertEquals("12", added.getString("ids"));
        assertEquals("3", added.getString("groupIngId"));

        tabs.getTabAt(1).select();
        // Selecting a tab takes effect through the main looper, so it is idled before the submit
        // button's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab hides submit, because removing a member happens per row.
        assertEquals(View.GONE, activity.findViewById(R.id.right_tv).getVisibility());
        backend.server.answer("rest/fp/group/delGroupMember", "{\"code\":200,\"returnValue\":\"success\"}");
        // The reload after deletion returns only 王五, so the list should shrink to one row.
        backend.server.answer("rest/fp/group/findGroupMemberByGroupIngId", "{\"code\":200,\"returnValue\":["
                + "{\"id\":12,\"groupId\":5,\"realName\":\"王五\",\"identityName\":\"帮扶助手\",\"personImgUrl\":\"img/9.png\"}]}");
        // The del icon sends the removal straight away; no dialog is confirmed in this flow.
        Screens.tap(inTeam, Screens.row(inTeam, "张三").findViewById(R.id.del));
        BackendRule.await(() -> inTeam.getChildCount() == 1);
        // The removed member's id 11 is sent under the key id.
        assertEquals("11", new JSONObject(backend.server.last("delGroupMember").body).getString("id"));
        assertFalse(Screens.texts(inTeam).contains("张三"));
    }

    /**
     * Scans every recorded request for a member lookup of group 5. With null, it matches only a
     * body without a groupIngId key. Otherwise it matches a body whose groupIngId, read as a
     * string, equals the argument. It returns false when nothing matches, for example before any
     * load. A lookup body lacking groupId makes getString throw, failing the test instead of
     * returning false.
     */
    private boolean loadedWithGroupIngId(String groupIngId) throws Exception {
        for (BackendServer.Recorded request : backend.server.requests()) {
            if (request.path.endsWith("findGroupMemberByGroupIngId")) {
                JSONObject body = new JSONObject(request.body);
                if ("5".equals(body.getString("groupId")) && (groupIngId == null ? !body.has("groupIngId")
                        : groupIngId.equals(body.optString("groupIngId")))) {
                    return true;
                }
            }
        }
        return false;
    }
}
