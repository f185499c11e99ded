/*
 * Loads one summary by the SummaryId extra and shows its type, year, quarter or month, and text.
 * getData posts the id; its success callback stores the returned fields and fills the views, and
 * those stored fields are what rl_more_click forwards to SummarizeWriteActivity. The edit label is
 * added to the title bar only when the response sets IsCanEdit. The screen reloads when an
 * UPDATE_DAILYWORK_SUMMARIZELIST event arrives, so it reflects edits made elsewhere.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeDetailActivity extends BaseActivity {

    private String TAG = "SummarizeDetailActivity";

    private TextView mSummarizeTypeTv;
    private TextView mSummarizeYearTv;
    private TextView mSummarizeContent;
    private TextView mSummarizeQuarterTv;
    private TextView mSummarizeMonthTv;
    private LinearLayout mSummarizeTypeRl;
    private LinearLayout mSummarizeYearRl;
    private LinearLayout mSummarizeQuarterRl;
    private LinearLayout mSummarizeMonthRl;

    private DialogHelper dialogHelper;
    private EventBus eventBus;

    /**
     * Label tables indexed by value minus one; type 2 shows type[1], and a monthly summary with
     * value 3 shows month[2].
     */
    private String[] type = {"年度总结", "季度总结", "月度总结"};
    private String[] quarter = {"一季度", "二季度", "三季度", "四季度"};
    private String[] month = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};


    /**
     * Set from the intent in assignViews and sent with every request.
     */
    private String summaryId;
    /**
     * These four are filled by each successful response and hold their defaults until the first
     * one arrives.
     */
    private int summaryType;
    private String whichYear;
    private String summaryContent;
    private int quarterOrMonthVal;

    /**
     * 初始化视图并加载数据
     */
    private void assignViews() {
        dialogHelper = new DialogHelper(this);

        mSummarizeTypeRl = (LinearLayout) findViewById(R.id.summarize_type_rl);
        mSummarizeTypeTv = (TextView) findViewById(R.id.summarize_type_tv);
        mSummarizeYearRl = (LinearLayout) findViewById(R.id.summarize_year_rl);
        mSummarizeYearTv = (TextView) findViewById(R.id.summarize_year_tv);
        mSummarizeQuarterRl = (LinearLayout) findViewById(R.id.summarize_quarter_rl);
        mSummarizeQuarterTv = (TextView) findViewById(R.id.summarize_quarter_tv);
        mSummarizeMonthRl = (LinearLayout) findViewById(R.id.summarize_month_rl);
        mSummarizeMonthTv = (TextView) findViewById(R.id.summarize_month_tv);
        mSummarizeContent = (TextView) findViewById(R.id.summarize_content);

        // The id must be read before getData, since the request sends it.
        summaryId = getIntent().getStringExtra("SummaryId");
        getData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summarize_detail);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    public void onEventMainThread(TwoLearnConstant.COMMANDS commands) {
        switch (commands) {
            case UPDATE_DAILYWORK_SUMMARIZELIST:
                // Refetches after an edit elsewhere, which also refreshes the values rl_more_click
                // forwards.
                getData();
                break;
        }
    }

    public void rl_more_click(View v) {
        // Passes the values from the last successful load so the write screen opens prefilled.
        Bundle extras = new Bundle();
        extras.putString("summaryId", summaryId);
        extras.putInt("summaryType", summaryType);
        extras.putString("whichYear", whichYear);
        extras.putString("summaryContent", summaryContent);
        extras.putInt("quarterOrMonthVal", quarterOrMonthVal);

        nextActivity(SummarizeWriteActivity.class, extras);

    }

    @Override
    public void initView() {
        super.initView();
        // Starts without an action label; the response switches it to the edit label when editing
        // is allowed.
        setTitleBar("总结详情", true, "");
        assignViews();
    }

    /**
     * 获取数据
     */
    private void getData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("summaryId", summaryId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The progress toast is cancelled in both the success and the error callbacks.
        showProgressToast("获取数据中...", R.color.main_tab_selected_color);
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());

        JsonObjectRequest jsonObjGetRequest1 = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_SUMMARIZE_DETAIL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG, "response:" + response.toString());
                        cancelProgressToast();
                        try {
                            int code2 = JsonUtil.getIntValue(response, "code", "-1");
                            if (code2 == 200) {
                                if (!response.isNull("returnValue")) {
                                    JSONObject jsonObject = response.getJSONObject("returnValue");

                                    // optInt and optString return 0 or an empty string for missing
                                    // fields instead of throwing.
                                    summaryType = jsonObject.optInt("SummaryTypeId");
                                    whichYear = jsonObject.optString("WhichYear");
                                    summaryContent = jsonObject.optString("SummaryContent");
                                    quarterOrMonthVal = jsonObject.optInt("QuarterOrMonthVal");

                                    mSummarizeTypeTv.setText(type[summaryType - 1]);
                                    mSummarizeYearTv.setText(whichYear);
                                    // Annual (1) hides both period rows, quarterly (2) shows only
                                    // the quarter row, and monthly (3) shows only the month row;
                                    // any other value leaves their visibility unchanged.
                                    switch (summaryType) {
                                        case 1:
                                            mSummarizeQuarterRl.setVisibility(View.GONE);
                                            mSummarizeMonthRl.setVisibility(View.GONE);
                                            break;
                                        case 2:
                                            mSummarizeQuarterRl.setVisibility(View.VISIBLE);
                                            mSummarizeQuarterTv.setText(quarter[quarterOrMonthVal - 1]);
                                            mSummarizeMonthRl.setVisibility(View.GONE);
                                            break;
                                        case 3:
                                            mSummarizeQuarterRl.setVisibility(View.GONE);
                                            mSummarizeMonthRl.setVisibility(View.VISIBLE);
                                            mSummarizeMonthTv.setText(month[quarterOrMonthVal - 1]);
                                            break;
                                    }
                                    mSummarizeContent.setText(summaryContent);

                                    // A missing IsCanEdit counts as false, so the title bar keeps
                                    // no action label.
                                    if (jsonObject.optBoolean("IsCanEdit")) {
                                        setTitleBar("总结详情", true, "修改");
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
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);

            }
        }
        );

        // Caching is off so a reload after an edit always returns the server's current copy.
        jsonObjGetRequest1.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjGetRequest1);
    }

}
