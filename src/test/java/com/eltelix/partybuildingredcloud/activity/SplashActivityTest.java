/*
 * Runs the splash screen with saved credentials and auto-login on, then checks where it goes. By
 * default it opens the native main screen, a PointActivity extra of 2 opens the study quiz, and a
 * refused login returns to the login screen with the server's message. Every run checks that the
 * account sent to rest/login is the AES-encrypted number followed by TwoLearnConstant.ENCRYPT. One
 * test also builds the main screen and fires the push receiver's bind callback, then checks the
 * channel id that is sent and stored.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.AESUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * With auto-login set, the native start logs in again and routes by the push's PointActivity; the
 * main screen then tells the server the push channel; a refused login goes back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // Only one test opens a main screen, so in the others this is null.
        if (mainScreen != null) {
            // Pause and stop come before destroy, so the screen goes through its normal teardown
            // order.
            mainScreen.pause().stop().destroy();
        }
    }

    private Intent start(Intent intent) throws Exception {
        // Defaults to the successful login reply that the login tests use.
        return start(intent, LoginActivityTest.USER);
    }

    private Intent start(Intent intent, String loginReply) throws Exception {
        // The splash reads these preferences to decide whether to log in by itself; commit writes
        // them synchronously, so they are in place before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE).edit()
                .putString("ACCOUNT", "13800000001").putString("PASSWORD", "dangyuan123").putBoolean("AUTOLOGIN", true).commit();
        backend.server.answer("rest/login", loginReply);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Moves the paused main-looper clock 3 seconds ahead, so any delayed work the splash
        // posted runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The next screen is started only after the login reply, so this polls until an intent is
        // recorded.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/login").body);
        // The account must leave the device encrypted, with the ENCRYPT constant appended to the
        // ciphertext.
        assertEquals(AESUtils.getInstance().encrypt("13800000001") + TwoLearnConstant.ENCRYPT, sent.getString("account"));
        // Unlike the peek above, this takes the recorded intent and consumes it.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void autoLoginOpensTheNativeMainScreen() throws Exception {
        Intent next = start(new Intent());
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPushForTheStudyQuizOpensIt() throws Exception {
        Intent next = start(new Intent().putExtra("PointActivity", 2));
        assertEquals(StudyQuestionsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterThePushBindTheMainScreenSendsTheChannelId() throws Exception {
        Intent next = start(new Intent());
        // Storing the controller in the field lets closeMainScreen tear this screen down.
        MainActivity1 main = (mainScreen = Robolectric.buildActivity(MainActivity1.class, next).setup()).get();

        // Calls the receiver's bind callback directly, as the push service would after binding;
        // the fifth argument is the channel id checked below.
        new PartyCloudPushMessageReceiver().onBind(main, 0, "push-app", "push-user", "3865012345678901234", "req-1");
        BackendRule.await(() -> backend.server.last("rest/login_update_channelid") != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/login_update_channelid").body);
        assertEquals("3865012345678901234", sent.getString("channelId"));
        // The user id comes from the login reply the splash received.
        assertEquals("1001", sent.getString("userid"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        SharedPreferences bind = main.getSharedPreferences("eledu_bind", Context.MODE_PRIVATE);
        // Once the server accepts the bind, it is recorded in the eledu_bind preferences together
        // with the channel id.
        assertEquals("ok", bind.getString("bind_flag", null));
        assertEquals("3865012345678901234", bind.getString("bind_channelId", null));
    }

    @Test
    public void aRefusedAutoLoginShowsWhyAndOpensTheLoginScreen() throws Exception {
        Intent next = start(new Intent(), "{\"code\":500,\"error\":\"密码已修改，请重新登录\",\"returnValue\":null}");

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The server's error text appears unchanged in the toast.
        assertEquals("密码已修改，请重新登录", Screens.toastText());
    }
}
