/*
 * Checks that a user on the initial password whose mobile is invalid is first sent to bind a
 * mobile. The user is built by hand with mobile "123", and the main screen then redirects to
 * EditPhoneActivity. A malformed number is refused locally with a toast. A valid one is submitted,
 * and on STATUS "1" the page finishes, opens EditPasswordActivity and updates the stored user's
 * mobile.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.AESUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** A user still on the initial password, without a valid mobile, is sent to bind one first. */
@RunWith(RobolectricTestRunner.class)
public class EditPhoneActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theInitialPasswordLeadsToBindingAValidMobile() throws Exception {
        // The user is built here rather than by Screens.signIn so its mobile can be the invalid
        // "123".
        UserBean user = new UserBean();
        user.setId("1001");
        user.setMobile("123");
        // The same encrypted fixed value plus TwoLearnConstant.ENCRYPT that triggers the forced
        // password flow.
        user.setPassword(URLEncoder.encode(AESUtils.getInstance().encrypt("67db040b8fdd7b33ee421455cf3e8027"), "UTF-8")
                + TwoLearnConstant.ENCRYPT);
        TwoLearnApplication.getInstance().setUserBean(user);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        Intent redirect = Screens.nextScreen(main);
        assertEquals(EditPhoneActivity.class.getName(), redirect.getComponent().getClassName());

        EditPhoneActivity activity = Robolectric.buildActivity(EditPhoneActivity.class, redirect).setup().get();
        EditText phone = activity.findViewById(R.id.me_phone_et);
        // A ten-digit number is rejected before any request, as the later assertNull shows.
        phone.setText("2380000000");
        activity.findViewById(R.id.edit_phone_rl).performClick();
        BackendRule.await(() -> Screens.toastText() != null);
        assertEquals("电话号码格式不正确", Screens.toastText());
        assertNull(backend.server.last("rest/submit_user_mobile"));

        // The stub is set only now, so the first, invalid attempt had no answer to reach.
        backend.server.answer("rest/submit_user_mobile", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\",\"MSG\":\"\"}}");
        phone.setText("13900000002");
        activity.findViewById(R.id.edit_phone_rl).performClick();
        BackendRule.await(() -> backend.server.last("rest/submit_user_mobile") != null);
        // Both the request and the page closing are awaited, because the submit runs
        // asynchronously.
        BackendRule.await(() -> activity.isFinishing());

        JSONObject sent = new JSONObject(backend.server.last("rest/submit_user_mobile").body);
        assertEquals("13900000002", sent.getString("mobile"));
        assertEquals("1001", sent.getString("userid"));
        assertEquals(EditPasswordActivity.class.getName(), Screens.nextScreen(activity).getComponent().getClassName());
        // The same UserBean instance held by the application is updated in place with the new
        // mobile.
        assertEquals("13900000002", user.getMobile());
    }
}
