/*
 * Covers resetting a forgotten password from the login screen's link. The page checks the mobile
 * before sending an SMS code, and checks account, code and matching passwords before posting to
 * rest/findpassword with TwoLearnConstant.TOKEN. STATUS "1" shows "密码修改成功" and closes the page.
 * Any other status toasts the server's MSG and leaves the page open. open() builds the login
 * screen, taps the link and builds whatever screen that starts.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the login screen a user resets a forgotten password with a code sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Also asserts that the link leads to ForgetPasswordActivity before building it.
     */
    private ForgetPasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.find_pswd).performClick();
        Intent next = Screens.nextScreen(login);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
    }

    /**
     * Fills all five fields. Account and mobile are separate inputs, both sent to the server.
     */
    private static void fill(ForgetPasswordActivity page, String account, String mobile, String code, String password, String again) {
        ((EditText) page.findViewById(R.id.account_num)).setText(account);
        ((EditText) page.findViewById(R.id.phone_num)).setText(mobile);
        ((EditText) page.findViewById(R.id.auth_code)).setText(code);
        ((EditText) page.findViewById(R.id.new_password)).setText(password);
        ((EditText) page.findViewById(R.id.sure_new_password)).setText(again);
    }

    /** Taps the button and returns the toast it leads to. */
    private static String submit(ForgetPasswordActivity page) {
        page.findViewById(R.id.submit_new_password).performClick();
        // The toast is read right after the click, with no waiting, so this suits only the local
        // checks that fail before any request.
        return Screens.toastText();
    }

    @Test
    public void aCodeSentBySmsResetsThePassword() throws Exception {
        backend.server.answer("rest/note_send_code", "{\"code\":200}");
        backend.server.answer("rest/findpassword", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\",\"MSG\":\"\"}}");
        ForgetPasswordActivity page = open();

        ((EditText) page.findViewById(R.id.phone_num)).setText("13800000001");
        // After a code is sent, the button is disabled and counts down with the text "…秒后可重发".
        Button getCode = page.findViewById(R.id.btn_getcode);
        getCode.performClick();
        BackendRule.await(() -> "验证码获取成功".equals(Screens.toastText()));
        assertEquals("13800000001", new JSONObject(backend.server.last("rest/note_send_code").body).getString("mobile"));
        assertTrue(getCode.getText().toString().endsWith("秒后可重发"));
        assertFalse(getCode.isEnabled());

        fill(page, "13800000001", "13800000001", "362514", "Dangjian2024", "Dangjian2024");
        page.findViewById(R.id.submit_new_password).performClick();
        // On STATUS "1" the page finishes, so the test waits for that before reading the request.
        BackendRule.await(() -> page.isFinishing());

        JSONObject sent = new JSONObject(backend.server.last("rest/findpassword").body);
        assertEquals("13800000001", sent.getString("account"));
        assertEquals("13800000001", sent.getString("mobile"));
        assertEquals("362514", sent.getString("sendcode"));
        assertEquals("Dangjian2024", sent.getString("newpassword"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        assertEquals("密码修改成功", Screens.toastText());
    }

    @Test
    public void incompleteFormsAreStoppedAndARefusalKeepsThePageOpen() throws Exception {
        // STATUS "0" with a MSG is a refusal, and the MSG is shown as the toast.
        backend.server.answer("rest/findpassword", "{\"code\":200,\"returnValue\":{\"STATUS\":\"0\",\"MSG\":\"验证码错误\"}}");
        ForgetPasswordActivity page = open();

        ((EditText) page.findViewById(R.id.phone_num)).setText("1380000");
        page.findViewById(R.id.btn_getcode).performClick();
        assertEquals("请输入正确的手机号", Screens.toastText());
        fill(page, "", "13800000001", "362514", "Dangjian2024", "Dangjian2024");
        assertEquals("账号不能为空", submit(page));
        fill(page, "13800000001", "13800000001", "", "Dangjian2024", "Dangjian2024");
        assertEquals("验证码不能为空", submit(page));
        fill(page, "13800000001", "13800000001", "362514", "Dangjian2024", "Dangjian2025");
        assertEquals("新密码和确认密码必须一致", submit(page));
        // None of the four invalid attempts produced a request.
        assertNull(backend.server.last("rest/note_send_code"));
        assertNull(backend.server.last("rest/findpassword"));

        fill(page, "13800000001", "13800000001", "111111", "Dangjian2024", "Dangjian2024");
        page.findViewById(R.id.submit_new_password).performClick();
        BackendRule.await(() -> "验证码错误".equals(Screens.toastText()));
        // After a refusal the user can correct the form on the same page.
        assertFalse(page.isFinishing());
    }
}
