/*
 * Searches for people with the text in the search box and a searchKey of 0 or 1, depending on
 * which radio button is checked, then lets the user open a chosen person's logs or summaries.
 * initView wires the list and runs a first search. refreshListData clears the list, and updataList
 * posts the query to LOG_SEARCH_PEOPLE and adds each returned user as a row. Each updataList call
 * raises requestGeneration, so only the newest search may change the list. Tapping a row shows a
 * two-entry dialog whose choice opens LogFilterActivity or SummarizeActivity, with the user's id
 * as the gbuid extra.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.eltelix.partybuildingredcloud.adapter.LogSearchPreAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.InputMethodUtils;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogSearchPreActivity extends BaseActivity {

    private static final String TAG = "LogSearchPreActivity";

    private RelativeLayout rlBack;

    private RadioButton rbName;

    private RadioButton rbDepartment;

    private SearchView search;

    private UltimateRecyclerView recycler;

    private TextView search_tv;

    private LogSearchPreAdapter adapter;

    private UserBean userBean;
    private DialogHelper dialogHelper;
    /**
     * Raised by every updataList call, unlike LogFilterActivity, where only a refresh raises it. A
     * reply is used only if no later search has been sent.
     */
    private int requestGeneration;

    /**
     * Entries of the dialog shown on a row tap. Their positions 0 and 1 are the two cases the
     * switch handles.
     */
    String[] type = new String[]{"日志","总结"};

    private void assignViews() {
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rbName = (RadioButton) findViewById(R.id.rb_name);
        rbDepartment = (RadioButton) findViewById(R.id.rb_department);
        search = (SearchView) findViewById(R.id.search);
        // The search button reruns the search with the current query text and radio choice.
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshListData();
            }
        });
        recycler = (UltimateRecyclerView) findViewById(R.id.recycler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_search_pre);
        initView();
    }

    @Override
    public void initView() {
        assignViews();
        userBean = TwoLearnApplication.getInstance().getUserBean();
        dialogHelper = new DialogHelper(this);
        // The first radio button starts checked, so the opening search sends searchKey 0.
        rbName.setChecked(true);
        adapter = new LogSearchPreAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recycler.setAdapter(adapter);
        recycler.enableDefaultSwipeRefresh(true);
        recycler.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycler.setRefreshing(true);
                refreshListData();
            }
        });

        adapter.setOnItemClickListener(new LogSearchPreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                //隐藏软键盘
                InputMethodUtils.hideInputMethod(search);
              // The row data is the map built in onResponse, and all its values were put as
              // strings, so the keys read here hold strings.
              Map<String, String> maps = (Map<String, String>) data;
                DataSelectAdapter adapter = new DataSelectAdapter(LogSearchPreActivity.this, true, type);
                DialogPlus dialog = DialogPlus.newDialog(LogSearchPreActivity.this)
                        .setAdapter(adapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                // UserId becomes the gbuid extra, which LogFilterActivity sends as
                                // uid in place of the signed-in user's id.
                                bundle.putString("gbuid", maps.get("UserId") + "");

                                    // Any position other than 0 or 1 only closes the dialog.
                                    switch (position) {
                                        case 0:
                                            nextActivity(LogFilterActivity.class, bundle);
                                            break;
                                        case 1:
                                            nextActivity(SummarizeActivity.class, bundle);
                                            break;
                                        default:
                                            break;
                                    }

                            }
                        })
                        .setExpanded(false)
                        .create();
                dialog.show();

            }
        });
        // The first search runs at once, before any user input, with the spinner shown until the
        // reply or error.
        recycler.setRefreshing(true);
        refreshListData();
    }

    private void refreshListData() {
        // With no signed-in user id nothing is sent, and only the spinner is stopped.
        if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
            recycler.setRefreshing(false);
        } else {
            // Pull-to-refresh is off during the request, and the reply or error turns it back on.
            // The list is cleared first, so it stays empty until rows arrive.
            recycler.enableDefaultSwipeRefresh(false);
            adapter.clearData();
            updataList(false);
        }
    }

    private void updataList(final Boolean isLoadMore) {
        // Replies to a search that a newer one has replaced are ignored.
        final int generation = ++requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            // uid is always the signed-in user's id; the person searched for is chosen only by
            // keyWords and searchKey.
            jsonObject.put("uid", userBean.getGbuid());
            jsonObject.put("keyWords", search.getQuery());
            // Sends 0 when the first radio button is checked and 1 otherwise.
            jsonObject.put("searchKey", rbName.isChecked()?"0":"1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, TwoLearnConstant.LOG_SEARCH_PEOPLE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "response:" + response.toString());
                if (generation != requestGeneration) {
                    return;
                }
                recycler.setRefreshing(false);
                try {
                    // Only code 200 adds rows. The request carries no page number, so the whole
                    // match list arrives and is added in one reply.
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                        //获取请求返回的JSONObject对象的returnValue对应的jsonArray
                        if (!response.isNull("returnValue")) {
                            JSONArray jsonArray = response.getJSONArray("returnValue");
                            if (isLoadMore && jsonArray.length() == 0) {
                                recycler.disableLoadmore();
                                return;
                            }
                            // Each user becomes a map with the keys the row click reads. A missing
                            // key throws JSONException, which is caught below, and rows already
                            // added are kept.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject itemObj = jsonArray.getJSONObject(i);
                                Map<String, Object> recordMap = new HashMap<>();
                                recordMap.put("UserName", itemObj.getString("UserName"));
                                recordMap.put("Position", itemObj.getString("Position"));
                                recordMap.put("UnitName", itemObj.getString("UnitName"));
                                recordMap.put("UserId", itemObj.getString("UserId"));
                                recordMap.put("UnitId", itemObj.getString("UnitId"));
                                adapter.addData(recordMap);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycler.enableDefaultSwipeRefresh(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation != requestGeneration) {
                    return;
                }
                // A failure of the newest search shows the network toast, brings back
                // pull-to-refresh, stops the spinner and turns load-more off.
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
                recycler.enableDefaultSwipeRefresh(true);
                recycler.setRefreshing(false);
                recycler.disableLoadmore();
            }
        });
        // Caching is off, so each search reaches the server instead of reusing an earlier reply.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

}
