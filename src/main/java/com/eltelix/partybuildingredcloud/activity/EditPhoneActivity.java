/*
 * Lets the user change the mobile number stored for their account. initView sets the title bar,
 * creates a DialogHelper and puts a click listener on edit_phone_rl. A tap sends a request only
 * when the typed number differs from UserBean's mobile and passes RegexUtils.isMobileExact.
 * submitData posts the body behind a progress dialog, and every outcome dismisses that dialog:
 * success, server refusal, parse error, non-200 code or network error. After a successful change
 * the activity opens EditPasswordActivity and finishes itself.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.RegexUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneActivity extends BaseActivity {
    private EditText phoneEt;
    private RelativeLayout edit_phone_rl;
    private UserBean userBean;
    private DialogHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("修改手机号", true, -1);
        dialogHelper = new DialogHelper(this);

        edit_phone_rl = (RelativeLayout) findViewById(R.id.edit_phone_rl);
        phoneEt = (EditText) findViewById(R.id.me_phone_et);
        // Read once here; the click handler and submitData share this object, and submitData
        // writes the new mobile into it on success.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        edit_phone_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNo = phoneEt.getText().toString();
                // An unchanged number sends nothing and only writes a debug log, so tapping with
                // the current number does nothing visible.
                if (!phoneNo.equals(userBean.getMobile())) {
                    if (!RegexUtils.isMobileExact(phoneNo)) {
                        KLog.d("电话号码格式不正确", "-------------------------电话号码格式不正确=");
                        dialogHelper.toast("电话号码格式不正确", Toast.LENGTH_SHORT);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("token", TwoLearnConstant.TOKEN);
                        jsonObject.put("userid", userBean.getId());
                        jsonObject.put("mobile", phoneNo);
                        // The endpoint is passed in, so submitData itself is not tied to the
                        // mobile endpoint.
                        submitData(jsonObject,TwoLearnConstant.SUBMIT_USER_MOBILE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    KLog.d("hasFocus", "-------------------------hasFocus=");
                }
            }
        });
    }

    /**
     * Success needs both a 200 code and a STATUS of "1" inside returnValue; a 200 with any other
     * STATUS shows the server's MSG instead. optString returns an empty string for a missing key,
     * so a missing STATUS counts as a refusal and a missing MSG gives an empty toast.
     */
    private void submitData(JSONObject jsonObject, String urlStr) {
        dialogHelper.showProgressDialog("提交中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlStr, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int code = JsonUtil.getIntValue(response, "code", "-1");
                if (code == 200) {
                    try {
                        JSONObject returnValue = JsonUtil.getJSONObjectFromJsonString(response, "returnValue");
                        String status = returnValue.optString("STATUS");
                        String msg = returnValue.optString("MSG");
                        if ("1".equals(status)) {
                            // The number is read from the field at response time and stored in the
                            // shared UserBean, so later reads of the application's UserBean see it
                            // without a reload.
                            userBean.setMobile(phoneEt.getText().toString());
                            dialogHelper.dismissProgressDialog();
                            dialogHelper.toast("提交成功", Toast.LENGTH_SHORT);
                            // Goes straight on to EditPasswordActivity and closes this page, so
                            // Back from there does not return here.
                            startActivity(new Intent(EditPhoneActivity.this,EditPasswordActivity.class));
                            finish();
                        } else {
                            dialogHelper.dismissProgressDialog();
                            dialogHelper.toast(msg, Toast.LENGTH_SHORT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialogHelper.toast("提交失败", Toast.LENGTH_SHORT);
                        dialogHelper.dismissProgressDialog();
                    }
                } else {
                    dialogHelper.dismissProgressDialog();
                    dialogHelper.toast("提交失败", Toast.LENGTH_SHORT);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialogHelper.dismissProgressDialog();
                dialogHelper.toast("网络异常", Toast.LENGTH_SHORT);
            }
        });
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
