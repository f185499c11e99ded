/*
 * Checks the invite screen reached from the member list's menu_fab, which searches people and adds
 * one to group 5 with a chosen kind of helper. The first-level kind, area and community are picked
 * from lists fetched from the backend, and the keyword with right_tv starts findPersonByLike.
 * Tapping a found person sends seavGroupMember with the kind's id as identity. On success the
 * search runs again. Missing criteria or kinds stop the request with a toast.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Inviting a person into a help group from its member list (邀请). */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    /**
     * One found person, personId 9, used by both tests.
     */
    static final String PEOPLE = "{\"code\":200,\"returnValue\":[{\"personId\":9,\"personCode\":\"p9\",\"realName\":\"王五\","
            + "\"workPlace\":\"乡政府\",\"personImgUrl\":\"img/9.png\"}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** The invite screen as the member list's 邀请 button opens it. */
    private InviteActivity openInvite() {
        GroupInfoActivity list = Screens.groupMembers(backend, 6);
        Screens.click(list.findViewById(R.id.menu_fab));
        Intent open = Screens.nextScreen(list);
        assertEquals(InviteActivity.class.getName(), open.getComponent().getClassName());
        // The invite screen gets the group ID 5 from the list.
        assertEquals("5", open.getStringExtra("ID"));
        return Robolectric.buildActivity(InviteActivity.class, open).setup().get();
    }

    @Test
    public void aPersonFoundByAreaAndNameIsAddedWithTheChosenKind() throws Exception {
        backend.server.answer("rest/fp/group/usertype", "{\"code\":200,\"returnValue\":[{\"id\":1,\"name\":\"帮扶领导\"},{\"id\":3,\"name\":\"民生监督员\"}]}");
        backend.server.answer("rest/fp/group/findAreas", "{\"code\":200,\"returnValue\":[{\"id\":52,\"areasName\":\"花溪区\"}]}");
        backend.server.answer("rest/fp/group/findCommunityByAreasId", "{\"code\":200,\"returnValue\":[{\"id\":31,\"areasId\":520111001,\"communityName\":\"石桥村\"}]}");
        backend.server.answer("rest/fp/group/findPersonByLike", PEOPLE);
        backend.server.answer("rest/fp/group/seavGroupMember", "{\"code\":200,\"returnValue\":\"success\"}");
        InviteActivity activity = openInvite();

        Screens.click(activity.findViewById(R.id.search_per_fir));
        Screens.pick(activity, "民生监督员");
        // First-level kinds are fetched with an empty upperId.
        assertEquals("", new JSONObject(backend.server.last("usertype").body).getString("upperId"));
        Screens.click(activity.findViewById(R.id.search_area));
        Screens.pick(activity, "花溪区");
        Screens.click(activity.findViewById(R.id.search_comm));
        Screens.pick(activity, "石桥村");
        // Communities are fetched for the picked area's id 52.
        assertEquals("52", new JSONObject(backend.server.last("findCommunityByAreasId").body).getString("areasId"));
        keyword(activity).setText("王");
        Screens.click(activity.findViewById(R.id.right_tv));
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        BackendRule.await(() -> people.getChildCount() == 1);
        assertTrue(Screens.texts(people).contains("王五"));
        JSONObject search = new JSONObject(backend.server.last("findPersonByLike").body);
        assertEquals("5", search.getString("groupId"));
        assertEquals("王", search.getString("key"));
        assertEquals("52", search.getString("registAreasId"));
        // Worked example: registCommunityId is the picked community's areasId 520111001, not its
        // id 31; registAreasId is the area's id 52.
        assertEquals("520111001", search.getString("registCommunityId"));
        assertEquals("1", search.getString("pageno"));

        // Records the request count before adding, so the wait below can see the search sent again
        // after success.
        int searches = backend.server.requests().size();
        Screens.tap(people, people.getChildAt(0));
        BackendRule.await(() -> "添加成功".equals(Screens.toastText()));
        JSONObject added = new JSONObject(backend.server.last("seavGroupMember").body);
        assertEquals("5", added.getString("groupId"));
        assertEquals("9", added.getString("personId"));
        // identity is the id of the picked kind, 3.
        assertEquals("3", added.getString("identity"));
        // At least two requests follow the tap, the add and a new search, and the last one goes to
        // findPersonByLike.
        BackendRule.await(() -> backend.server.requests().size() > searches + 1
                && backend.server.last("").path.endsWith("findPersonByLike"));
    }

    @Test
    public void aSearchNeedsACriterionAndAnInviteNeedsTheKindsOfHelper() throws Exception {
        backend.server.answer("rest/fp/group/findPersonByLike", PEOPLE);
        InviteActivity activity = openInvite();
        Screens.click(activity.findViewById(R.id.right_tv));
        // With no criterion at all, right_tv sends no search.
        assertNull(backend.server.last("findPersonByLike"));

        keyword(activity).setText("王");
        Screens.click(activity.findViewById(R.id.right_tv));
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        BackendRule.await(() -> people.getChildCount() == 1);
        Screens.tap(people, people.getChildAt(0));
        // Tapping a person with no first-level kind is refused before any request.
        assertEquals("一级人员类型不能为空", Screens.toastText());

        backend.server.answer("rest/fp/group/usertype", "{\"code\":200,\"returnValue\":[{\"id\":2,\"name\":\"受助联络员\"}]}");
        Screens.click(activity.findViewById(R.id.search_per_fir));
        Screens.pick(activity, "受助联络员");
        Screens.tap(people, people.getChildAt(0));
        // A first-level kind with id 2 also needs a second-level kind.
        assertEquals("二级人员类型不能为空", Screens.toastText());
        assertNull(backend.server.last("seavGroupMember"));

        backend.server.answer("rest/fp/group/usertype", "{\"code\":200,\"returnValue\":[{\"id\":9,\"name\":\"村级联络员\",\"upperId\":2}]}");
        backend.server.answer("rest/fp/group/seavGroupMember", "{\"code\":500,\"error\":\"已在群中\",\"returnValue\":null}");
        Screens.click(activity.findViewById(R.id.search_per_sec));
        Screens.pick(activity, "村级联络员");
        // Second-level kinds are fetched with the first-level id 2 as upperId.
        assertEquals("2", new JSONObject(backend.server.last("usertype").body).getString("upperId"));
        Screens.tap(people, people.getChildAt(0));
        BackendRule.await(() -> "添加失败".equals(Screens.toastText()));
        // When a second-level kind is picked, its id 9 is sent as identity, and a 500 answer shows
        // 添加失败.
        assertEquals("9", new JSONObject(backend.server.last("seavGroupMember").body).getString("identity"));
    }

    /** The keyword box above the kinds of helper. */
    private static EditText keyword(Activity activity) {
        // Finds the keyword box as the first child of search_per_fir's grandparent, so it depends
        // on that layout order.
        return (EditText) ((ViewGroup) activity.findViewById(R.id.search_per_fir).getParent().getParent()).getChildAt(0);
    }
}
