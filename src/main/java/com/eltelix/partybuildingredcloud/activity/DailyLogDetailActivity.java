/*
 * Shows one daily work log, fetched from the server by its id, and lets the user open the log
 * editor when the server says the log is editable. onCreate registers with EventBus and calls
 * initView, which sets the title bar and then calls assignViews. assignViews binds the views,
 * reads the "LogId" extra and makes the first request through getData. getData fills the four text
 * views and keeps the hours and work text in fields. rl_more_click forwards those fields to
 * LogWriteActivity, and an UPDATE_DAILYWORK_LOGLIST event fetches the log again.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyLogDetailActivity extends BaseActivity {
    private TextView        mLogDetailDate;
    private TextView        mLogDetailSpendtime;
    private TextView        mLogDetailSpecialwork;
    private TextView        mLogDetailPlanwork;
    private DialogHelper dialogHelper;
    private String TAG = "DailyLogDetailActivity";
    private String logId;
    private EventBus eventBus = null;
    private String workHours;
    private String specificWork;

    private void assignViews() {
        dialogHelper = new DialogHelper(this);
        mLogDetailDate = (TextView) findViewById(R.id.log_detail_date);
        mLogDetailSpendtime = (TextView) findViewById(R.id.log_detail_spendtime);
        mLogDetailSpecialwork = (TextView) findViewById(R.id.log_detail_specialwork);
        mLogDetailPlanwork = (TextView) findViewById(R.id.log_detail_planwork);
        // The id must be read before getData runs, because getData sends it as "diaryLogId" and
        // reuses it on every later fetch.
        logId =getIntent().getStringExtra("LogId");
        getData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log_detail);
        eventBus = EventBus.getDefault();
        // Registration here is paired with the unregister in onDestroy, so the bus stops
        // delivering commands to a finished activity.
        eventBus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * EventBus calls this on the main thread because of the method name, which getData needs
     * because it shows a progress toast and its replies write to views.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS command) {
        switch (command) {
            case UPDATE_DAILYWORK_LOGLIST:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The title bar starts with no right-side action (-1); the "修改" action is added only after
        // a reply reports IsCanEdit.
        setTitleBar("日志详情", true, -1);
        assignViews();

    }

    private void getData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("diaryLogId", logId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressToast("获取数据中...", R.color.main_tab_selected_color);
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_DIARYLOG_DETAIL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG, "response:" + response.toString());
                        cancelProgressToast();
                        try {
                            // The code defaults to -1 when it is missing, so any reply without
                            // code 200 leaves the views unchanged and shows no message.
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200) {
                                if (!response.isNull("returnValue")) {
                                    JSONObject returnValue = response.getJSONObject("returnValue");
                                    // These two values are kept in fields because rl_more_click
                                    // forwards them; before the first successful reply they are
                                    // null.
                                    workHours = returnValue.optString("WorkHours");
                                    specificWork = returnValue.optString("SpecificWorkContent");
                                    mLogDetailDate.setText(returnValue.optString("WhichDay"));
                                    // A WorkHours of "8" is shown as "8小时"; optString returns ""
                                    // for a missing key, which shows just "小时".
                                    mLogDetailSpendtime.setText(workHours+"小时");
                                    mLogDetailSpecialwork.setText(specificWork);
                                    mLogDetailPlanwork.setText(returnValue.optString("PlannedWorkContent"));

                                    // optBoolean is false when IsCanEdit is missing, so only an
                                    // explicit true replaces the title bar with one that carries
                                    // the "修改" action.
                                    if (returnValue.optBoolean("IsCanEdit")){
                                        setTitleBar("日志详情", true, "修改");
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                dialogHelper.toast(getString(R.string.toast_please_check_network), 0);
            }
        });

        // Caching is off, so the fetch made after an update event gets the current log rather than
        // a stored reply.
        request.setShouldCache(false);

        EduVolleyManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Uses the same keys ("logId", "workHours", "specificWork") that DailyWorkOnsiteActivity sends
     * to LogWriteActivity for uncommitted logs.
     */
    public void rl_more_click(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("logId",logId);
        bundle.putString("workHours",workHours);
        bundle.putString("specificWork",specificWork);
        nextActivity(LogWriteActivity.class,bundle);
    }
}
