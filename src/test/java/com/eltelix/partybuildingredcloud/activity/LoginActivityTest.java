/*
 * Exercises LoginActivity's sign-in button under Robolectric with BackendRule's server answering
 * rest/login. The success test checks that the account and password are sent AES-encrypted with
 * the ENCRYPT suffix along with the app token and channel id, and that the reply starts
 * MainActivity, finishes the login screen and stores the typed credentials, the IM account and the
 * user name. The other two check that an error reply's text is toasted without navigating, and
 * that an empty account is flagged on its field before any request.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.IM.IMCache;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.AESUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A user logs in natively and reaches the H5 portal. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Successful reply; USERNAME is the name the user bean must hold afterwards, and no test
     * compares the ACCOUNT value.
     */
    static final String USER = "{\"code\":200,\"error\":\"\",\"returnValue\":{\"ID\":\"1001\","
            + "\"ACCOUNT\":\"tAfW/HX8h8GIChnhzPdUDA==_ENCRYPT\",\"USERNAME\":\"张党员\",\"PASSWORD\":\"p\"}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Fills both fields and taps btnSignIn; callers wait on BackendRule.await for whatever the tap
     * leads to.
     */
    private LoginActivity signIn(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user)).setText(account);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btnSignIn).performClick();
        return activity;
    }

    @Test
    public void signInSendsTheEncryptedAccountAndOpensThePortal() throws Exception {
        backend.server.answer("rest/login", USER);
        LoginActivity activity = signIn("13800000001", "dangyuan123");
        // peek leaves the started Intent queued, so getNextStartedActivity below still returns it.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/login").body);
        AESUtils aes = AESUtils.getInstance();
        // The expected value is produced by encrypting again, which matches only because encrypt
        // gives the same output for the same input.
        assertEquals(aes.encrypt("13800000001") + TwoLearnConstant.ENCRYPT, sent.getString("account"));
        assertEquals(aes.encrypt("dangyuan123") + TwoLearnConstant.ENCRYPT, sent.getString("password"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        assertEquals(TwoLearnApplication.getInstance().getChannelId(), sent.getString("channelId"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        SharedPreferences sp = activity.getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE);
        // The preferences keep what was typed, not the encrypted form sent to the server.
        assertEquals("13800000001", sp.getString("ACCOUNT", null));
        assertEquals("dangyuan123", sp.getString("PASSWORD", null));
        assertEquals("13800000001", IMCache.getAccount());
        assertEquals("张党员", TwoLearnApplication.getInstance().getUserBean().getUserName());
    }

    @Test
    public void anErrorReplyShowsItsTextAndStays() {
        backend.server.answer("rest/login", "{\"code\":500,\"error\":\"账号或密码错误\",\"returnValue\":null}");
        LoginActivity activity = signIn("13800000001", "wrong");
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // An error reply starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyAccountShowsTheFieldErrorAndSendsNothing() {
        LoginActivity activity = signIn("", "dangyuan123");
        // The condition already holds; nothing is waited for, since no request should be sent.
        BackendRule.await(() -> true);

        assertEquals(activity.getString(R.string.error_field_required),
                ((EditText) activity.findViewById(R.id.user)).getError().toString());
        // No rest/login request was recorded at all.
        assertNull(backend.server.last("rest/login"));
    }
}
