/*
 * Shows one work-log entry together with its author's profile. onCreate inflates the layout,
 * registers with the default EventBus and calls initView, which sets the title bar and hands off
 * to assignViews. assignViews binds the views, reads the log and person ids from the launching
 * intent and calls getData. getData posts those ids with the token and, on a 200 reply, fills the
 * date, hours, work text, name, unit, position and avatar. An UPDATE_DAILYWORK_LOGLIST event
 * reruns getData, so the screen refetches after the log list changes.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.ClickShowMoreLayout;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchLogDetailActivity extends BaseActivity {
    private DialogHelper dialogHelper;
    private String TAG = "SearchLogDetailActivity";
    private TextView mLogDetailDate,tv_name,tv_unit;
    private TextView mLogDetailSpendtime;
    private TextView mLogDetailSpecialwork;
    private TextView mLogDetailPlanwork;
    private CircleImageView user_img;
    private ClickShowMoreLayout tv_position;
    /**
     * Read from the intent extras "LogId" and "PersonId" and sent as diaryLogId and uid by every
     * getData call, so they must be set before any fetch.
     */
    private String logId,PersonId;
    private EventBus eventBus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_log_detail);
        eventBus = EventBus.getDefault();
        // Registering is what lets onEventMainThread receive update commands, and it stays active
        // until onDestroy.
        eventBus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity; without it, events would keep
        // reaching a destroyed screen and refetch into views no longer shown.
        eventBus.unregister(this);
    }

    /**
     * EventBus calls this on the main thread, so getData's handler may update views directly;
     * commands other than UPDATE_DAILYWORK_LOGLIST are ignored.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS commands) {
        switch (commands) {
            case UPDATE_DAILYWORK_LOGLIST:
                getData();
                 break;
        }
    }

    @Override
    public void initView(){
        super.initView();
        setTitleBar("日志详情",true,-1);
        assignViews();
    }

    private void assignViews() {
        dialogHelper = new DialogHelper(this);
        mLogDetailDate = (TextView)findViewById(R.id.log_detail_date);
        mLogDetailSpendtime = (TextView)findViewById(R.id.log_detail_spendtime);
        mLogDetailSpecialwork = (TextView)findViewById(R.id.log_detail_specialwork);
        mLogDetailPlanwork = (TextView)findViewById(R.id.log_detail_planwork);
        user_img = (CircleImageView)findViewById(R.id.user_img);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        tv_position = (ClickShowMoreLayout)findViewById(R.id.tv_position);
        // The extras are read before getData because the request body is built from these fields.
        logId = getIntent().getStringExtra("LogId");
        PersonId = getIntent().getStringExtra("PersonId");
        getData();
    }
    private void getData(){
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes the key when the value is null, so a missing id is left out of the
            // body instead of being sent as null.
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("diaryLogId",logId);
            jsonObject.put("uid",PersonId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both the success and the error listener cancel this toast, so either outcome closes it.
        showProgressToast("获取数据中...", R.color.main_tab_selected_color);
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        // 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(1, TwoLearnConstant.GET_LOG_DETAIL_ANDUSER, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG, "response:" + response.toString());
                        cancelProgressToast();
                        try {
                            // Any code other than 200, or a null returnValue, leaves the views
                            // unchanged and shows the user no message.
                            if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                                if(!response.isNull("returnValue")){
                                    JSONObject returnValue = response.getJSONObject("returnValue");
                                    // optString yields an empty string for absent keys, so a
                                    // missing field shows as a blank or a bare label instead of
                                    // throwing.
                                    String WorkHours = returnValue.optString("WorkHours");
                                    String SpecificWorkContent = returnValue.optString("SpecificWorkContent");
                                    String UserName = returnValue.optString("UserName");
                                    String UnitName = returnValue.optString("UnitName");
                                    String Position = returnValue.optString("Position");
                                    String UserImage =returnValue.optString("UserImage");
                                    mLogDetailDate.setText(returnValue.optString("WhichDay"));
                                    mLogDetailSpendtime.setText(WorkHours+"小时");
                                    mLogDetailSpecialwork.setText(SpecificWorkContent);
                                    mLogDetailPlanwork.setText(returnValue.optString("PlannedWorkContent"));
                                    //设置用户信息
                                    tv_name.setText("姓名："+UserName);
                                    tv_unit.setText("单位名称："+UnitName);
                                    tv_position.setText("职务："+Position);
                                    // The avatar URL is the download base plus the returned image
                                    // path; with an empty UserImage, only the base is requested.
                                    ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + UserImage, user_img);
                                }

                            }
                        } catch (JSONException je) {
                            // Reached when returnValue is present but is not a JSON object; the
                            // error is only logged and the views stay as they were.
                            je.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                // Network and HTTP failures both end here; a generic toast is shown and no retry
                // is made.
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
            }
        });
        // Caching is off so a refetch triggered by an update event reads the server's current data
        // rather than a cached reply.
        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);
    }
}
