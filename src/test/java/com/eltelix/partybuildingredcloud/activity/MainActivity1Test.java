/*
 * Checks MainActivity1's update offer. openWithNewerVersion grants the screen's permissions,
 * answers rest/verson_check with a version code one above the installed one, signs in and opens
 * the screen, then returns the dialog showing the reply's DESCRIPTION. On an optional offer both
 * buttons show; accepting downloads the file the reply's URL names into download/APK_NAME on
 * external storage and starts an ACTION_VIEW Intent with the APK MIME type. A forced offer hides
 * its decline button, cannot be cancelled, and on acceptance shows a 版本更新 dialog whose button is
 * hidden.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The native main screen offers a newer app version, downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // Null when openWithNewerVersion failed before building the screen; the screen is walked
        // through pause, stop and destroy in lifecycle order.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /** Opens the main screen as a user who grants what it asks for, with a newer version on the server; returns the offer. */
    private Dialog openWithNewerVersion(boolean force) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // installed + 1 makes the server's version newer whatever versionCode the build has; an
        // installed 12 gives VERCODE 13.
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // force is concatenated as the bare JSON literal true or false, and the URL points at
        // file/party-v2.apk under the same HOST, which is what the download test registers.
        backend.server.answer("rest/verson_check", "{\"code\":200,\"returnValue\":{\"VERCODE\":" + (installed + 1)
                + ",\"URL\":\"" + TwoLearnConstant.HOST + "file/party-v2.apk\",\"DESCRIPTION\":\"修复了会议签到的问题\",\"FORCE\":" + force + "}}");
        Screens.signIn();
        mainScreen = Robolectric.buildActivity(MainActivity1.class).setup();
        // The offer appears only after the check's reply, so once it shows the request is
        // recorded.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/verson_check").body);
        assertEquals("android", sent.getString("apptype"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复了会议签到的问题", ((TextView) offer.findViewById(R.id.iknow_alert_dialog_content_message)).getText().toString());
        return offer;
    }

    /** The next activity started app-wide that views an APK, or null. */
    private static Intent installer() {
        Intent next;
        // Drains the app-wide started-activity queue, discarding every Intent that does not carry
        // the APK type, so later calls never see them again.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ("application/vnd.android.package-archive".equals(next.getType())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        StringBuilder apk = new StringBuilder();
        // 4096 one-byte characters let the saved file's length prove the whole reply was written.
        for (int i = 0; i < 4096; i++) {
            apk.append('x');
        }
        backend.server.answer("file/party-v2.apk", apk.toString());
        Dialog offer = openWithNewerVersion(false);
        // button1 is the decline button, still visible on an optional offer.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.iknow_alert_dialog_button1).getVisibility());

        // button2 accepts the offer and starts the download.
        offer.findViewById(R.id.iknow_alert_dialog_button2).performClick();
        Intent[] install = new Intent[1];
        // installer() consumes what it finds, so the one-slot array keeps the Intent the lambda
        // got.
        BackendRule.await(() -> (install[0] = installer()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The data URI names the downloaded file in the download folder.
        assertTrue(install[0].getData().toString().endsWith("/download/" + TwoLearnConstant.APK_NAME));
        assertNotNull(backend.server.last("file/party-v2.apk"));
        File downloaded = new File(Environment.getExternalStorageDirectory(), "download/" + TwoLearnConstant.APK_NAME);
        assertEquals(4096, downloaded.length());
        // The latest dialog closes once the file is handed to the installer.
        BackendRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aForcedUpdateCannotBeDeclined() throws Exception {
        Dialog offer = openWithNewerVersion(true);
        assertEquals(View.GONE, offer.findViewById(R.id.iknow_alert_dialog_button1).getVisibility());
        // Not cancelable, so back presses and outside taps cannot dismiss it.
        assertFalse(shadowOf(offer).isCancelable());

        offer.findViewById(R.id.iknow_alert_dialog_button2).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) download.findViewById(R.id.iknow_alert_dialog_title_text)).getText().toString());
        assertEquals(View.GONE, download.findViewById(R.id.iknow_alert_dialog_button).getVisibility());
    }
}
