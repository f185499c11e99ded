/*
 * Lists the people below the logged-in user and opens a person's page when a row is tapped; the
 * village-work screen opens it for users whose zcpcLeader is "1". onCreate builds the list and
 * then calls initData, which POSTs the user's token and id. The reply listener parses each
 * returned row into a string map, appends it to userList (the list the adapter also holds), and
 * posts a message. The handler then refreshes the adapter. Pull-to-refresh clears userList and
 * sets a flag so the handler re-enables load-more once new rows land; load-more sends the same
 * request again and appends its rows.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.StayVillageSearchAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StayVillageSearchForPCLeaderActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener,UltimateRecyclerView.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = StayVillageSearchForPCLeaderActivity.class.getSimpleName();
    private UltimateRecyclerView villagerListLv;
    private StayVillageSearchAdapter stayVillageSearchAdapter;
    /**
     * Holds the "returnValue" array of the latest successful reply; its rows are copied out into
     * userList.
     */
    private JSONArray userJsonArray;
    private RelativeLayout pressBack;
    private String userId;
    private boolean iszcpcLeader;
    /**
     * The adapter built in initView holds this same instance, so rows appended or cleared here
     * appear after notifyDataSetChanged; the handler reassigns it only to the same object.
     */
    private List<Map<String, String>> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_village_pcleader);
        initView();
        initData();
    }

    /**
     * Set by onRefresh and cleared either by the handler once rows arrive or by the error
     * listener.
     */
    private boolean isRefreshCallRequestForsListInofs;//判断是否为刷新请求数据
    /**
     * Every call sends the same body, the token constant and the logged-in user's id, whether it
     * comes from onCreate, a refresh or load-more; the reply's rows are appended to userList.
     */
    private void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("userid",application.getUserBean().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestAllInfos(jsonObject);
    }
    private static final int RESPONSE_DATA = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the adapter is notified on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what){
                case RESPONSE_DATA:
                    if (msg.obj == null)return;
                    // msg.obj is userList itself, so this assignment keeps the list the adapter
                    // was given.
                    userList = (List<Map<String, String>>) msg.obj;
                    stayVillageSearchAdapter.notifyDataSetChanged();
                    // Load-more is re-enabled only after a refresh delivers rows; a reply to a
                    // plain load-more leaves it as it is.
                    if (isRefreshCallRequestForsListInofs){
                        villagerListLv.reenableLoadmore();
                        isRefreshCallRequestForsListInofs = false;
                    }
                    break;
            }
        };
    };private void requestAllInfos(JSONObject jsonObject){
        //服务器提供数据接口
        Response.Listener<JSONObject> jsonObjectListener = new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                // Stops the pull-to-refresh spinner as soon as any reply arrives, whatever its
                // code.
                villagerListLv.setRefreshing(false);
                try {
                    // Only code 200 is handled; JsonUtil is given "-1" as the fallback, so a reply
                    // with any other or missing code is dropped without a message.
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                        if (response.isNull("returnValue"))return;
                        userJsonArray = response.getJSONArray("returnValue");
                        int len = userJsonArray.length();
                        // Fewer than 10 rows ends the refresh spinner here as well; it was already
                        // ended when the reply arrived.
                        if (len < 10)
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    villagerListLv.setRefreshing(false);
                                }
                            });
                        // An empty page posts no message, so the adapter is not notified and the
                        // refresh flag stays set.
                        if (len == 0)return;
                        for (int i = 0; i < len; i++) {
                            JSONObject userJsonObject = userJsonArray.getJSONObject(i);
                            // getString throws JSONException when a row lacks any of the six keys,
                            // which ends the loop; the catch below only prints the trace.
                            String id = userJsonObject.getString("ID");
                            String username = userJsonObject.getString("USERNAME");
                            String areaName = userJsonObject.getString("AREANAME");
                            String zcissj = userJsonObject.getString("ZCISSJ");
                            String imageUrl = userJsonObject.getString("IMAGEURL");
                            String zcrole = userJsonObject.getString("ZCROLE");

                            Map<String, String> userMap = new HashMap<String, String>();
                            userMap.put("ID",id);
                            userMap.put("USERNAME",username);
                            userMap.put("AREANAME",areaName);
                            userMap.put("ZCISSJ",zcissj);
                            userMap.put("IMAGEURL",imageUrl);
                            userMap.put("ZCROLE",zcrole);
                            userList.add(userMap);
                        }
                        // The list is handed to the handler instead of notifying the adapter here,
                        // so the refresh-flag handling in handleMessage runs for every page that
                        // has rows.
                        Message message = new Message();
                        message.what = RESPONSE_DATA;
                        message.obj = userList;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        };
        Response.ErrorListener errorListener = new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the flag here means a failed refresh does not re-enable load-more
                // later.
                isRefreshCallRequestForsListInofs = false;
                villagerListLv.setRefreshing(false);
                failedToSearch("网络异常，暂时搜索不到您要找的人!");
            }
        };

        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST,TwoLearnConstant.LOWER_LEVEL_PERSON_LIST_PCLEADER, jsonObject,
                jsonObjectListener, errorListener);
        // Caching is off so a refresh reaches the server instead of replaying an earlier reply.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void initView() {
        iszcpcLeader = "1".equals(TwoLearnApplication.getInstance().getUserBean().getZcpcLeader());
        villagerListLv = (UltimateRecyclerView) findViewById(R.id.villager_list_lv);
        pressBack = (RelativeLayout) findViewById(R.id.meetandclass_back);
        pressBack.setOnClickListener(this);
        // The adapter gets the same userList instance that the reply listener appends to and
        // onRefresh clears.
        stayVillageSearchAdapter = new StayVillageSearchAdapter(StayVillageSearchForPCLeaderActivity.this, userList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(StayVillageSearchForPCLeaderActivity.this);
        villagerListLv.setLayoutManager(layoutManager);
        // Registers the empty layout to show when the list has no rows.
        villagerListLv.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        // The custom bottom progress bar is inflated without a parent and used as the adapter's
        // load-more footer.
        stayVillageSearchAdapter.setCustomLoadMoreView(LayoutInflater.from(StayVillageSearchForPCLeaderActivity.this)
                .inflate(R.layout.custom_bottom_progressbar, null));
        villagerListLv.setAdapter(stayVillageSearchAdapter);
        villagerListLv.enableDefaultSwipeRefresh(true);
        villagerListLv.setDefaultOnRefreshListener(this);
        stayVillageSearchAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Receives the tapped row's map from the adapter and passes its "ID" value as the "USERID"
     * extra to StayVillageActivity.
     */
    private StayVillageSearchAdapter.OnRecyclerViewItemClickListener itemClickListener =   new StayVillageSearchAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, Object object) {
            Intent inttent = new Intent(StayVillageSearchForPCLeaderActivity.this, StayVillageActivity.class);
            inttent.putExtra("USERID", (String) ((Map<String,String>)object).get("ID"));
            startActivity(inttent);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Acts only for the villager list's id and looks the row up by its position in userList.
        switch (parent.getId()) {
            case R.id.villager_list_lv:
                //选择居民
                Intent inttent = new Intent(StayVillageSearchForPCLeaderActivity.this, StayVillageActivity.class);
                inttent.putExtra("USERID", userList.get(position).get("ID"));
                startActivity(inttent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meetandclass_back:
                finish();
                break;
        }
    }


    /**
     * Goes through runOnUiThread so the toast can be raised from any thread.
     */
    private void failedToSearch(final String str){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(StayVillageSearchForPCLeaderActivity.this,str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Resends the same request; its rows are appended after the ones already shown.
        initData();
    }

    @Override
    public void onRefresh() {
        // Both checks must pass; otherwise the spinner is stopped here, because no reply will come
        // to stop it.
        if (!NetworkHelper.isNetworkAvailable(this) || !NetworkHelper.checkNetState(this)){
            Toast.makeText(StayVillageSearchForPCLeaderActivity.this,getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT).show();
            villagerListLv.setRefreshing(false);
            return;
        }
        isRefreshCallRequestForsListInofs = true;
        // The list is emptied and the adapter notified before the request, so the old rows vanish
        // at once and the reply's rows are appended to an empty list.
        userList.clear();
        stayVillageSearchAdapter.notifyDataSetChanged();
        initData();
    }
}
