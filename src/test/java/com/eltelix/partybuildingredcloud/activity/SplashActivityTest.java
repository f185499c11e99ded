package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.AESUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J02: with auto-login set, the native start logs in again and routes by the push's PointActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private Intent start(Intent intent) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE).edit()
                .putString("ACCOUNT", "13800000001").putString("PASSWORD", "dangyuan123").putBoolean("AUTOLOGIN", true).commit();
        backend.server.answer("rest/login", LoginActivityTest.USER);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/login").body);
        assertEquals(AESUtils.getInstance().encrypt("13800000001") + TwoLearnConstant.ENCRYPT, sent.getString("account"));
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
}
