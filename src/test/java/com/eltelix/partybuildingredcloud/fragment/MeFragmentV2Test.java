/*
 * Exercises the main screen's personal-centre tab. It covers changing the avatar through a
 * permission prompt, upload and submit, including a failing upload with its retry. It also opens
 * the transcript web page, clears the cache through a confirm dialog and logs out. personalCentre
 * builds the main screen and keeps its controller in mainScreen, and closeMainScreen tears that
 * screen down after each test so it stops listening on the event bus. Both tests begin with
 * Screens.signIn, whose user has id 1001 and name 张党员, as the assertions show.
 */
package com.eltelix.partybuildingredcloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.LoginActivity;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.auth.LoginInfo;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** In the personal centre the user changes the avatar, opens the transcript, clears the cache and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentV2Test {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // mainScreen is null when a test fails before opening the main screen; otherwise pause and
        // stop precede destroy, in the activity lifecycle's order.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /** The main screen of a signed-in user, on its 个人中心 tab. */
    private MainActivity1 personalCentre() {
        // The assignment inside the expression stores the controller for the teardown and still
        // hands back the activity.
        MainActivity1 main = (mainScreen = Robolectric.buildActivity(MainActivity1.class).setup()).get();
        main.findViewById(R.id.rbMe).performClick();
        // The title check confirms the tab switch took effect before any of the tab's views are
        // used.
        assertEquals("个人中心", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        return main;
    }

    @Test
    public void aPickedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        UserBean user = Screens.signIn();
        // A 37 by 23 PNG named me.png goes in the public pictures folder. The upload body is later
        // checked for that file name, and the shown avatar for that width.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            ImageIO.write(new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        // f-2024 is the id the upload returns; it must come back as imageid in the submit request
        // and as the user's photo.
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f-2024\"}");
        MainActivity1 main = personalCentre();

        // The user declined the permissions at the start; the first tap asks again and the picker opens once granted.
        Screens.answerPermissions(main, PackageManager.PERMISSION_DENIED);
        main.findViewById(R.id.ll_change_header).performClick();
        Screens.answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        // The submit request follows the upload, so its arrival shows the permission, upload and
        // submit steps have all run.
        BackendRule.await(() -> backend.server.last("rest/submit_user_image") != null);

        String upload = backend.server.last("rest/upload_file").body;
        assertTrue(upload.contains("filename=\"me.png\""));
        // Checks that the multipart part named fileType has the value 1: (?s) lets .* cross line
        // breaks, and \r\n\r\n is the blank line between a part's headers and its value.
        assertTrue(upload.matches("(?s).*name=\"fileType\".*?\r\n\r\n1\r\n.*"));
        JSONObject sent = new JSONObject(backend.server.last("rest/submit_user_image").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("f-2024", sent.getString("imageid"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        // The UserBean that signIn returned now holds the new photo id.
        assertEquals("f-2024", user.getPhoto());
        ImageView avatar = main.findViewById(R.id.me_user_image);
        // Waits until the image view holds a bitmap exactly 37 pixels wide, the width of the
        // picture written above.
        BackendRule.await(() -> {
            Drawable shown = avatar.getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 37;
        });

        // an upload that keeps failing is tried once more, and then the user is told
        backend.server.answer("rest/upload_file", "{\"code\":500,\"error\":\"\"}");
        main.findViewById(R.id.ll_change_header).performClick();
        Screens.answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        BackendRule.await(() -> main.getString(R.string.uplode_photo_error).equals(Screens.toastText()));
        // Three upload requests in all: one from the successful round, plus the failing round's
        // first try and its single retry.
        assertEquals(3, backend.server.requests().stream().filter(r -> r.path.endsWith("rest/upload_file")).count());
    }

    @Test
    public void theTranscriptOpensTheCacheIsClearedAndLogoutLeadsToTheLoginScreen() throws Exception {
        Screens.signIn();
        // An IM login and saved credentials with auto-login on give the logout something to clear.
        MemoryNim.get().login(new LoginInfo("13800000001", TwoLearnConstant.IM_TOKEN));
        SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE);
        login.edit().putString("ACCOUNT", "13800000001").putString("PASSWORD", "dangyuan123").putBoolean("AUTOLOGIN", true).commit();
        MainActivity1 main = personalCentre();
        assertEquals("张党员", ((TextView) main.findViewById(R.id.me_name)).getText().toString());

        main.findViewById(R.id.tv_my_transcript).performClick();
        Intent transcript = Screens.nextScreen(main);
        MainWebActivity page = Robolectric.buildActivity(MainWebActivity.class, transcript).setup().get();
        assertEquals("我的成绩单", ((TextView) page.findViewById(R.id.web_title_top)).getText().toString());
        // The transcript URL carries the user's department id, 10, as its deptId query parameter.
        assertEquals("10", Uri.parse(shadowOf((WebView) page.findViewById(R.id.studyresstore_web)).getLastLoadedUrl()).getQueryParameter("deptId"));

        // A one-byte file in the cache directory; after the dialog is confirmed, its absence shows
        // that the cache was cleared.
        File cached = new File(main.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(1);
        }
        main.findViewById(R.id.ll_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清理缓存", ((TextView) confirm.findViewById(R.id.tips_tv)).getText().toString());
        confirm.findViewById(R.id.confirm_tv).performClick();
        assertFalse(cached.exists());

        // Logout opens the login screen, finishes the main screen, drops the user and the IM
        // account, blanks the password and turns off auto-login, but it keeps the account name.
        main.findViewById(R.id.loginout_tv).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextScreen(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(TwoLearnApplication.getInstance().getUserBean());
        assertNull(MemoryNim.get().getAccount());
        // The password is stored as an empty string rather than removed, because a removed key
        // would return the null default here.
        assertEquals("", login.getString("PASSWORD", null));
        // The default passed is true, so reading false proves that the flag was written.
        assertFalse(login.getBoolean("AUTOLOGIN", true));
        assertEquals("13800000001", login.getString("ACCOUNT", null));
    }
}
