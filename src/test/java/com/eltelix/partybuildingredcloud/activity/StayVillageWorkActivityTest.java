/*
 * Checks the stay-village hub. The tests confirm that the home grid's 驻村工作 cell opens it, that its
 * banner loads from the banner endpoint in ORDER order and opens linked news, and that two tiles
 * open web pages built from constants plus the user id. They also show that the records and
 * attendance tiles depend on the user's role, area, tutor and leader fields. Each scenario sets
 * those fields on the signed-in bean, opens a fresh hub, clicks a tile and reads the next started
 * intent. Screens go through open so the After method destroys them.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The stay-village hub, opened from the home grid, with its banner, news pages and role-gated tiles. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageWorkActivityTest {

    /**
     * Exact toast text the hub shows for a refused tile; assertRefused compares against it.
     */
    private static final String DENIED = "对不起，您没有权限!";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Controllers of each screen opened in a test; closeScreens destroys them all afterwards.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay on the app's event bus and answer later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.destroy();
        }
    }

    /**
     * Builds and sets up the activity with the intent (null for a plain launch) and records its
     * controller for teardown.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Signs in and sets the role and area that decide where the hub's tiles lead. It returns the
     * bean so a test can change further fields, such as the tutor or leader flag.
     */
    private static UserBean cadre(String zcrole, String zcarea) {
        UserBean user = Screens.signIn();
        user.setZcrole(zcrole);
        user.setZcarea(zcarea);
        return user;
    }

    private StayVillageWorkActivity hub() {
        return open(StayVillageWorkActivity.class, null);
    }

    /** The class of the screen that a click on the view opens, or null. */
    private static String opens(StayVillageWorkActivity hub, int viewId) {
        // A null intent here means the click started no screen, which is how both a refusal and a
        // popup show up.
        hub.findViewById(viewId).performClick();
        Intent next = Screens.nextScreen(hub);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A tap on the tile opens nothing and says the user may not use it. */
    private static void assertRefused(StayVillageWorkActivity hub, int viewId) {
        // Clears earlier toasts so the text read afterwards can only come from this tap.
        ShadowToast.reset();
        assertNull(opens(hub, viewId));
        assertEquals(DENIED, Screens.toastText());
    }

    @Test
    public void theHomeGridOpensTheHubWithItsBannerAndNewsPages() throws Exception {
        cadre("1", "a1");
        backend.server.answer("rest/main_banner_url", "{\"code\":200,\"returnValue\":["
                + "{\"ORDER\":2,\"PIC\":\"b.png\",\"PICLINK\":\"\"},"
                + "{\"ORDER\":1,\"PIC\":\"a.png\",\"PICLINK\":\"http://news/1\"}]}");
        MainActivity1 main = open(MainActivity1.class, null);
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        // Scans every grid cell and clicks the one labelled 驻村工作; the hub's intent is then read
        // from the main screen.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("驻村工作".equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        Intent opened = Screens.nextScreen(main);
        assertEquals(StayVillageWorkActivity.class.getName(), opened.getComponent().getClassName());

        StayVillageWorkActivity hub = open(StayVillageWorkActivity.class, opened);
        // The title is spaced with ideographic spaces (U+3000) between its four characters.
        assertEquals("驻\u3000村\u3000工\u3000作", ((TextView) hub.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup banner = hub.findViewById(R.id.convenientBanner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The pager gaining an adapter is the sign that the banner reply has been applied; only
        // then is the request read.
        BackendRule.await(() -> pages.getAdapter() != null);
        JSONObject sent = new JSONObject(backend.server.last("rest/main_banner_url").body);
        // The banner request asks for type 2 and carries the app token.
        assertEquals(2, sent.getInt("type"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));

        // the pages follow ORDER: the first page is the linked one
        assertEquals(2, pages.getAdapter().getCount());
        // The pager makes its page views only once measured and laid out, so a fixed 720 by 300
        // layout is forced before a page can be clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 720, 300);
        // Child 0 is the ORDER 1 page, the one with a link; the ORDER 2 page has an empty PICLINK
        // even though it came first in the reply.
        pages.getChildAt(0).performClick();
        Intent news = Screens.nextScreen(hub);
        assertEquals(BannerNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://news/1", news.getStringExtra("piclink"));

        hub.findViewById(R.id.ll_item12).performClick();
        Intent dynamic = Screens.nextScreen(hub);
        assertEquals(MainWebActivity.class.getName(), dynamic.getComponent().getClassName());
        // The web page URL is the dynamic-work constant with "?userId=1001" appended, and the
        // title goes as its own extra.
        assertEquals(TwoLearnConstant.STAYVILLAGE_DYNAMIC_URL + "?userId=1001", dynamic.getStringExtra("url"));
        assertEquals("工作动态", dynamic.getStringExtra("title"));

        hub.findViewById(R.id.ll_item6).performClick();
        Intent policies = Screens.nextScreen(hub);
        assertEquals(TwoLearnConstant.STAYVILLAGE_ZCFILE_URL + "?userId=1001", policies.getStringExtra("url"));
        assertEquals("政策文件", policies.getStringExtra("title"));
    }

    @Test
    public void tilesOpenTheScreensOfTheUsersRoleAndRefuseTheOthers() {
        // no area and no dispatching-unit leader flag: no records, no attendance
        cadre("1", "");
        StayVillageWorkActivity hub = hub();
        // With no area and no leader flag, tiles 13, 4 and 5 each refuse.
        assertRefused(hub, R.id.ll_item13);
        assertRefused(hub, R.id.ll_item4);
        assertRefused(hub, R.id.ll_item5);

        // Role "1" with area a1: tile 13 opens the cadre's own record screen and tile 4 opens
        // attendance.
        UserBean user = cadre("1", "a1");
        hub = hub();
        assertEquals(StayVillageActivity.class.getName(), opens(hub, R.id.ll_item13));
        assertEquals(AttendanceManageActivity.class.getName(), opens(hub, R.id.ll_item4));
        // The tutor flag is changed after the hub opened, and tile 4 then refuses, so the test
        // expects the hub to read user fields at click time.
        user.setZctutor("0");
        assertRefused(hub, R.id.ll_item4);

        // Role "5" gets the search screen for records and the approval screen for attendance.
        cadre("5", "a1");
        hub = hub();
        assertEquals(StayVillageSearchActivity.class.getName(), opens(hub, R.id.ll_item13));
        assertEquals(AttendanceApprovalManageActivity.class.getName(), opens(hub, R.id.ll_item4));

        // a group leader chooses between approving and asking for leave
        cadre("3", "a1");
        hub = hub();
        // Role "3" gets a popup instead of a screen. Each popup choice is clicked and the screen
        // it starts is read from the hub.
        assertNull(opens(hub, R.id.ll_item4));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.manager_ll).performClick();
        assertEquals(AttendanceApprovalManageActivity.class.getName(), Screens.nextScreen(hub).getComponent().getClassName());
        // A second tap shows the popup again; it is fetched anew from the application shadow for
        // the leave choice.
        hub.findViewById(R.id.ll_item4).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.manager_ask_for_leave).performClick();
        assertEquals(AttendanceManageActivity.class.getName(), Screens.nextScreen(hub).getComponent().getClassName());

        // a dispatching-unit leader sees the records of his cadres but has no attendance
        user = cadre("", "");
        user.setZcpcLeader("1");
        hub = hub();
        // With the leader flag, tile 13 leads to the leader search, while attendance is still
        // refused.
        assertEquals(StayVillageSearchForPCLeaderActivity.class.getName(), opens(hub, R.id.ll_item13));
        assertRefused(hub, R.id.ll_item4);
    }
}
