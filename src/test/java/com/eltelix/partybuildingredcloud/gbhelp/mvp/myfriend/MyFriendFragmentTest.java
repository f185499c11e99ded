package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J64: the help module's 好友 tab: my friends (chat, delete) and finding people to add as friends. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendFragmentTest {

    static final String FRIENDS = "{\"code\":200,\"returnValue\":[{\"id\":4,\"friendPersonCode\":\"lisi\",\"friendPersonId\":8,"
            + "\"realName\":\"李四\",\"politiLandscapeName\":\"中共党员\"}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void myFriendsOpenAChatAndCanBeDeleted() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/friend/findPersonRelation", FRIENDS);
        backend.server.answer("rest/fp/friend/deletePersonRelation", "{\"code\":200,\"returnValue\":\"success\"}");
        GbHelpActivity help = openFriends();
        MyFriendFragment friends = find(help.getSupportFragmentManager(), MyFriendFragment.class);
        RecyclerView list = find(friends.getChildFragmentManager(), MyFriendListFragment.class).getView().findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("1", new JSONObject(backend.server.last("findPersonRelation").body).getString("pageno"));
        assertTrue(shows(list.getChildAt(0), "李四"));
        assertTrue(shows(list.getChildAt(0), "中共党员"));
        assertTrue(shows(friends.getView().findViewById(R.id.tabLayout), "(1人)"));

        tap(list, list.getChildAt(0).findViewById(R.id.ic_chat));
        Intent chat = Screens.nextScreen(help);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("lisi", chat.getStringExtra("contactId"));
        assertEquals("李四", chat.getStringExtra("NAME"));

        tap(list, list.getChildAt(0).findViewById(R.id.ic_remove));
        backend.server.answer("rest/fp/friend/findPersonRelation", "{\"code\":200,\"returnValue\":[]}");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 0);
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
        GbHelpActivity help = openFriends();
        MyFriendFragment friends = find(help.getSupportFragmentManager(), MyFriendFragment.class);
        ((ViewPager) friends.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        BackendRule.await(() -> find(friends.getChildFragmentManager(), SearchFriendListFragment.class) != null);
        View search = find(friends.getChildFragmentManager(), SearchFriendListFragment.class).getView();
        ((SearchView) search.findViewById(R.id.search_input_tv)).setQuery("王", false);
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("王", new JSONObject(backend.server.last("findPersonRelationBykey").body).getString("key"));
        assertTrue(shows(list.getChildAt(0), "王五"));

        tap(list, list.getChildAt(0).findViewById(R.id.ic_add_f));
        BackendRule.await(() -> backend.server.last("savePersonRelation") != null);
        JSONObject sent = new JSONObject(backend.server.last("savePersonRelation").body);
        assertEquals("12", sent.getString("friendPersonId"));
        assertEquals("wangwu", sent.getString("friendPersonCode"));
        BackendRule.await(() -> "添加成功".equals(Screens.toastText()));
    }

    /** The help module as the home grid's 干部帮扶 tile opens it, on its 好友 tab. */
    private static GbHelpActivity openFriends() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            if ("干部帮扶".equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Intent open = Screens.nextScreen(main);
        assertEquals(GbHelpActivity.class.getName(), open.getComponent().getClassName());
        GbHelpActivity help = Robolectric.buildActivity(GbHelpActivity.class, open).setup().get();
        ((TabLayout) help.findViewById(R.id.gb_help_tab)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        return help;
    }

    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Whether a shown text view under root reads text. */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger's tap on view, a row of list or a view in it, as the list's touch listeners see it. */
    private static void tap(RecyclerView list, View view) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
    }
}
