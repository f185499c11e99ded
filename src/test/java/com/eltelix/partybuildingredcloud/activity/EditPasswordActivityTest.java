/*
 * Covers changing the password with an SMS code, reached either as a forced redirect or from 个人信息.
 * A code is requested for the shown mobile, and the new password is submitted together with
 * userid, mobile, code and TwoLearnConstant.TOKEN. The result is shown on the submit button's
 * label, not in a toast. Each test builds MainActivity1 through the mainScreen controller, and
 * closeMainScreen destroys it after the test so its event-bus listener does not outlive the test.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.AESUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

/** A user changes the password with an SMS code, from 个人信息 or forced while still on the initial password. */
@RunWith(RobolectricTestRunner.class)
public class EditPasswordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // Runs after every test. It is a no-op when the test never built the main screen.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /**
     * Sets the code, new password and confirmation fields. Empty strings are used to trigger the
     * local checks.
     */
    private static void fill(EditPasswordActivity page, String code, String password, String again) {
        ((EditText) page.findViewById(R.id.auth_code)).setText(code);
        ((EditText) page.findViewById(R.id.new_password)).setText(password);
        ((EditText) page.findViewById(R.id.sure_new_password)).setText(again);
    }

    /**
     * Reads the submit button's label, which is where the server's outcome appears.
     */
    private static String label(EditPasswordActivity page) {
        return ((TextView) page.findViewById(R.id.submit_new_password_tv)).getText().toString();
    }

    @Test
    public void onTheInitialPasswordTheUserIsRemindedAndChangesIt() throws Exception {
        UserBean user = Screens.signIn();
        // The stored password becomes the URL-encoded AES encryption of a fixed string, followed
        // by TwoLearnConstant.ENCRYPT. With this password the main screen opens the password page
        // by itself.
        user.setPassword(URLEncoder.encode(AESUtils.getInstance().encrypt("67db040b8fdd7b33ee421455cf3e8027"), "UTF-8")
                + TwoLearnConstant.ENCRYPT);
        backend.server.answer("rest/note_send_code", "{\"code\":200}");
        backend.server.answer("rest/submit_user_password", "{\"code\":200,\"returnValue\":{\"MSG\":\"密码修改成功，请牢记新密码\"}}");
        // The controller is kept in mainScreen so @After can tear it down.
        MainActivity1 main = (mainScreen = Robolectric.buildActivity(MainActivity1.class).setup()).get();
        Intent redirect = Screens.nextScreen(main);
        assertEquals(EditPasswordActivity.class.getName(), redirect.getComponent().getClassName());

        EditPasswordActivity page = Robolectric.buildActivity(EditPasswordActivity.class, redirect).setup().get();
        // The redirected page opens with a dialog whose message mentions "初始密码". It is dismissed
        // before the form is used.
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(reminder.isShowing());
        assertTrue(shadowOf(reminder).getMessage().toString().contains("初始密码"));
        reminder.dismiss();
        // The phone field is prefilled from the signed-in user's mobile.
        assertEquals("13800000001", ((EditText) page.findViewById(R.id.phone_num)).getText().toString());

        page.findViewById(R.id.btn_getcode).performClick();
        BackendRule.await(() -> "验证码获取成功".equals(Screens.toastText()));
        assertEquals("13800000001", new JSONObject(backend.server.last("rest/note_send_code").body).getString("mobile"));

        fill(page, "362514", "Dangjian2024", "Dangjian2024");
        page.findViewById(R.id.submit_new_password).performClick();
        // The server's MSG replaces the submit button's text on success.
        BackendRule.await(() -> "密码修改成功，请牢记新密码".equals(label(page)));

        JSONObject sent = new JSONObject(backend.server.last("rest/submit_user_password").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("13800000001", sent.getString("mobile"));
        assertEquals("362514", sent.getString("sendcode"));
        assertEquals("Dangjian2024", sent.getString("newpassword"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        // Success does not close the page.
        assertFalse(page.isFinishing());
    }

    @Test
    public void incompleteFormsAreStoppedAndARefusalIsShown() throws Exception {
        Screens.signIn();
        // A code-500 answer is mapped to the fixed label "密码修改失败", not to the server's error text.
        backend.server.answer("rest/submit_user_password", "{\"code\":500,\"error\":\"验证码已过期\",\"returnValue\":null}");
        MainActivity1 main = (mainScreen = Robolectric.buildActivity(MainActivity1.class).setup()).get();
        // The non-forced route: the 我 tab, then 个人信息, then its edit-password entry.
        main.findViewById(R.id.rbMe).performClick();
        main.findViewById(R.id.tv_personal_info).performClick();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, Screens.nextScreen(main)).setup().get();
        info.findViewById(R.id.edit_password).performClick();
        EditPasswordActivity page = Robolectric.buildActivity(EditPasswordActivity.class, Screens.nextScreen(info)).setup().get();

        // An empty code and a mismatched confirmation are both rejected with a toast before any
        // request. The assertNull confirms the server never saw one.
        fill(page, "", "Dangjian2024", "Dangjian2024");
        page.findViewById(R.id.submit_new_password).performClick();
        assertEquals("验证码不能为空", Screens.toastText());
        fill(page, "362514", "Dangjian2024", "Dangjian2025");
        page.findViewById(R.id.submit_new_password).performClick();
        assertEquals("新密码和确认密码必须一致", Screens.toastText());
        assertNull(backend.server.last("rest/submit_user_password"));

        fill(page, "362514", "Dangjian2024", "Dangjian2024");
        page.findViewById(R.id.submit_new_password).performClick();
        BackendRule.await(() -> "密码修改失败".equals(label(page)));
    }
}
