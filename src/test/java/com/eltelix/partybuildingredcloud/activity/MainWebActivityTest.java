/*
 * Robolectric tests that drive the home grid of MainActivity1 into MainWebActivity and check its
 * title bar, the URL its WebView loads, the clearing of an unread notice and the topic-share
 * request. Tests stub backend paths with backend.server.answer and read what the app sent with
 * backend.server.last. openFromHome stores the main screen it builds in mainScreen so the @After
 * method can shut it down. The test without Screens.signIn checks that sharing asks a logged-out
 * user to log in and sends nothing.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.util.AESUtils;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** The home grid opens H5 content modules; a page can be shared to the topic community. */
@RunWith(RobolectricTestRunner.class)
public class MainWebActivityTest {

    /**
     * Gives each test its own backend; the last test relies on server.last returning null for a
     * path that was never requested.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // Stays null when a test never calls openFromHome, as in the logged-out share test, which
        // builds MainWebActivity directly.
        if (mainScreen != null) {
            // Runs the lifecycle backwards from the resumed state that setup() left.
            mainScreen.pause().stop().destroy();
        }
    }

    /** Taps the home grid tile with this name and opens the screen it starts. */
    private MainWebActivity openFromHome(String tile) {
        // The controller is stored before get(), so teardown still reaches the screen if a lookup
        // or assertion below fails.
        MainActivity1 main = (mainScreen = Robolectric.buildActivity(MainActivity1.class).setup()).get();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        // Compares every adapter position with the tile name and clicks each match; grid children
        // exist only for visible rows, so the child index is the position minus the first visible
        // position.
        for (int i = 0; i < grid.getCount(); i++) {
            if (tile.equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, grid.getItemIdAtPosition(i));
            }
        }
        // Checking the started intent before building MainWebActivity from it means the new screen
        // gets exactly the extras the grid click put on it.
        Intent next = Screens.nextScreen(main);
        assertEquals(MainWebActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainWebActivity.class, next).setup().get();
    }

    private static String loaded(MainWebActivity page) {
        // The WebView shadow records the requested URL; nothing is fetched, so the assertions
        // compare strings only.
        return shadowOf((WebView) page.findViewById(R.id.studyresstore_web)).getLastLoadedUrl();
    }

    private static String title(MainWebActivity page) {
        return ((TextView) page.findViewById(R.id.web_title_top)).getText().toString();
    }

    @Test
    public void aHomeTileOpensItsPageForTheUserAndClearsItsUnreadNotice() throws Exception {
        Screens.signIn();
        NotificationBeanDao dao = DaoManager.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).getNotificationBeanDao();
        dao.deleteAll(); // an empty inbox, as on a fresh install (the app's database outlives a test in this JVM)
        // A module-25 custom notification stands for a push the app receives through MemoryNim.
        CustomNotification notice = new CustomNotification();
        notice.setContent(new JSONObject().put("moduletype", "25").put("title", "身边好党员").put("message", "新的先进事迹")
                .put("description", "").put("modulename", "身边好党员").put("parentmodule", "").toString());
        MemoryNim.get().receiveCustomNotification(RuntimeEnvironment.getApplication(), notice);
        // Runs the tasks posted to the main looper so the notice is stored before its count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Before the tile is opened there is exactly one unread notice for module 25.
        assertEquals(Integer.valueOf(1), dao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq("25")).unique().getCount());

        MainWebActivity page = openFromHome("身边好党员");

        assertEquals("身边好党员", title(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.about_titlebar).getVisibility());
        // An in-app module page gets the signed-in user's id, 1001 here, as a userId query
        // parameter.
        assertEquals(TwoLearnConstant.MAIN_SBHDY_URL + "?userId=1001", loaded(page));
        // The count is reset asynchronously, so the test polls until it reads 0.
        BackendRule.await(() -> Integer.valueOf(0).equals(
                dao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq("25")).unique().getCount()));
    }

    @Test
    public void anOutsideSiteOpensWithoutTitleBarAndWithTheEncryptedAccount() throws Exception {
        Screens.signIn();
        MainWebActivity page = openFromHome("红色贵阳");

        // An outside site is shown without the app's title bar.
        assertEquals(View.GONE, page.findViewById(R.id.about_titlebar).getVisibility());
        // The account is AES-encrypted, suffixed with ENCRYPT, then URL-encoded as UTF-8 so
        // characters reserved in a query are escaped.
        String ucode = URLEncoder.encode(AESUtils.getInstance().encrypt("13800000001") + TwoLearnConstant.ENCRYPT, "UTF-8");
        // The op and status values are fixed parameters the page is expected to append after
        // ucode.
        assertEquals(TwoLearnConstant.RED_GY_URL + "?ucode=" + ucode + "&op=8cbc0f933bad11e6b24e000c29fb996a&status=0", loaded(page));
    }

    @Test
    public void aPageSharedToTheTopicCommunityIsPostedWithItsAddressAndTitle() throws Exception {
        Screens.signIn();
        // A code-200 reply is what lets the app show its success toast.
        backend.server.answer("rest/topic_share", "{\"code\":200,\"returnValue\":\"t-88\"}");
        MainWebActivity page = openFromHome("身边好党员");

        // Share button, then the topic-community entry in the popup, then a dialog where the user
        // types text and taps send.
        page.findViewById(R.id.web_share_rl).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.topiccommunity_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.topic_share_content)).setText("推荐大家学习这位好党员");
        dialog.findViewById(R.id.topic_share_send).performClick();
        // The toast follows the backend reply, so the test waits for it.
        BackendRule.await(() -> "分享话题社区成功".equals(Screens.toastText()));

        JSONObject sent = new JSONObject(backend.server.last("rest/topic_share").body);
        // The shared address is the URL the page loaded, with userId, not the bare module URL.
        assertEquals(TwoLearnConstant.MAIN_SBHDY_URL + "?userId=1001", sent.getString("shareurl"));
        assertEquals("身边好党员", sent.getString("sharetitle"));
        assertEquals("推荐大家学习这位好党员", sent.getString("content"));
        assertEquals("1001", sent.getString("userid"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
    }

    @Test
    public void sharingToTheCommunityWithoutLoginAsksToLogInFirst() {
        // Built without signing in and carrying only url and title, the extras a screen needs to
        // open a module page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWebActivity.class)
                .putExtra("url", TwoLearnConstant.MAIN_SBHDY_URL).putExtra("title", "身边好党员");
        MainWebActivity page = Robolectric.buildActivity(MainWebActivity.class, intent).setup().get();

        page.findViewById(R.id.web_share_rl).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.topiccommunity_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The share entry shows a login prompt instead of the share dialog.
        assertEquals("登陆后才能使用该功能", ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();

        // Confirming the prompt starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), Screens.nextScreen(page).getComponent().getClassName());
        // No share request reached the backend.
        assertNull(backend.server.last("rest/topic_share"));
    }
}
