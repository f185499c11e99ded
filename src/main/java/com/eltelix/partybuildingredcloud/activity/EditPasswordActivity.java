/*
 * Lets a signed-in user reset their password with an SMS code. onCreate wires the views, fills the
 * phone field from the application's UserBean, and shows a one-button prompt if the stored
 * password decrypts to the fixed value in pass. Both the get-code button and the submit area go to
 * onClick. The get-code path validates the phone, starts the 120-second timer and posts to
 * NOTE_SEND_CODE; the submit path checks every field and hands a JSON body to submitPassword. The
 * timer locks the code button while counting, and the failure callbacks stop it early. Results
 * appear as toasts or in the submit_new_password_tv label.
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
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.AESUtils;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.RegexUtils;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */

public class EditPasswordActivity extends Activity implements View.OnClickListener {
    private Button btnGetcode;
    private UserBean userBean;
    private EditText phone_num;
    private EditText auth_code;
    private EditText new_password;
    private EditText sure_new_password;
    private RelativeLayout submit_new_password;
    private RelativeLayout editpassword_back;
    private TextView submit_new_password_tv;
    /**
     * Counts down two minutes in one-second steps; each tick disables the code button and shows
     * the whole seconds left, e.g. 119500 ms left gives 119 by integer division. It only ticks
     * after start() in onClick, by which time onCreate has assigned btnGetcode.
     */
    private CountDownTimer timer = new CountDownTimer(120000,1000){
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetcode.setText(millisUntilFinished/1000+"秒后可重发");
            btnGetcode.setEnabled(false);
        }

        // Re-enables the button; the failure callbacks also call this by hand after cancel(),
        // because cancel() alone never runs onFinish and would leave the button disabled with its
        // last countdown text.
        @Override
        public void onFinish() {
            btnGetcode.setEnabled(true);
            btnGetcode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editpassword);
        btnGetcode = (Button) findViewById(R.id.btn_getcode);
        btnGetcode.setOnClickListener(this);
        phone_num = (EditText)findViewById(R.id.phone_num);
        auth_code = (EditText)findViewById(R.id.auth_code);
        new_password = (EditText)findViewById(R.id.new_password);
        sure_new_password = (EditText)findViewById(R.id.sure_new_password);
        submit_new_password = (RelativeLayout)findViewById(R.id.submit_new_password);
        editpassword_back = (RelativeLayout)findViewById(R.id.editpassword_back);
        submit_new_password_tv = (TextView)findViewById(R.id.submit_new_password_tv);
        // Taken from the application object; it must be non-null here because getMobile and
        // getPassword are called on it below.
        userBean  = TwoLearnApplication.getInstance().getUserBean();
        //返回键退出页面
        editpassword_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        submit_new_password.setOnClickListener(this);
        phone_num.setText(userBean.getMobile());
        //如果密码是初始密码 提醒修改密码
        String pass = "670b14728ad9902aecba32e22fa4f6bd";
        try {
            // The stored password is URL-decoded, every match of TwoLearnConstant.ENCRYPT is
            // removed (replaceAll treats it as a regular expression), and the rest is decrypted
            // with AESUtils before comparing with pass; any exception on the way is caught below
            // and simply skips the prompt.
            if (pass.equals(AESUtils.getInstance().decrypt(URLDecoder.decode(userBean.getPassword()).replaceAll(TwoLearnConstant.ENCRYPT, "")))){
                EasyAlertDialogHelper.showOneButtonDiolag(this,"温馨提示","您当前的密码为初始密码，为了您的账号安全，请重置自己的登录密码",getString(R.string.ok),true,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it does not keep updating this activity's button after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Posts the prepared body to SUBMIT_USER_PASSWORD with caching off. A code of 200 shows the
     * MSG from returnValue, or the default text when MSG is absent; any other code shows a failure
     * text, and a network error shows an error text. Every outcome only changes the label and the
     * page stays open; a JSONException while reading returnValue is just logged, leaving the label
     * unchanged.
     */
    private void submitPassword(JSONObject jsonObject) {
        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.SUBMIT_USER_PASSWORD, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200) {
                            try {
                                JSONObject returnValue = JsonUtil.getJSONObjectFromJsonString(response, "returnValue");
                                String status = JsonUtil.getStringValue(returnValue, "MSG", "密码修改成功");
                                submit_new_password_tv.setText(status);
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
        switch (v.getId()){
            case R.id.submit_new_password:
                // newPwd reads the confirmation field and sureNewPwd the first field; since both
                // must be equal before anything is sent, the value posted as newpassword is the
                // same either way. Both are trimmed, so surrounding spaces are neither compared
                // nor sent.
                String newPwd = sure_new_password.getText().toString().trim();
                String sureNewPwd = new_password.getText().toString().trim();

                // Checks run in order: phone, code, both passwords, then equality. The first one
                // that fails shows its toast and returns with no request sent; the phone and code
                // are passed untrimmed, unlike the passwords.
                if(StringUtils.isEmpty(phone_num.getText().toString())){
                    Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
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


                // The body carries the shared token, the user id from UserBean, the phone and code
                // as typed, and the new password; if building it throws, submitPassword is never
                // called.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", TwoLearnConstant.TOKEN);
                    jsonObject.put("userid", userBean.getId());
                    jsonObject.put("mobile", phone_num.getText().toString());
                    jsonObject.put("sendcode", auth_code.getText().toString());
                    jsonObject.put("newpassword", sureNewPwd);

                    submitPassword(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_getcode:
                // Only a number accepted by RegexUtils.isMobileExact starts the countdown and the
                // request; otherwise just a toast is shown.
                if (!RegexUtils.isMobileExact(phone_num.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Started before the request is sent so the button locks at once, blocking
                    // repeat taps while the request is in flight.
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
                                Toast.makeText(EditPasswordActivity.this, "验证码获取成功", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(EditPasswordActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                                // Cancelling and then calling onFinish unlocks the button
                                // immediately, so the user can retry without waiting out the two
                                // minutes.
                                timer.cancel();
                                timer.onFinish();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network error unlocks the button the same way and also writes the
                            // error text into the submit label.
                            timer.cancel();
                            timer.onFinish();
                            Toast.makeText(EditPasswordActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();

                            submit_new_password_tv.setText("网络错误");
                        }
                    });
                    // Caching is off so the response is not kept in Volley's cache.
                    jsonObjectRequest.setShouldCache(false);
                    EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
                }
                break;
        }

    }
}
