/*
 * Resets a password by account name and phone number, confirmed with an SMS code. onCreate only
 * wires the views, and onClick handles both the get-code button and the submit area. The get-code
 * path validates the phone, starts the 120-second timer and posts to NOTE_SEND_CODE. The submit
 * path checks each field in turn and passes a JSON body to submitPassword, which posts to
 * FINDPASSWORD. The timer locks the code button during the countdown and is stopped early when the
 * code request fails; no UserBean is read, and a confirmed reset closes the page.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.RegexUtils;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends Activity implements View.OnClickListener {
    private EditText account_num;
    private EditText phone_num;
    private EditText auth_code;
    private EditText new_password;
    private EditText sure_new_password;
    private RelativeLayout submit_new_password;
    private RelativeLayout editpassword_back;
    private TextView submit_new_password_tv;
    private Button btnGetcode;
    /**
     * Two-minute countdown in one-second steps that disables the code button and shows the seconds
     * left, e.g. 61000 ms left gives 61. It first ticks after start() in onClick, by which time
     * btnGetcode is set.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetcode.setText(millisUntilFinished / 1000 + "秒后可重发");
            btnGetcode.setEnabled(false);
        }

        // Re-enables the button; the failure paths call this by hand after cancel(), since
        // cancel() alone never runs onFinish.
        @Override
        public void onFinish() {
            btnGetcode.setEnabled(true);
            btnGetcode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        btnGetcode = (Button) findViewById(R.id.btn_getcode);
        btnGetcode.setOnClickListener(this);
        account_num = (EditText) findViewById(R.id.account_num);
        phone_num = (EditText) findViewById(R.id.phone_num);
        auth_code = (EditText) findViewById(R.id.auth_code);
        new_password = (EditText) findViewById(R.id.new_password);
        sure_new_password = (EditText) findViewById(R.id.sure_new_password);
        submit_new_password = (RelativeLayout) findViewById(R.id.submit_new_password);
        editpassword_back = (RelativeLayout) findViewById(R.id.editpassword_back);
        submit_new_password_tv = (TextView) findViewById(R.id.submit_new_password_tv);
        //返回键退出页面
        editpassword_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The get-code button was registered above; both it and this area go to onClick, which
        // tells them apart by view id.
        submit_new_password.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it does not keep calling into this activity's button after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Posts to FINDPASSWORD with caching off. Success needs a 200 code and a STATUS of "1" in
     * returnValue; it then toasts and finishes the page. A 200 with any other STATUS toasts the
     * server's MSG, which is empty if missing because optString returns an empty string. A
     * different code or a network error only changes the label, and a JSONException while reading
     * returnValue is just logged.
     */
    private void submitPassword(JSONObject jsonObject) {
        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.FINDPASSWORD, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200) {
                            try {
                                JSONObject returnValue = JsonUtil.getJSONObjectFromJsonString(response, "returnValue");
                                String status = returnValue.optString("STATUS");
                                String msg = returnValue.optString("MSG");
                                if ("1".equals(status)) {
                                    Toast.makeText(ForgetPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            submit_new_password_tv.setText("密码修改失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                submit_new_password_tv.setText("网络错误");
            }
        });
        jsonRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonRequest);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_new_password:
                // newPwd comes from the confirmation field and sureNewPwd from the first one; they
                // must match before sending, so the posted newpassword is the same either way.
                // Both are trimmed before checking and sending.
                String newPwd = sure_new_password.getText().toString().trim();
                String sureNewPwd = new_password.getText().toString().trim();
                // Checks run in order: account, phone, code, both passwords, then equality. The
                // first failure toasts and returns with nothing sent; on this path the account and
                // phone are only checked for emptiness, not with RegexUtils.
                if (StringUtils.isEmpty(account_num.getText().toString())) {
                    Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(phone_num.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(auth_code.getText().toString())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(sureNewPwd)) {
                    Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!newPwd.equals(sureNewPwd)) {
                    Toast.makeText(this, "新密码和确认密码必须一致", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Unlike the get-code body, this one carries the account, phone and code as typed
                // plus the new password; if building it throws, submitPassword is never called.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", TwoLearnConstant.TOKEN);
                    jsonObject.put("account", account_num.getText().toString());
                    jsonObject.put("mobile", phone_num.getText().toString());
                    jsonObject.put("sendcode", auth_code.getText().toString());
                    jsonObject.put("newpassword", sureNewPwd);

                    submitPassword(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_getcode:
                // Only the phone field is checked here, so a code can be requested while the
                // account is still empty.
                if (!RegexUtils.isMobileExact(phone_num.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Started before sending so the button locks at once, and repeat taps cannot
                    // queue more code requests during the countdown.
                    timer.start();
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("token", TwoLearnConstant.TOKEN);
                        jsonObject1.put("mobile", phone_num.getText());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.NOTE_SEND_CODE, jsonObject1, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200) {
                                Toast.makeText(ForgetPasswordActivity.this, "验证码获取成功", Toast.LENGTH_SHORT).show();

                            } else {
                                // Cancelling and then calling onFinish unlocks the button right
                                // away, so the user can retry without waiting out the two minutes.
                                timer.cancel();
                                timer.onFinish();
                                Toast.makeText(ForgetPasswordActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network error unlocks the button the same way and also shows the
                            // error text in the submit label.
                            Toast.makeText(ForgetPasswordActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                            timer.cancel();
                            timer.onFinish();
                            submit_new_password_tv.setText("网络错误");
                        }
                    });
                    jsonObjectRequest.setShouldCache(false);
                    EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
                }
                break;
        }

    }
}
