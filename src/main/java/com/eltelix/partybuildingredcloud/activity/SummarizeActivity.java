/*
 * Shows a paged list of summaries fetched from the server, filtered by a summary type and a year
 * that the user picks from two pop-up dialogs. assignViews sets the defaults (type id "1" and the
 * current year), wires swipe-to-refresh, load-more and item taps, then triggers the first load.
 * refreshListData resets paging, bumps requestGeneration and clears the adapter before calling
 * updataList, which posts one page and appends the parsed rows to the adapter. A callback whose
 * captured generation no longer matches is ignored, so a slow page cannot land in a list that was
 * cleared for a new filter. When a gbuid extra is present, the list is fetched for that uid, the
 * write entry is hidden, and taps open SearchSummarizeDetailActivity.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.adapter.SummarizeAdapter;
import com.eltelix.partybuildingredcloud.adapter.YearSelectAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "SummarizeActivity";

    private TextView mSummarizeYear;
    private TextView mSummarizeType;
    private UltimateRecyclerView mSummarizeContent;
    private TextView mSummarizeWrite;
    private LinearLayout mSummarizeWritell;

    private SummarizeAdapter mSummarizeAdapter;
    private UserBean userBean;
    private DialogHelper dialogHelper;
    private EventBus eventBus;

    /**
     * Labels for the type picker; a label's index plus one is the summaryTypeId sent to the
     * server, so picking index 2 sends "3".
     */
    private String[] type = {"年度总结", "季度总结", "月度总结"};
    private List<String> year;
    /**
     * First year offered in the year picker; the loop in assignViews advances it, so after setup
     * it holds the last year added.
     */
    private int startYear = 2016;
    /**
     * Page number for the next request; updataList post-increments it and refreshListData puts it
     * back to 1.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Counts refreshes; each request captures it, and a callback that sees a different value
     * returns without touching the list.
     */
    private int requestGeneration;
    /**
     * Kept as a string of "1" to "3" because it is sent as is and also parsed back to an int for
     * the write screen.
     */
    private String summaryTypeId;
    private String whichYear;

    /**
     * Extra naming another user's uid; when empty the screen lists the signed-in user's own
     * summaries.
     */
    private String gbuid;

    /**
     * 设置监听器
     */
    private void assignViews() {
        gbuid= getIntent().getStringExtra("gbuid");
        userBean = TwoLearnApplication.getInstance().getUserBean();

        dialogHelper = new DialogHelper(this);

        mSummarizeYear = (TextView) findViewById(R.id.summarize_year);
        mSummarizeType = (TextView) findViewById(R.id.summarize_type);
        mSummarizeContent = (UltimateRecyclerView) findViewById(R.id.summarize_content);
        mSummarizeWrite=(TextView) findViewById(R.id.summarize_write);
        mSummarizeWritell=(LinearLayout)findViewById(R.id.summarize_write_ll);
        // The write entry appears only when listing your own summaries.
        if (StringUtils.isEmpty(gbuid)){
            mSummarizeWritell.setVisibility(View.VISIBLE);
        }else {
            mSummarizeWritell.setVisibility(View.GONE);
        }
        mSummarizeType.setText(type[0]);

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int yearCurrent = calendar.get(Calendar.YEAR);

        mSummarizeYear.setText(String.valueOf(yearCurrent));

        // Builds the year options from startYear up to the current year inclusive; a current year
        // three past startYear gives four entries, and a clock set before startYear leaves only
        // startYear.
        year = new ArrayList<String>();
        year.add(String.valueOf(startYear));
        while (yearCurrent > startYear) {
            startYear++;
            year.add(String.valueOf(startYear));
        }
        summaryTypeId="1";

        whichYear= String.valueOf(yearCurrent);

        mSummarizeYear.setOnClickListener(this);
        mSummarizeType.setOnClickListener(this);
        mSummarizeWrite.setOnClickListener(this);

        mSummarizeAdapter = new SummarizeAdapter(this);

        mSummarizeContent.setLayoutManager(new LinearLayoutManager(this));
        mSummarizeContent.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        mSummarizeContent.setAdapter(mSummarizeAdapter);
        mSummarizeContent.enableDefaultSwipeRefresh(true);
        // A pull reloads page 1 using whatever type and year are currently selected.
        mSummarizeContent.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData(summaryTypeId, whichYear);
            }
        });

        mSummarizeAdapter.enableLoadMore(true);
        mSummarizeContent.setLoadMoreView(R.layout.custom_bottom_progressbar);
        mSummarizeContent.reenableLoadmore();
        // Each load-more appends the page that pageno currently points at.
        mSummarizeContent.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {

                updataList(true,summaryTypeId, whichYear);
            }
        });
        mSummarizeAdapter.setOnItemClickListener(new SummarizeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj) {
                // The item is a map built in updataList; the Boolean and Integer casts below rely
                // on the types put there.
                Map<String, Object> item = (Map<String, Object>) obj;
                if (StringUtils.isEmpty(gbuid)){
                    // Committed summaries open the detail screen, whose extra key is the
                    // capitalised "SummaryId" it reads; uncommitted ones open the write screen
                    // prefilled with the row's content and period.
                    if ((Boolean)item.get("IsCommit")) {
                        Bundle extras = new Bundle();
                        extras.putString("SummaryId", "" + item.get("SummaryId"));
                        nextActivity(SummarizeDetailActivity.class, extras);
                    } else {
                        Bundle extras = new Bundle();
                        extras.putString("summaryId", "" + item.get("SummaryId"));
                        extras.putInt("summaryType", Integer.parseInt(summaryTypeId));
                        extras.putString("whichYear", whichYear);
                        extras.putString("summaryContent", "" + item.get("SummaryContent"));
                        extras.putInt("quarterOrMonthVal", (Integer) item.get("QuarterOrMonthVal"));

                        nextActivity(SummarizeWriteActivity.class, extras);
                    }
                }else {
                    Bundle extras = new Bundle();
                    extras.putString("summaryId", "" + item.get("SummaryId"));
                    extras.putString("PersonId",""+item.get("PersonId"));
                    nextActivity(SearchSummarizeDetailActivity.class,extras);
                }
            }
        });

        // Initial load with the default type and the current year.
        refreshListData(summaryTypeId, whichYear);

    }

    /**
     * 刷新列表
     */
    private void refreshListData(String summaryTypeId, String whichYear) {
        // Nothing is reloaded without a signed-in user that has a gbuid, even when a gbuid extra
        // is set.
        if (userBean != null && !StringUtils.isEmpty(userBean.getGbuid())) {
            // Pull-to-refresh stays off while the request is in flight; the success and error
            // callbacks turn it back on.
            mSummarizeContent.enableDefaultSwipeRefresh(false);
            mSummarizeContent.reenableLoadmore();
            pageno = 1;
            // Bumping the generation invalidates any response still in flight, so it cannot append
            // rows from the previous filter.
            requestGeneration++;
            mSummarizeAdapter.clearData();
            updataList(false, summaryTypeId, whichYear);
        }
    }


    private void updataList(Boolean isLoadMode, String summaryTypeId, String whichYear) {
        // Captured so the callbacks can tell whether a refresh has happened since this request was
        // sent.
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            // Uses the gbuid extra when given, otherwise the signed-in user's own uid.
            jsonObject.put("uid", (StringUtils.isEmpty(gbuid)?userBean.getGbuid():gbuid));
            jsonObject.put("summaryTypeId", summaryTypeId);
            jsonObject.put("whichYear", whichYear);
            // Sends the current value and advances it; a refresh sends 1 and the first load-more
            // after it sends 2. The counter advances even if the request later fails.
            jsonObject.put("pageno", pageno++);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        KLog.d(TAG, "jsonObject:" + jsonObject.toString());

        JsonObjectRequest jsonObjGetRequest1 = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_SUMMARIZE_LIST, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        KLog.d(TAG, "response:" + response.toString());
                        mSummarizeContent.setRefreshing(false);
                        try {
                            // A missing code reads as -1, so only an explicit 200 adds rows.
                            int code2 = JsonUtil.getIntValue(response, "code", "-1");
                            if (code2 == 200) {
                                if (!response.isNull("returnValue")) {
                                    JSONArray jsonArray = response.getJSONArray("returnValue");

                                    // An empty page during load-more means no more data, so
                                    // further load-more is switched off.
                                    if(isLoadMode&&jsonArray.length()==0){
                                        mSummarizeContent.disableLoadmore();
                                        return;
                                    }
                                    // Each row becomes a map keyed as the item click handler
                                    // expects; a missing field throws, and rows already added stay
                                    // in the list.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject status = jsonArray.getJSONObject(i);
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("SummaryId", status.getString("SummaryId"));
                                        map.put("SummaryContent", status.getString("SummaryContent"));
                                        map.put("QuarterOrMonthVal", status.getInt("QuarterOrMonthVal"));
                                        map.put("IsCommit", status.getBoolean("IsCommit"));
                                        map.put("PersonId", status.getString("PersonId"));
                                        mSummarizeAdapter.addData(map);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSummarizeContent.enableDefaultSwipeRefresh(true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation != requestGeneration) {
                    return;
                }
                // On a network error load-more is turned off; the next refresh turns it back on.
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
                mSummarizeContent.enableDefaultSwipeRefresh(true);
                mSummarizeContent.setRefreshing(false);
                mSummarizeContent.disableLoadmore();
            }
        });

        // Caching is off so each page and each refresh comes from the server.
        jsonObjGetRequest1.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjGetRequest1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summarize);
        eventBus = EventBus.getDefault();
        // Registered so the screen receives the list-update command; onDestroy unregisters it.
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
                // Another screen signals that summaries changed, so the list reloads with the
                // current filters.
                refreshListData(summaryTypeId, whichYear);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("我的总结", true, -1);
        assignViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.summarize_year:
                YearSelectAdapter yearSelectAdapter = new YearSelectAdapter(this, true, year);
                DialogPlus dialog = DialogPlus.newDialog(this)
                        .setAdapter(yearSelectAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                mSummarizeYear.setText(year.get(position));
                                // The new year is stored before refreshing so that later swipes
                                // and load-more calls use it too.
                                whichYear= year.get(position);
                                refreshListData(summaryTypeId, whichYear);
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(true)
                        .create();
                dialog.show();
                break;
            case R.id.summarize_type:
                DataSelectAdapter dataSelectAdapter = new DataSelectAdapter(this, true, type);
                DialogPlus dialog1 = DialogPlus.newDialog(this)
                        .setAdapter(dataSelectAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                mSummarizeType.setText(type[position]);
                                // Converts the dialog position to the server's 1-based type id, so
                                // the third item gives "3".
                                summaryTypeId= String.valueOf(position+1);
                                refreshListData(summaryTypeId, whichYear);
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create();
                dialog1.show();

                break;
            case R.id.summarize_write:
                // Opens the write screen with no extras.
                nextActivity(SummarizeWriteActivity.class);
                break;
        }
    }

    public void rl_more_click(View v) {

    }
}
