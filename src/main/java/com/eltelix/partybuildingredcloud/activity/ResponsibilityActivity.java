/*
 * Shows the signed-in user's name, position and responsibility text. onCreate calls initView,
 * which sets the title bar and calls assignViews. assignViews creates the dialog helper, reads the
 * user bean, binds three text views and calls getData. getData posts the token and the user's
 * gbuid, then fills the views from returnValue.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.widget.TextView;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职能职责
 */

public class ResponsibilityActivity extends BaseActivity {

    /**
     * Tag passed to KLog for the request body and response logs.
     */
    private String TAG = "WorkTaskDetailActivity";

    private DialogHelper dialogHelper;

    private TextView mResponsibilityName;
    private TextView mResponsibilityDuty;
    private TextView mResponsibilityContent;

    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsibility);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("职能职责", true, -1);
        assignViews();
    }

    private void assignViews() {
        dialogHelper = new DialogHelper(this);
        // When the application has no user bean, getData returns without sending anything and the
        // views stay as laid out.
        userBean=TwoLearnApplication.getInstance().getUserBean();
        mResponsibilityName= (TextView) findViewById(R.id.responsibility_name);
        mResponsibilityDuty= (TextView) findViewById(R.id.responsibility_duty);
        mResponsibilityContent= (TextView) findViewById(R.id.responsibility_content);

        getData();
    }

    /**
     * 获得数据
     */
    private void getData(){
        if(userBean==null)
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            // The request is keyed by getGbuid rather than getId.
            jsonObject.put("uid",userBean.getGbuid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG,"jsonObject:"+jsonObject.toString());

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_RESPONSIBILITY, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG,"response:"+response.toString());
                        try {
                            // A code other than 200, or a null returnValue, leaves the views
                            // unchanged. optString gives "" for a missing key, so one absent field
                            // blanks only its own view.
                            int code= JsonUtil.getIntValue(response,"code","-1");
                            if(code==200){
                                if (response.isNull("returnValue"))
                                    return;
                                JSONObject jsonObject=response.getJSONObject("returnValue");

                                mResponsibilityName.setText(jsonObject.optString("UserName"));
                                mResponsibilityDuty.setText(jsonObject.optString("Position"));
                                mResponsibilityContent.setText(jsonObject.optString("Responsibility"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only shows a toast through the dialog helper and sends no
                // retry.
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
            }
        });

        //加载数据时不加载缓存文件
        jsonObjRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjRequest);
    }
}
