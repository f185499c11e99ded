/*
 * Shows a paged list of notices fetched by POST requests, with pull-to-refresh and load-more at
 * the end of the list. Both refreshListData and the load-more listener lead into updataList. It
 * sends the current page number, advances pageno at once, and turns each returned JSON item into a
 * map of TITLE, TIME, CONTENT and ID strings for the adapter. listGeneration and pageno are the
 * shared state: a refresh bumps the generation and resets paging, so late replies to earlier
 * requests are dropped. Tapping an item opens StayVillageNoticeDetailActivity with that item's ID.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.StayVillageNoticeAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StayVillageNoticeActivity extends BaseActivity {

    private  StayVillageNoticeAdapter stayVillageNoticeAdapter;
    private UltimateRecyclerView recyclerView;
    /**
     * Next page number to request. updataList reads and increments it in one step, so two quick
     * load-more calls ask for consecutive pages, for example 2 then 3.
     */
    private volatile int pageno = 1;
    /**
     * Sent unchanged with every request; nothing in this class changes it.
     */
    private volatile int pagesize = 10 ;
    /** Bumped on each refresh so replies to requests sent before it are ignored. */
    private int listGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_village_notice);
        initView();
    }

    public  void  initView() {
        super.initView();
        setTitleBar("通知公告", true, -1);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.log_content);
        stayVillageNoticeAdapter = new StayVillageNoticeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(stayVillageNoticeAdapter);
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        //Set load more listener,when recyclerView scroll to last item,the function will be called.
        stayVillageNoticeAdapter.enableLoadMore(true);
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Load-more reuses updataList with flag true, which lets an empty page switch
                // load-more off.
                updataList(true);
            }
        });

        stayVillageNoticeAdapter.setOnItemClickListener(new StayVillageNoticeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Bundle bundle=new Bundle();
                // The item data is a map built in onResponse, so its ID entry is the notice's ID
                // string, handed to the detail screen under the key ID.
                bundle.putString("ID",((Map)data).get("ID").toString());
                nextActivity(StayVillageNoticeDetailActivity.class, bundle);
            }
        });

        // Loads the first page as soon as the views are wired.
        refreshListData();
    }

    private void refreshListData() {
        // Re-enables load-more, which an error reply or an empty later page switches off.
        recyclerView.reenableLoadmore();
        // The generation is bumped before the list is cleared, so any reply still in flight fails
        // its generation check and cannot add old items to the emptied list.
        listGeneration++;
        pageno=1;
        stayVillageNoticeAdapter.clearData();
        // flag false marks a first-page load: an empty first page adds nothing but leaves
        // load-more on.
        updataList(false);
    }
    private void updataList(Boolean flag) {

        // Both values are captured now because the listeners run later, when listGeneration and
        // pageno may have moved on.
        final int generation = listGeneration;
        // Post-increment sends the current page and advances pageno; right after a refresh this
        // sends 1 and leaves pageno at 2.
        final int sentPage = pageno++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("pageno", sentPage);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.CET_STAYVLILLAGE_NOTICE, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d("---response", "response:" + response.toString());
                        // The reply belongs to a request sent before the latest refresh, so it is
                        // ignored.
                        if (generation != listGeneration) {
                            return;
                        }
                        recyclerView.setRefreshing(false);
                        try {
                            // A code other than 200, or a null returnValue, adds nothing, so
                            // pageno is stepped back to ask for the same page again.
                            if ((JsonUtil.getIntValue(response, "code", "-1") != 200 || response.isNull("returnValue"))
                                    && pageno == sentPage + 1) {
                                // The step back happens only if no later request has advanced
                                // pageno since. For sentPage 2, pageno is 3; a failed reply for
                                // page 2 while pageno is still 3 resets it to 2, but if page 3 was
                                // already requested pageno stays put.
                                pageno = sentPage;
                            }
                            if (com.eltelix.partybuildingredcloud.util.JsonUtil.getIntValue(response, "code", "-1") == 200
                                    ) {
                                    if (!response.isNull("returnValue")) {
                                        JSONArray mJSONArrays = response.getJSONArray("returnValue");
                                        // Only a load-more that returns an empty array ends
                                        // paging; an empty first page simply adds nothing.
                                        if(flag&&mJSONArrays.length()==0) {
                                            recyclerView.disableLoadmore();
                                        }else {
                                            // getString throws JSONException if an item lacks one
                                            // of the four keys, which stops the loop with the
                                            // earlier items already added.
                                            for (int i=0;i<mJSONArrays.length();i++){
                                                JSONObject mJSONObject = mJSONArrays.getJSONObject(i);
                                                Map<String,String> map=new HashMap<>();
                                                map.put("TITLE",mJSONObject.getString("TITLE"));
                                                map.put("TIME",mJSONObject.getString("TIME"));
                                                map.put("CONTENT",mJSONObject.getString("CONTENT"));
                                                map.put("ID",mJSONObject.getString("ID"));
                                                stayVillageNoticeAdapter.addData(map);

                                        }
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
                if (generation != listGeneration) {
                    return;
                }
                recyclerView.enableDefaultSwipeRefresh(true);
                recyclerView.setRefreshing(false);
                // Switches load-more off so reaching the end of the list stops firing requests; a
                // pull-to-refresh turns it back on through refreshListData.
                recyclerView.disableLoadmore();
            }
        });

        // Caching is off so each page and each refresh comes from the server rather than from a
        // stored earlier reply.
        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);
    }
}
