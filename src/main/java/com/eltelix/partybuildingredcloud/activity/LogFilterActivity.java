/*
 * Shows one person's work logs as a paged list fetched by POST from GET_LOG_FILTER, filtered by an
 * optional keyword and a start and end date. assignViews reads the optional gbuid extra, wires the
 * views and loads page one. refreshListData resets paging and clears the list, and updataList
 * sends the next page, whose rows the reply listener adds to the adapter. A requestGeneration
 * counter, raised by each refresh, lets replies to requests sent before the latest refresh be
 * dropped. With a gbuid extra the list is that person's and a tap opens SearchLogDetailActivity;
 * without one it is the signed-in user's and a tap opens either the detail or the edit screen.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DailyWorkOnsiteAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.WheelPicker.picker.DatePicker;
import com.eltelix.partybuildingredcloud.ui.WithDeleteEditText;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogFilterActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LogFilterActivity";
    /**
     * 返回
     */
    private ImageView backTv;
    /**
     * 搜索
     */
    private TextView searchTv;
    /**
     * 搜索项
     */
    private WithDeleteEditText searchInputTv;
    /**
     * 开始日期
     */
    private LinearLayout countyLl;
    private TextView conuntyNameTv;
    /**
     * 尾部日期
     */
    private LinearLayout townsLl;
    private TextView townsNameTv;
    //列表
    private UltimateRecyclerView mLogContent;

    private DailyWorkOnsiteAdapter dailyWorkOnsiteAdapter;

    /**
     * Next page number to send. updataList posts it and then increments it, so after a refresh
     * page 1 goes out and this holds 2; the first load-more then sends 2 and leaves 3.
     */
    private volatile int pageno = 1;

    private volatile int pagesize = 10;
    /**
     * Raised only by refreshListData. Load-more requests reuse the current value, so a page
     * requested before a refresh is discarded when its reply arrives after that refresh.
     */
    private int requestGeneration;
    /**
     * keyWords changes only when the search button applies it, but startTime and endTime change as
     * soon as a date is picked. A load-more that runs after a pick therefore already sends the new
     * date, before search is tapped.
     */
    private String keyWords = "";
    private String startTime = "";
    private String endTime = "";
    private DialogHelper dialogHelper;
    private UserBean userBean;

    //日志人员ID
    private String gbuid;

    /**
     * Today's date, taken once in assignViews; both pickers open on it. month comes from
     * Calendar.MONTH, which counts from zero.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;


    private void assignViews() {
        // The person search screen passes the chosen user's UserId under this key. When it is
        // absent the screen lists the signed-in user's own logs.
        gbuid = getIntent().getStringExtra("gbuid");
        userBean = TwoLearnApplication.getInstance().getUserBean();
        dialogHelper = new DialogHelper(this);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        backTv = (ImageView) findViewById(R.id.back_tv);
        searchTv = (TextView) findViewById(R.id.search_tv);
        searchInputTv = (WithDeleteEditText) findViewById(R.id.search_input_tv);
        countyLl = (LinearLayout) findViewById(R.id.county_ll);
        conuntyNameTv = (TextView) findViewById(R.id.conunty_name_tv);
        townsLl = (LinearLayout) findViewById(R.id.towns_ll);
        townsNameTv = (TextView) findViewById(R.id.towns_name_tv);
        mLogContent = (UltimateRecyclerView) findViewById(R.id.villager_list_lv);

        backTv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        countyLl.setOnClickListener(this);
        townsLl.setOnClickListener(this);

        searchInputTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button shows the cancel label only while the keyword box and both dates are
                // empty. Any text or picked date switches it to the confirm label, and onClick
                // uses that label to choose between closing and searching.
                if(StringUtils.isEmpty(s.toString()) && StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)){
                    searchTv.setText(getResources().getString(R.string.search_cancel));
                }else{
                    searchTv.setText(getResources().getString(R.string.search_sure));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dailyWorkOnsiteAdapter = new DailyWorkOnsiteAdapter(this);
        mLogContent.setLayoutManager(new LinearLayoutManager(this));
        mLogContent.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        mLogContent.setAdapter(dailyWorkOnsiteAdapter);
        mLogContent.enableDefaultSwipeRefresh(true);
        mLogContent.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        dailyWorkOnsiteAdapter.enableLoadMore(true);
        mLogContent.setLoadMoreView(R.layout.custom_bottom_progressbar);
                    /*底部加载*/
        mLogContent.reenableLoadmore();
        // Reaching the end of the list requests the next page with the stored filters. This stops
        // after an empty page or a network error, until refreshListData re-enables it.
        mLogContent.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                updataList(true);
            }
        });


        dailyWorkOnsiteAdapter.setOnItemClickListener(new DailyWorkOnsiteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                // data is the map built in onResponse, so the keys read here are the ones put
                // there.
                Map loadMap = (Map) data;
                if(StringUtils.isEmpty(gbuid)){
                    // IsCommit was stored as a Boolean. A committed log opens
                    // DailyLogDetailActivity. An uncommitted one opens LogWriteActivity with its
                    // hours and work content, and on this path the id key is lower-case logId.
                    boolean isCommit = (Boolean) loadMap.get("IsCommit");
                    if (isCommit) {
                        Bundle bundle = new Bundle();
                        bundle.putString("LogId", loadMap.get("LogId") + "");
                        nextActivity(DailyLogDetailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("logId", loadMap.get("LogId") + "");
                        bundle.putString("workHours", loadMap.get("WorkHours") + "");
                        bundle.putString("specificWork", loadMap.get("SpecificWorkContent") + "");

                        nextActivity(LogWriteActivity.class, bundle);
                    }
                }else{
                    // When another person's logs are shown, the commit state is not checked, and
                    // the owner's PersonId is sent along with the id.
                    Bundle bundle = new Bundle();
                    bundle.putString("LogId", loadMap.get("LogId") + "");
                    bundle.putString("PersonId",  loadMap.get("PersonId") + "");
                    nextActivity(SearchLogDetailActivity.class, bundle);
                }
            }
        });
        // Loads page one once the views and listeners are wired.
        refreshListData();
    }

    private void refreshListData() {
        // With no signed-in user holding a gbuid nothing is sent, even when a gbuid extra was
        // given, because this check comes first.
        if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
        } else {
            // Pull-to-refresh stays off until the reply or error turns it back on, so no pull
            // starts while this page loads. reenableLoadmore undoes a disable left by an empty
            // page or an error.
            mLogContent.enableDefaultSwipeRefresh(false);
            mLogContent.reenableLoadmore();
            pageno = 1;
            // The generation is raised and the adapter cleared together, so rows from an older
            // in-flight page are not appended to the new list.
            requestGeneration++;
            dailyWorkOnsiteAdapter.clearData();
            updataList(false);
        }
    }

    //获取数据
    private void updataList(final Boolean isLoadMore) {
        // Captured when the request is built and compared in both listeners with the field's value
        // when the reply arrives.
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            // The gbuid extra, when present, chooses whose logs are listed; otherwise the
            // signed-in user's own logs are listed.
            jsonObject.put("uid", StringUtils.isEmpty(gbuid)?userBean.getGbuid():gbuid);
            // The post-increment sends the current page and advances pageno, so consecutive calls
            // ask for successive pages.
            jsonObject.put("pageno", pageno++);
            jsonObject.put("pagesize", pagesize);
            jsonObject.put("keyWords", keyWords);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, TwoLearnConstant.GET_LOG_FILTER, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // If a refresh happened after this request was sent, the reply is stale, and
                // dropping it keeps old pages out of the cleared list.
                if (generation != requestGeneration) {
                    return;
                }
                KLog.d(TAG, "response:" + response.toString());
                mLogContent.setRefreshing(false);
                try {
                    // Only a code of 200 adds rows. Any other code leaves the list unchanged and
                    // still falls through to re-enable pull-to-refresh.
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                        //获取请求返回的JSONObject对象的returnValue对应的jsonArray
                        if (!response.isNull("returnValue")) {
                            JSONArray jsonArray = response.getJSONArray("returnValue");
                            // An empty page during load-more means there is nothing further, so
                            // load-more is turned off. An empty first page adds nothing and leaves
                            // the empty view showing.
                            if (isLoadMore && jsonArray.length() == 0) {
                                mLogContent.disableLoadmore();
                                return;
                            }
                            // Each item becomes a map with the keys the item click listener reads.
                            // A missing key throws JSONException, which is caught below: items
                            // before it stay in the list and the rest are skipped.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject itemObj = jsonArray.getJSONObject(i);
                                Map<String, Object> recordMap = new HashMap<>();
                                recordMap.put("LogId", itemObj.getString("LogId"));
                                recordMap.put("SpecificWorkContent", itemObj.getString("SpecificWorkContent"));
                                recordMap.put("PlannedWorkContent", itemObj.getString("PlannedWorkContent"));
                                recordMap.put("WorkHours", itemObj.getString("WorkHours"));
                                recordMap.put("AddTime", itemObj.getString("AddTime"));
                                recordMap.put("WhichDay", itemObj.getString("WhichDay"));
                                recordMap.put("IsCommit", itemObj.getBoolean("IsCommit"));
                                recordMap.put("PersonId", itemObj.getString("PersonId"));
                                dailyWorkOnsiteAdapter.addData(recordMap);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mLogContent.enableDefaultSwipeRefresh(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A stale error is ignored in the same way as a stale reply.
                if (generation != requestGeneration) {
                    return;
                }
                // On a failure the user is told to check the network, pull-to-refresh comes back
                // and the spinner stops. Load-more stays off until the next refresh, and pageno
                // has already moved past the failed page.
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
                mLogContent.enableDefaultSwipeRefresh(true);
                mLogContent.setRefreshing(false);
                mLogContent.disableLoadmore();
            }
        });
        // Caching is off, so each page and each filter change is fetched from the server.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_search);
        assignViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.search_tv:
                // The label set by the text watcher or the date pickers decides the action. The
                // cancel label closes the screen; the confirm label takes the trimmed keyword and
                // reloads from page one.
                if (getResources().getString(R.string.search_cancel).equals(searchTv.getText())) {
                    finish();
                }

                if (getResources().getString(R.string.search_sure).equals(searchTv.getText())) {
                   keyWords = searchInputTv.getText().toString().trim();
                   refreshListData();
                }
                break;
            case R.id.county_ll:

                //时间
                DatePicker picker = new DatePicker(LogFilterActivity.this, 0);
                // Calendar months count from zero, so one is added before today's month is passed
                // to the picker. In March, month holds 2 and 3 is passed.
                picker.setSelectedItem(year, month+1, day);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        KLog.e("datepicker=====", year + "-" + month + "-" + day);
                        // The picked parts are joined with hyphens and later sent unchanged as
                        // startTime. Nothing reloads here: the label just switches to confirm, so
                        // the next tap on it runs the search.
                        startTime =  year + "-" + month + "-" + day;
                        conuntyNameTv.setText(startTime);
                        searchTv.setText(getResources().getString(R.string.search_sure));
                    }
                });
                picker.show();

                break;
            case R.id.towns_ll:
                //时间
                DatePicker picker1 = new DatePicker(LogFilterActivity.this, 0);
                picker1.setSelectedItem(year, month+1, day);
                picker1.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        KLog
                                .e("datepicker=====", year + "-" + month + "-" + day);
                        // The end date is set in the same way, and nothing compares it with
                        // startTime.
                        endTime =  year + "-" + month + "-" + day;
                        townsNameTv.setText(endTime);
                        searchTv.setText(getResources().getString(R.string.search_sure));
                    }
                });
                picker1.show();
                break;
        }
    }
}
