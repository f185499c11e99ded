/*
 * Opens GbHelpActivity on tab 4 and drives the two child pages of MyFriendFragment, looked up in
 * its child fragment manager. The first test covers the friend list: its request, the row, the
 * count on the tab, the chat a row opens, and deletion through a confirm dialog. The second pages
 * to the search, asks by key, and adds a found person. The list's answer is replaced between steps
 * when a reload must see different data.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The help module's 好友 tab: my friends (chat, delete) and finding people to add as friends. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendFragmentTest {

    /**
     * One friend whose relation id 4 differs from friendPersonId 8: deleting sends the relation
     * id, and chat uses friendPersonCode.
     */
    static final String FRIENDS = "{\"code\":200,\"returnValue\":[{\"id\":4,\"friendPersonCode\":\"lisi\",\"friendPersonId\":8,"
            + "\"realName\":\"李四\",\"politiLandscapeName\":\"中共党员\"}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void myFriendsOpenAChatAndCanBeDeleted() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/friend/findPersonRelation", FRIENDS);
        backend.server.answer("rest/fp/friend/deletePersonRelation", "{\"code\":200,\"returnValue\":\"success\"}");
        GbHelpActivity help = Screens.openHelpModule(4);
        MyFriendFragment friends = Screens.find(help.getSupportFragmentManager(), MyFriendFragment.class);
        RecyclerView list = Screens.find(friends.getChildFragmentManager(), MyFriendListFragment.class).getView().findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getChildCount() == 1);
        // The list asks for its first page as pageno "1".
        assertEquals("1", new JSONObject(backend.server.last("findPersonRelation").body).getString("pageno"));
        assertTrue(Screens.shows(list.getChildAt(0), "李四"));
        assertTrue(Screens.shows(list.getChildAt(0), "中共党员"));
        // The tab label shows how many friends came back: one gives "(1人)".
        assertTrue(Screens.shows(friends.getView().findViewById(R.id.tabLayout), "(1人)"));

        Screens.tap(list, list.getChildAt(0).findViewById(R.id.ic_chat));
        Intent chat = Screens.nextScreen(help);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the friend's code, not a numeric id.
        assertEquals("lisi", chat.getStringExtra("contactId"));
        assertEquals("李四", chat.getStringExtra("NAME"));

        Screens.tap(list, list.getChildAt(0).findViewById(R.id.ic_remove));
        // The empty answer is set before confirming, so the reload after deleting returns no
        // friends.
        backend.server.answer("rest/fp/friend/findPersonRelation", "{\"code\":200,\"returnValue\":[]}");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The item count reaching 0 shows the list was reloaded after the delete.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 0);
        // personId carries the relation id 4, not friendPersonId 8.
        assertEquals("4", new JSONObject(backend.server.last("deletePersonRelation").body).getString("personId"));
        assertEquals("删除成功", Screens.toastText());
    }

    @Test
    public void searchingFindsPeopleToAddAsFriends() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/friend/findPersonRelation", FRIENDS);
        backend.server.answer("rest/fp/friend/findPersonRelationBykey", "{\"code\":200,\"returnValue\":[{\"id\":12,"
                + "\"personCode\":\"wangwu\",\"realName\":\"王五\"}]}");
        backend.server.answer("rest/fp/friend/savePersonRelation", "{\"code\":200,\"returnValue\":\"success\"}");
        GbHelpActivity help = Screens.openHelpModule(4);
        MyFriendFragment friends = Screens.find(help.getSupportFragmentManager(), MyFriendFragment.class);
        ((ViewPager) friends.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // Waits for the search page to be attached after paging to it.
        BackendRule.await(() -> Screens.find(friends.getChildFragmentManager(), SearchFriendListFragment.class) != null);
        View search = Screens.find(friends.getChildFragmentManager(), SearchFriendListFragment.class).getView();
        ((SearchView) search.findViewById(R.id.search_input_tv)).setQuery("王", false);
        // setQuery with submit false only fills the field; the search starts from this click.
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getChildCount() == 1);
        // The key is sent exactly as typed.
        assertEquals("王", new JSONObject(backend.server.last("findPersonRelationBykey").body).getString("key"));
        assertTrue(Screens.shows(list.getChildAt(0), "王五"));

        Screens.tap(list, list.getChildAt(0).findViewById(R.id.ic_add_f));
        BackendRule.await(() -> backend.server.last("savePersonRelation") != null);
        JSONObject sent = new JSONObject(backend.server.last("savePersonRelation").body);
        // Adding sends the found person's id and personCode as friendPersonId and
        // friendPersonCode.
        assertEquals("12", sent.getString("friendPersonId"));
        assertEquals("wangwu", sent.getString("friendPersonCode"));
        // The toast follows the save reply, so it is awaited instead of read at once.
        BackendRule.await(() -> "添加成功".equals(Screens.toastText()));
    }
}
