/*
 * Checks the member list of a help group opened from the chat, and which actions each row offers
 * to the signed-in user. Screens.groupMembers opens the list for a given identity of the user, and
 * Screens.openSubTeam loads MEMBERS into a sub-team. The tests then tap row icons and check the
 * next screen's extras or the request body. One test covers chat, detail and add-friend; the other
 * covers how the user's identity decides which rows may be removed and whether manager_team shows.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The members of a help group, grouped by sub-team, and what I can do with each of them. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoActivityTest {

    /**
     * The three members differ in identity (3, 7 and 4) and in isFriend, which is what the row
     * actions below depend on.
     */
    static final String MEMBERS = "{\"code\":200,\"returnValue\":["
            + "{\"id\":11,\"groupId\":5,\"personId\":8,\"personCode\":\"p8\",\"realName\":\"张三\",\"identity\":3,\"identityName\":\"民生监督员\",\"personImgUrl\":\"img/8.png\",\"isFriend\":0},"
            + "{\"id\":12,\"groupId\":5,\"personId\":9,\"personCode\":\"p9\",\"realName\":\"王五\",\"identity\":7,\"identityName\":\"帮扶助手\",\"personImgUrl\":\"img/9.png\",\"isFriend\":1},"
            + "{\"id\":13,\"groupId\":5,\"personId\":10,\"personCode\":\"p10\",\"realName\":\"李大妈\",\"identity\":4,\"identityName\":\"帮扶对象\",\"personImgUrl\":\"img/10.png\",\"isFriend\":0}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** Group members as the chat's menu 群成员 opens them, for a user of the given identity in the group. */
    private GroupInfoActivity openMembers(int identity) {
        GroupInfoActivity activity = Screens.groupMembers(backend, identity);
        Screens.openSubTeam(backend, activity, MEMBERS);
        return activity;
    }

    @Test
    public void aSubTeamOpensOnItsMembersWhoCanBeChattedWithAddedAsFriendsOrLookedAt() throws Exception {
        GroupInfoActivity activity = openMembers(6);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list shows a 未分组 header as well as the members.
        assertTrue(Screens.texts(list).contains("未分组"));
        // With identity 6 the manager_team control is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.manager_team).getVisibility());
        JSONObject asked = new JSONObject(backend.server.last("findGroupMemberByGroupIngId").body);
        assertEquals("5", asked.getString("groupId"));
        // Members are fetched for group 5 and sub-team 3, the same IDs the chat was opened with.
        assertEquals("3", asked.getString("groupIngId"));
        assertTrue(Screens.texts(list).contains("张三"));

        Screens.tap(list, Screens.row(list, "王五").findViewById(R.id.ic_chat));
        Intent chat = Screens.nextScreen(activity);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the member's personCode p9, not by the personId.
        assertEquals("p9", chat.getStringExtra("contactId"));
        assertEquals("王五", chat.getStringExtra("NAME"));

        Screens.tap(list, Screens.row(list, "李大妈"));
        Intent poor = Screens.nextScreen(activity);
        assertEquals(PoorMemDetailActivity.class.getName(), poor.getComponent().getClassName());
        // A row with identity 4 opens PoorMemDetailActivity and passes the whole member as a
        // parcelable; personId 10 confirms it is that row.
        assertEquals(10, ((GroupingMemBean) poor.getParcelableExtra("GroupMemberBean")).getPersonId());

        backend.server.answer("rest/fp/friend/savePersonRelation", "{\"code\":200,\"returnValue\":\"success\"}");
        // Counts the list loads before adding a friend, so the wait at the end can prove the list
        // was fetched again after success.
        int loads = backend.count("findGroupingInfo");
        Screens.tap(list, Screens.row(list, "张三").findViewById(R.id.ic_add_f));
        BackendRule.await(() -> "添加成功".equals(Screens.toastText()));
        JSONObject friend = new JSONObject(backend.server.last("savePersonRelation").body);
        assertEquals("p8", friend.getString("friendPersonCode"));
        // The friend request takes both ids from the tapped row: personCode p8 and personId 8.
        assertEquals("8", friend.getString("friendPersonId"));
        BackendRule.await(() -> backend.count("findGroupingInfo") > loads);
    }

    @Test
    public void whoMayBeRemovedFollowsMyIdentity() throws Exception {
        GroupInfoActivity manager = openMembers(6);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // For identity 6, rows with identity 3 or 7 show the remove icon and the identity 4 row
        // does not.
        assertEquals(View.VISIBLE, Screens.row(list, "张三").findViewById(R.id.ic_remove).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(list, "王五").findViewById(R.id.ic_remove).getVisibility());
        assertEquals(View.GONE, Screens.row(list, "李大妈").findViewById(R.id.ic_remove).getVisibility());

        backend.server.answer("rest/fp/group/deleteGroupMember", "{\"code\":200,\"returnValue\":\"success\"}");
        Screens.tap(list, Screens.row(list, "王五").findViewById(R.id.ic_remove));
        BackendRule.await(() -> "删除成功".equals(Screens.toastText()));
        JSONObject removed = new JSONObject(backend.server.last("deleteGroupMember").body);
        assertEquals("5", removed.getString("groupId"));
        // Removal names the group 5 and the member's personId 9.
        assertEquals("9", removed.getString("personId"));

        // The same list opened by a user with identity 3.
        GroupInfoActivity supervisor = openMembers(3);
        list = supervisor.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, supervisor.findViewById(R.id.manager_team).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(list, "张三").findViewById(R.id.ic_remove).getVisibility());
        // For identity 3, manager_team is hidden, and only the identity 3 row can be removed.
        assertEquals(View.GONE, Screens.row(list, "王五").findViewById(R.id.ic_remove).getVisibility());
    }
}
