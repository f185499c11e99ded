/*
 * Opens one work task. It reads the TaskId extra passed by the list screen, posts it with the
 * token to the detail endpoint and, on a 200 reply, fills the title, start time, end time and
 * content views. Any other reply leaves the views unchanged, and a network error also shows a
 * toast.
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
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作任务详情界面
 */
public class WorkTaskDetailActivity extends BaseActivity {
    private String TAG = WorkTaskDetailActivity.class.getSimpleName();
    private DialogHelper dialogHelper;

    private TextView mWorktaskDetailTitle;
    private TextView mWorktaskDetailStarttime;
    private TextView mWorktaskDetailEndtime;
    private TextView mWorktaskDetailContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_task_detail);
        // setContentView comes first so that assignViews can find the four text views.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("工作任务详情", true, -1);
        assignViews();
    }

    private void assignViews() {
        dialogHelper = new DialogHelper(this);
        mWorktaskDetailTitle = (TextView) findViewById(R.id.worktask_detail_title);
        mWorktaskDetailStarttime = (TextView) findViewById(R.id.worktask_detail_starttime);
        mWorktaskDetailEndtime = (TextView) findViewById(R.id.worktask_detail_endtime);
        mWorktaskDetailContent = (TextView) findViewById(R.id.worktask_detail_content);
        // Put by WorkTaskActivity as a string. It is read once here, and the request goes out as
        // soon as the views are found.
        String taskId = getIntent().getStringExtra("TaskId");
        getData(taskId);
    }

    private void getData(String taskId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("taskId", taskId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_WORKTASK_DETAIL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "response:" + response.toString());
                try {
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                        // A 200 reply without returnValue leaves the views as the layout set them.
                        if (response.isNull("returnValue")) {
                            return;
                        }
                        // A returnValue that is not an object throws here and is caught below, so
                        // nothing is shown.
                        JSONObject object = response.getJSONObject("returnValue");
                        // optString gives an empty string for a missing field, so one absent field
                        // blanks only its own view and does not stop the others.
                        mWorktaskDetailTitle.setText(object.optString("TaskTitle"));
                        mWorktaskDetailStarttime.setText(object.optString("StartTime"));
                        mWorktaskDetailEndtime.setText(object.optString("EndTime"));
                        mWorktaskDetailContent.setText(object.optString("TaskContent"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a toast is shown; nothing retries the request, so the views stay as the
                // layout set them.
                dialogHelper.toast(getString(com.eltelix.partybuildingredcloud.R.string.toast_please_check_network), Toast.LENGTH_SHORT);
            }
        });
        // Skips Volley's response cache so the detail is always fetched from the server.
        loginRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(loginRequest);
    }
}
