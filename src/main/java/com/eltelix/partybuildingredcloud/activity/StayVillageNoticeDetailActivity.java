/*
 * Shows one notice's title, time and HTML content, fetched by a single POST request sent while the
 * screen is set up. initView calls assignViews, which binds the three text views and then calls
 * getData with the ID extra from the starting intent and the signed-in user's id. The request is
 * sent only when the application holds a user bean with a non-null id; otherwise the fields stay
 * empty. A progress toast covers the request and is cancelled by both the success listener and the
 * error listener.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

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
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StayVillageNoticeDetailActivity extends BaseActivity {

    private TextView mStayvillageNoticeTitle;
    private TextView mStayvillageNoticeTime;
    private TextView mStayvillageNoticeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stayvillage_notice_detail);
        initView();
    }
    @Override
    public void initView() {
        super.initView();
        setTitleBar("通知公告详情", true, -1);
        assignViews();
    }
    private void assignViews() {
        mStayvillageNoticeTitle = (TextView)findViewById(R.id.stayvillage_notice_title);
        mStayvillageNoticeTime = (TextView)findViewById(R.id.stayvillage_notice_time);
        mStayvillageNoticeContent = (TextView)findViewById(R.id.stayvillage_notice_content);

        UserBean userBean = TwoLearnApplication.getInstance().getUserBean();
        if (userBean != null && userBean.getId() != null ) {
            // The ID extra is the string put by the list screen's item click; it is sent as
            // noticeid.
            getData(getIntent().getStringExtra("ID"),userBean.getId());
        }

    }

    private void getData(String id,String userId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("noticeid", id);
            jsonObject.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request is queued. Each listener cancels it first, so the toast ends
        // whether parsing succeeds or not.
        showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.CET_STAYVLILLAGE_NOTICE_DETAIL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d("---response", "response:" + response.toString());
                        cancelProgressToast();
                        try {
                            if (com.eltelix.partybuildingredcloud.util.JsonUtil.getIntValue(response, "code", "-1") == 200
                                    ) {
                                // A null returnValue leaves all three fields unset.
                                if (!response.isNull("returnValue")) {
                                    // getJSONObject throws if returnValue is not an object, which
                                    // jumps to the catch with nothing shown.
                                    JSONObject mJSONArrays = response.getJSONObject("returnValue");
                                    // optString gives an empty string for a missing key, so a
                                    // partial record still fills the other fields.
                                    mStayvillageNoticeTitle.setText(mJSONArrays.optString("TITLE"));
                                    mStayvillageNoticeTime.setText(mJSONArrays.optString("TIME"));
                                    // Only CONTENT is parsed as HTML; title and time are shown as
                                    // plain text.
                                    mStayvillageNoticeContent.setText(Html.fromHtml(mJSONArrays.optString("CONTENT")));
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is displayed; only the progress toast is cleared.
                cancelProgressToast();
            }
        });
        // Caching is off so reopening a notice fetches it again.
        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);

    }
}
