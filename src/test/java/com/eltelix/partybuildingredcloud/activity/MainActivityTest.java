/*
 * Each test opens MainActivity through an ActivityController kept in portalScreen, so the @After
 * step can destroy it. openPortal grants PERMISSIONS first and pulls the NavJavaScriptInterface
 * registered on webwiew under the name android, letting tests call the bridge's methods directly
 * as the page would. Requests go to BackendRule's server, whose url() also serves as the page's
 * own site when link handling is tested. Results are read from started Intents, ShadowDialog and
 * toasts, and the main looper is idled explicitly wherever the bridge's work lands there.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.otherlibrary.common.Common;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.util.SharedPreferencesUtil;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/**
 * The H5 portal loads its page, and the page's bridge `android` binds the push alias and checks for a
 * newer app on the servers under the host setting, offering it once installing apps is allowed; the bridge opens
 * the IM chat with a user and shares into it; refusing the permissions closes the portal.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The six permissions granted together by openPortal and the first test; the refusal test
     * leaves them ungranted and answers the request with a denial.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Rule
    public BackendRule backend = new BackendRule();

    /** The portal this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity> portalScreen;

    @After
    public void closePortal() {
        // Each test assigns portalScreen near its start, before its first check.
        portalScreen.pause().stop().destroy();
    }

    /** The portal's page bridge `android`, as the page calls it once the user has allowed the permissions. */
    private MainActivity.NavJavaScriptInterface openPortal() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity portal = (portalScreen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The bridge is looked up on webwiew by the name the page uses and cast to the portal's
        // inner bridge class.
        return (MainActivity.NavJavaScriptInterface) shadowOf((WebView) portal.findViewById(R.id.webwiew)).getJavascriptInterface("android");
    }

    @Test
    public void thePageLoadsAndItsBridgeReachesThePushAndUpdateServers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity portal = (portalScreen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        WebView page = portal.findViewById(R.id.webwiew);
        // The page loaded is the bundled ASSETS_HTML.
        assertEquals(MainActivity.ASSETS_HTML, shadowOf(page).getLastLoadedUrl());
        MainActivity.NavJavaScriptInterface android = (MainActivity.NavJavaScriptInterface) shadowOf(page).getJavascriptInterface("android");

        // setAliass stores the id in Common.userId and in the userId preference, and sends a
        // DELETE to the push service's v3 alias path for that id.
        android.setAliass("1001");
        BackendRule.await(() -> backend.server.last("jpush/v3/aliases/1001") != null);
        assertEquals("DELETE", backend.server.last("jpush/v3/aliases/1001").method);
        assertEquals("1001", Common.userId);
        assertEquals("1001", new SharedPreferencesUtil(app).get("userId"));

        // The reply (an update offer) is handed to the page's dialog on Retrofit's callback thread, which under
        // the JVM is OkHttp's own thread rather than the main one, so only the request is checked here.
        android.checkVersion("", "device-7", "h5-token", 1);
        BackendRule.await(() -> backend.server.last("update/app/version/queryNewVersion") != null);
        // The check is a query-string request: the token and device id passed in, the fixed
        // appCode android_zchy, and version carrying the installed versionCode.
        String query = backend.server.last("update/app/version/queryNewVersion").query;
        assertTrue(query, query.contains("access_token=h5-token"));
        assertTrue(query, query.contains("appCode=android_zchy"));
        assertTrue(query, query.contains("uuid=device-7"));
        assertTrue(query, query.contains("version=" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode));
    }

    @Test
    public void refusingThePermissionsClosesThePortalAfterFiveSeconds() {
        MainActivity portal = (portalScreen = Robolectric.buildActivity(MainActivity.class).setup()).get();

        // Answers the portal's permission request with a denial for every permission.
        Screens.answerPermissions(portal, PackageManager.PERMISSION_DENIED);
        assertEquals("您拒绝了APP的授权申请，APP无法正常使用，即将退出", Screens.toastText());
        // Idling 4900 ms then 200 ms brackets the close: still open just before five seconds,
        // finishing at 5100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(portal.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(portal.isFinishing());
    }

    @Test
    public void onceInstallingAppsIsAllowedTheCheckedUpdateIsOffered() {
        // Version 99999 is above the installed version, and url points back at the test server.
        backend.server.answer("update/app/version/queryNewVersion", "{\"code\":0,\"data\":{\"version\":99999,"
                + "\"url\":\"" + backend.server.url() + "party.apk\",\"fileSize\":10,\"versionName\":\"9.9.9\",\"descp\":\"修复问题\"}}");
        openPortal().checkVersion("", "device-7", "h5-token", 1);
        // the offer first sends the user to the settings screen to allow installing apps
        BackendRule.await(() -> shadowOf(portalScreen.get()).peekNextStartedActivity() != null);
        Intent settings = shadowOf(portalScreen.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        // The result comes back as RESULT_CANCELED, so the offer shown next follows from installs
        // now being allowed, not from the result code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(portalScreen.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The title is the 发现新版本: prefix followed by versionName.
        assertEquals("发现新版本: 9.9.9", offer.getTitleView().getText().toString());
        assertEquals("修复问题", offer.getContentView().getText().toString());
    }

    @Test
    public void pagesWithTheBridgeStayOnTheirSiteAndTheLearningTokenIsEncoded() {
        MainActivity.NavJavaScriptInterface android = openPortal();
        MainActivity portal = portalScreen.get();
        // openUrl shows the page in a second view, url_webwiew, once the work it queues on the
        // main looper has run.
        android.openUrl(backend.server.url() + "news/list.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertStaysOnItsSite(portal, (WebView) portal.findViewById(R.id.url_webwiew));

        // The token must reach the learning URL percent-encoded: a+b/c= becomes a%2Bb%2Fc%3D, with
        // + as %2B, / as %2F and = as %3D.
        android.distanceLearning("a+b/c=");
        Intent learning = Screens.nextScreen(portal);
        assertTrue(learning.getStringExtra("url").endsWith("PartyLogin.html?token=a%2Bb%2Fc%3D"));
        // The learning screen registers a bridge under the same name and must handle links and the
        // token in the same way.
        WebviewActivity bar = backend.open(WebviewActivity.class, learning);
        WebView page = bar.findViewById(R.id.webwiew);
        page.loadUrl(backend.server.url() + "news/list.html");
        assertStaysOnItsSite(bar, page);
        ((WebviewActivity.NavJavaS) shadowOf(page).getJavascriptInterface("android")).distanceLearning("a+b/c=");
        assertTrue(Screens.nextScreen(bar).getStringExtra("url").endsWith("PartyLogin.html?token=a%2Bb%2Fc%3D"));
    }

    /** A link on the page's own site opens in the view; one to another site goes to the browser. */
    private void assertStaysOnItsSite(Activity screen, WebView view) {
        // false lets the view load a same-site link itself; true means the screen handled the link
        // by starting a browser Intent, which is read next.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link(backend.server.url() + "news/1.html")));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link("http://elsewhere.example/page")));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://elsewhere.example/page", browser.getDataString());
    }

    /**
     * The smallest request shouldOverrideUrlLoading needs: a main-frame GET with a user gesture,
     * no redirect and no headers.
     */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void theBridgeOpensTheChatWithThatUserAndSharesIntoIt() {
        MainActivity.NavJavaScriptInterface android = openPortal();
        // timLogin signs in as im-1001, the id that later prefixes the shared message.
        android.timLogin("im-1001");
        // The JSON's userId picks the chat partner, whose id the opened ChatActivity must show.
        android.gotoChatPage("{\"userId\":\"im-2002\",\"token\":\"t\"}");
        ChatActivity chat = backend.open(ChatActivity.class, Screens.nextScreen(portalScreen.get()));
        assertTrue(Screens.shows(chat.getWindow().getDecorView(), "im-2002"));

        String share = "{\"userId\":\"im-2002\",\"title\":\"学习心得\"}";
        // shareToIm opens the chat again; the sent message is the sender id, a full-width colon,
        // then the whole JSON passed in.
        android.shareToIm(share);
        // Idles so the chat Intent is started before nextScreen reads it.
        shadowOf(Looper.getMainLooper()).idle();
        chat = backend.open(ChatActivity.class, Screens.nextScreen(portalScreen.get()));
        // Idles again so the shared message is on screen before shows searches for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(chat.getWindow().getDecorView(), "im-1001：" + share));
    }
}
