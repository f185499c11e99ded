/*
 * Shows the people below the signed-in user as a paged list and lets the user narrow it to one
 * village, either by typing an area name or by picking a county, a town and a village in turn from
 * three dialogs. onCreate binds the views and then calls initData, which builds the paged request
 * body in allInfosJsonObject and loads both the first page and the county list. Page replies are
 * appended to userList and reach the adapter through the handler, while a search by area replaces
 * userList in one go and turns load-more off. The search, refresh and load-more paths share
 * pageno, requestGeneration, searchedCountry and the refresh flag. Each path that restarts the
 * paged list sets pageno back to 1 and bumps requestGeneration before it sends a request.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.eltelix.partybuildingredcloud.adapter.StayVillageFilterAdapter;
import com.eltelix.partybuildingredcloud.adapter.StayVillageSearchAdapter;
import com.eltelix.partybuildingredcloud.bean.CountryBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.response.CountyResponse;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;
import com.eltelix.partybuildingredcloud.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, load-more and pull-to-refresh listener. The AdapterView callback only
 * reacts to a parent with the id villager_list_lv, while taps on rows of the recycler adapter go
 * through itemClickListener.
 */
public class StayVillageSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
        UltimateRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Message code the handler checks before it notifies the adapter that a new page has arrived.
     */
    private static final int RESPONSE_DATA = 1;

    private UltimateRecyclerView villagerListLv;
    /**
     * Rows shown by the list, each a map keyed by the server's field names ID, USERNAME, AREANAME,
     * ZCISSJ, IMAGEURL and ZCROLE. The adapter is given this list in initView, so the paths that
     * change the rows clear or fill it in place and then notify the adapter.
     */
    private List<Map<String,String>> userList = new ArrayList<>();
    private JSONArray userJsonArray;
    /**
     * Body of the paged list request. initData builds it, and loadMore and the search paths only
     * overwrite its pageno key.
     */
    private JSONObject allInfosJsonObject;
    private String userId;
    private StayVillageSearchAdapter stayVillageSearchAdapter;
    /**
     * Copied from the user bean in initData. A zcRole of "2" locks the search box to areaName and
     * makes a non-empty search reload the paged list.
     */
    private String areaId;
    private String areaName ;
    private String zcRole;
    /**
     * Page number sent to the server, starting at 1. loadMore raises it, and each restart of the
     * list sets it back to 1.
     */
    private int pageno = 1;
    /**
     * Rows asked for per page. The reply handler treats a page of fewer than 10 rows as the last
     * one, which matches this value.
     */
    private int pagesize = 10;
    private RelativeLayout pressBack;
    private EditText enterAreaName;
    private RelativeLayout searchUserInfo;
    /**
     * Name and id of the village last searched by area. onRefresh repeats that search while
     * searchedCountry is not null, and both search-button paths that reload the full list set
     * these back to null.
     */
    private String searchedCountry;
    private String searchedCountryId;
    /** Bumped whenever the paged list restarts, so replies to pages asked for before are ignored. */
    private int requestGeneration;

    private LinearLayout countyLl, townsLl, villageLl;
    private TextView conuntyNameTv, townsNameTv, villageNameTv;

    /**
     * Choices for the three filter dialogs. Each is filled by the matching HttpHelper when its
     * request succeeds, and a dialog only opens while its list is non-empty.
     */
    private List<CountryBean> countyNames = new ArrayList<>();
    private List<CountryBean> townsNames = new ArrayList<>();
    private List<CountryBean> villageNames = new ArrayList<>();
    private static final String TAG = StayVillageSearchActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_village_search);
        // initView must run first, because initData writes to the search box and the list view
        // that initView binds.
        initView();
        initData();
    }

    /**
     * This is also called from onRefresh. Each call rebuilds the paged request body
     * from the current pageno, sends it, and fetches the county list again into new, empty lists.
     */
    private void initData(){
        // A new body object on each call, so keys from an earlier call do not carry over.
        allInfosJsonObject = new JSONObject();
        // Without a user bean nothing is requested and the area lists stay empty; only the toast
        // is shown.
        if (application.getUserBean() != null){
            areaId = application.getUserBean().getZcarea();
            areaName = application.getUserBean().getAreaname();
            zcRole = application.getUserBean().getZcrole();
            // For role "2" the search box shows the user's own area and cannot take focus.
            if ("2".equals(zcRole)) {
                enterAreaName.setText(areaName);
                enterAreaName.setFocusable(false);
            }
            try {
                allInfosJsonObject.put("areaid", areaId);
                allInfosJsonObject.put("zcrole", zcRole);
                allInfosJsonObject.put("token", TwoLearnConstant.TOKEN);
                // pageno is whatever the caller left it at. onRefresh sets it to 1 before it calls
                // this method, so a refresh asks for the first page.
                allInfosJsonObject.put("pageno", pageno);
                allInfosJsonObject.put("pagesize", pagesize);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The page request goes out before the area lists are replaced. The two replies are
            // handled independently and may arrive in either order.
            requestAllInfos();
            // Fresh lists for the filter dialogs, so towns and villages picked before a refresh
            // are gone until a county is chosen again. countyHttpHelper fills countyNames when its
            // reply succeeds.
            countyNames = new ArrayList<>();
            townsNames = new ArrayList<>();
            villageNames = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userid",application.getUserBean().getId());
                jsonObject.put("zcrole",application.getUserBean().getZcrole());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Asks for the counties under this user and role. The reply is handled by
            // countyHttpHelper.
            sendPostRequest(TwoLearnConstant.REGION_ZCXJ,countyHttpHelper,jsonObject);
        }else{
            Toast.makeText(this, "不明确所在村，获取不到下级人员信息!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends allInfosJsonObject as a POST and appends the returned page to userList. The generation
     * is captured when the request is built, so a reply that arrives after a restart has bumped
     * requestGeneration is dropped without touching the list or the spinner. For example, with
     * pageno at 3, a pull to refresh bumps the generation from 4 to 5, and the late page-3 reply
     * still carries 4, so it returns at once.
     */
    private void requestAllInfos() {
        final int generation = requestGeneration;
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.LOWER_LEVEL_PERSON_LIST, allInfosJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d("---bbb", "pageno==" + pageno + "------" + response.toString());
                        if (generation != requestGeneration) {
                            return;
                        }
                        villagerListLv.setRefreshing(false);
                        try {
                            // Only a reply whose code is 200 and whose returnValue is not null is
                            // read. Any other reply leaves the rows and the load-more state
                            // unchanged.
                            if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {
                                userJsonArray = response.getJSONArray("returnValue");
                                int allInfosJsonArrayLength = userJsonArray.length();
                                // A short page means there is nothing more to load
                                if (allInfosJsonArrayLength < 10) {
                                    // Load-more is turned off before the rows are added, so a page
                                    // of 7 rows both shows the finished toast and still appends
                                    // its 7 rows.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            villagerListLv.setRefreshing(false);
                                            villagerListLv.disableLoadmore();
                                            Toast.makeText(StayVillageSearchActivity.this, getString(R.string.finish_loading_jslist), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                                // An empty page stops here, so no message is sent and the adapter
                                // is not notified. The paths that restart the list have already
                                // cleared it and notified the adapter.
                                if (allInfosJsonArrayLength == 0) {
                                    return;
                                }
                                // Each field is read with getString, which throws JSONException
                                // when a key is missing. The catch below then ends the loop, and
                                // no message is sent for that page.
                                for (int i = 0; i < allInfosJsonArrayLength; i++) {
                                    JSONObject jsonObject = userJsonArray.getJSONObject(i);
                                    String id = jsonObject.getString("ID");
                                    String userName = jsonObject.getString("USERNAME");
                                    String sex = jsonObject.getString("AREANAME");
                                    String joinDate = jsonObject.getString("ZCISSJ");
                                    String image = jsonObject.getString("IMAGEURL");
                                    String roles = jsonObject.getString("ZCROLE");
                                    Map<String, String> map = new HashMap<>();
                                    map.put("ID", id);
                                    map.put("USERNAME", userName);
                                    map.put("AREANAME", sex);
                                    map.put("ZCISSJ", joinDate);
                                    map.put("IMAGEURL", image);
                                    map.put("ZCROLE", roles);
                                    userList.add(map);
                                }
                                // Hands the page to the handler, which notifies the adapter. The
                                // object sent is userList itself.
                                Message msg = new Message();
                                msg.what = RESPONSE_DATA;
                                msg.obj = userList;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure on a current request also clears the refresh flag, so a later page
                // reply does not re-enable load-more on the refresh's behalf.
                if (generation != requestGeneration) {
                    return;
                }
                isRefreshCallRequestForsListInofs = false;
                villagerListLv.setRefreshing(false);
                failedToSearch("网络异常，暂时搜索不到您要找的人!");
            }
        });
        //设置Volley请求缓存
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Set by onRefresh when it reloads the full list. The handler clears it and re-enables
     * load-more once the first page after the refresh arrives, and the error listener in
     * requestAllInfos clears it on failure.
     */
    private boolean isRefreshCallRequestForsListInofs;

    /**
     * Created with the no-argument constructor while the activity is being built, so it is tied to
     * the main thread's looper and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESPONSE_DATA:
                    if (msg.obj != null) {
                        // The only sender puts userList itself in the message, so this assignment
                        // keeps the same list the adapter was built with.
                        userList = (List<Map<String, String>>) msg.obj;
                        stayVillageSearchAdapter.notifyDataSetChanged();
                        if (isRefreshCallRequestForsListInofs) {
                            villagerListLv.reenableLoadmore();
                            isRefreshCallRequestForsListInofs = false;
                        }
                    }
                default:
                    break;
            }
        }
    };

    @Override
    public void initView() {
        villagerListLv = (UltimateRecyclerView) findViewById(R.id.villager_list_lv);
        pressBack = (RelativeLayout) findViewById(R.id.meetandclass_back);
        pressBack.setOnClickListener(this);
        enterAreaName = (EditText) findViewById(R.id.et_area_name);
        searchUserInfo = (RelativeLayout) findViewById(R.id.rl_search);
        searchUserInfo.setOnClickListener(this);

        stayVillageSearchAdapter = new StayVillageSearchAdapter(this, userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        villagerListLv.setLayoutManager(linearLayoutManager);
        villagerListLv.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        stayVillageSearchAdapter.setCustomLoadMoreView(LayoutInflater.from(this).inflate(R.layout.custom_bottom_progressbar, null));
        villagerListLv.setAdapter(stayVillageSearchAdapter);
        villagerListLv.enableDefaultSwipeRefresh(true);
        villagerListLv.setDefaultOnRefreshListener(this);

        villagerListLv.setLoadMoreView(R.layout.custom_bottom_progressbar);
        // Load-more starts on. A page shorter than 10 rows or a search by area turns it off again.
        villagerListLv.reenableLoadmore();
        villagerListLv.setOnLoadMoreListener(this);
        stayVillageSearchAdapter.setOnItemClickListener(itemClickListener);

        countyLl = (LinearLayout) findViewById(R.id.county_ll);
        townsLl = (LinearLayout) findViewById(R.id.towns_ll);
        villageLl = (LinearLayout) findViewById(R.id.village_ll);

        conuntyNameTv = (TextView) findViewById(R.id.conunty_name_tv);
        townsNameTv = (TextView) findViewById(R.id.towns_name_tv);
        villageNameTv = (TextView) findViewById(R.id.village_name_tv);

        countyLl.setOnClickListener(this);
        townsLl.setOnClickListener(this);
        villageLl.setOnClickListener(this);

    }

    /**
     * Opens the detail screen for a tapped row. data is cast to a row map, and its ID is passed as
     * the USERID extra.
     */
    private StayVillageSearchAdapter.OnRecyclerViewItemClickListener itemClickListener = new StayVillageSearchAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View v, Object data) {
            Intent intent = new Intent(StayVillageSearchActivity.this, StayVillageActivity.class);
            intent.putExtra("USERID", ((Map<String, String>) data).get("ID"));
            startActivity(intent);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.villager_list_lv:
                Intent village = new Intent(StayVillageSearchActivity.this, StayVillageActivity.class);
                village.putExtra("USERID", userList.get(position).get("ID"));
                startActivity(village);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.county_ll:
                // countyNames stays empty until the county reply succeeds, so taps before then
                // only show a toast.
                if (countyNames.size()>0){

                    StayVillageFilterAdapter countyAdapter = new StayVillageFilterAdapter(this, countyNames);
                    DialogPlus countyDialog = DialogPlus.newDialog(this)
                            .setAdapter(countyAdapter)
                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                    CountryBean countryBean = countyNames.get(position);
                                    conuntyNameTv.setText(countryBean.getNAME());
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("areaid",countryBean.getAREAID());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // townsNames keeps the previous county's towns until this
                                    // reply succeeds and replaces them. villageNames is not
                                    // cleared here.
                                    sendPostRequest(TwoLearnConstant.REGION_ZCXZ,townsHttpHelper,jsonObject);
                                    dialog.dismiss();
                                }
                            })
                            .setExpanded(true)  // This will enable the expanded mode.
                            .create();
                    countyDialog.show();
                }else{
                    ToastUtil.showToast(this,R.string.stay_village_no_country_select);
                }
                break;
            case R.id.towns_ll:

                if (townsNames.size()>0){
                    StayVillageFilterAdapter townsAdapter = new StayVillageFilterAdapter(this, townsNames);
                    DialogPlus townsDialog = DialogPlus.newDialog(this)
                            .setAdapter(townsAdapter)
                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                    CountryBean countryBean = townsNames.get(position);
                                    townsNameTv.setText(countryBean.getNAME());
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("areaid",countryBean.getAREAID());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // villageNames keeps the previous town's villages until this
                                    // reply succeeds and replaces them.
                                    sendPostRequest(TwoLearnConstant.REGION_ZCC,villageHttpHelper,jsonObject);
                                    dialog.dismiss();
                                }
                            })
                            .setExpanded(true)  // This will enable the expanded mode.
                            .create();
                    townsDialog.show();
                }else{
                    ToastUtil.showToast(this,R.string.stay_village_no_towns_select);
                }

                break;
            case R.id.village_ll:
                if (villageNames.size()>0){
                    StayVillageFilterAdapter villageAdapter = new StayVillageFilterAdapter(this, villageNames);
                    DialogPlus villageDialog = DialogPlus.newDialog(this)
                            .setAdapter(villageAdapter)
                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                    CountryBean countryBean = villageNames.get(position);
                                    // Remembered so that onRefresh repeats this village search
                                    // instead of reloading the full list.
                                    searchedCountry = countryBean.getNAME();
                                    searchedCountryId = countryBean.getAREAID();
                                    villageNameTv.setText(countryBean.getNAME());
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("token", TwoLearnConstant.TOKEN);
                                        object.put("areaid", countryBean.getAREAID());
                                        // The name is URL-encoded as UTF-8 before it goes into the
                                        // JSON body. Java requires UTF-8 support, so the encoding
                                        // exception branch is not taken.
                                        object.put("areaname", URLEncoder.encode(countryBean.getNAME(),"utf-8"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    sendRequest(TwoLearnConstant.SEARCH_PERSON_BY_AREA, object);
                                    dialog.dismiss();
                                }
                            })
                            .setExpanded(true)  // This will enable the expanded mode.
                            .create();
                    villageDialog.show();
                }else{
                    ToastUtil.showToast(this,R.string.stay_village_no_village_select);
                }
                break;
            case R.id.meetandclass_back:
                finish();
                break;
            case R.id.rl_search:
                // The text is trimmed, so text made only of spaces counts as empty and reloads the
                // full list.
                final String areaNames = enterAreaName.getText().toString().trim();
                System.out.println("组长所在村名：===" + areaNames);
                JSONObject personidNumberJson = new JSONObject();

                // Both network checks must pass. Otherwise nothing is reset and no request is
                // sent.
                if(!NetworkHelper.isNetworkAvailable(this) || !NetworkHelper.checkNetState(this)){
                    Toast.makeText(this, getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(areaNames)) {
                    // With role "2" the box holds the user's own area, so a non-empty search
                    // reloads the paged list from page 1, just like the empty case below.
                    if ("2".equals(zcRole)) {
                        userList.clear();
                        stayVillageSearchAdapter.notifyDataSetChanged();
                        pageno = 1;
                        // Bumping the generation makes replies to pages asked for before this
                        // point return early.
                        requestGeneration++;
                        searchedCountry = null;
                        searchedCountryId = null;
                        try {
                            allInfosJsonObject.put("pageno", pageno);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        requestAllInfos();
                        // Load-more is turned back on, since an earlier search by area or a short
                        // page may have turned it off.
                        villagerListLv.reenableLoadmore();
                        return;
                    }
                    // Any other role searches by the typed name within the user's own areaId.
                    // Keeping both values lets a pull to refresh repeat this search.
                    searchedCountry = areaNames;
                    searchedCountryId = areaId;

                    try {
                        personidNumberJson.put("token", TwoLearnConstant.TOKEN);
                        personidNumberJson.put("areaid", areaId);
                        personidNumberJson.put("areaname", URLEncoder.encode(areaNames,"utf-8"));
                        sendRequest(TwoLearnConstant.SEARCH_PERSON_BY_AREA, personidNumberJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Empty search text reloads the full list from the first page
                    userList.clear();
                    stayVillageSearchAdapter.notifyDataSetChanged();
                    searchedCountry = null;
                    searchedCountryId = null;
                    pageno = 1;
                    requestGeneration++;
                    try {
                        allInfosJsonObject.put("pageno", pageno);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    requestAllInfos();
                    villagerListLv.reenableLoadmore();
                }
                break;
        }
    }

    /**
     * Fills countyNames when the county reply succeeds, and any other reply leaves the current
     * list as it is. On error it calls cancelProgressToast and prints the error.
     */
    private HttpHelper countyHttpHelper = new HttpHelper() {
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    CountyResponse countyResponse = new CountyResponse(response);
                    if (countyResponse.isSuccess()) {
                        countyNames.clear();
                        countyNames.addAll(countyResponse.getCountryBeens());
                    }

                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelProgressToast();
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
            };
        }
    };
    /**
     * Same pattern for towns: a successful reply replaces townsNames, which the towns dialog
     * reads.
     */
    private HttpHelper townsHttpHelper = new HttpHelper() {
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    CountyResponse countyResponse = new CountyResponse(response);
                    if (countyResponse.isSuccess()) {
                        townsNames.clear();
                        townsNames.addAll(countyResponse.getCountryBeens());
                    }

                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelProgressToast();
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
            };
        }
    };
    /**
     * Same pattern for villages: a successful reply replaces villageNames, which the village
     * dialog reads.
     */
    private HttpHelper villageHttpHelper = new HttpHelper() {
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    CountyResponse countyResponse = new CountyResponse(response);
                    if (countyResponse.isSuccess()) {
                        villageNames.clear();
                        villageNames.addAll(countyResponse.getCountryBeens());
                    }

                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelProgressToast();
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
            };
        }
    };

    /*发送请求*/
    private void sendRequest(String url, JSONObject personidNumberJson) {
        // Posts a search by area and replaces userList with all matching rows at once. It is used
        // by the typed search, the village dialog and onRefresh. Unlike requestAllInfos, it takes
        // no generation, and it turns load-more off after a non-empty result.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url
                , personidNumberJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d("---eee", "search info by areaname==" + response.toString());
                villagerListLv.setRefreshing(false);
                try {
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {
                        JSONArray responsejsonArray = response.getJSONArray("returnValue");
                        int responsejsonArrayLength = responsejsonArray.length();
                        // When nothing matches, a toast is shown and the list is emptied, so the
                        // empty view appears.
                        if (responsejsonArrayLength == 0) {
                            failedToSearch("暂时搜索不到您要找的村!");
                            userList.clear();
                            stayVillageSearchAdapter.notifyDataSetChanged();
                            return;
                        }
                        KLog.d("---bb", response.toString());
                        // The list is cleared only after the reply has parsed as a success, so a
                        // failed or non-200 reply keeps the old rows on screen.
                        userList.clear();
                        for (int i = 0; i < responsejsonArrayLength; i++) {

                            JSONObject jsonObject = responsejsonArray.getJSONObject(i);
                            String id = jsonObject.getString("ID");
                            String userName = jsonObject.getString("USERNAME");
                            String sex = jsonObject.getString("AREANAME");
                            String joinDate = jsonObject.getString("ZCISSJ");
                            String image = jsonObject.getString("IMAGEURL");
                            String roles = jsonObject.getString("ZCROLE");
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("ID", id);
                            map.put("USERNAME", userName);
                            map.put("AREANAME", sex);
                            map.put("ZCISSJ", joinDate);
                            map.put("IMAGEURL", image);
                            map.put("ZCROLE", roles);
                            userList.add(map);
                        }
                        stayVillageSearchAdapter.notifyDataSetChanged();
                        // Search results come in a single page
                        villagerListLv.disableLoadmore();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner stops and a toast is shown, while the rows already on
                // screen stay.
                villagerListLv.setRefreshing(false);
                failedToSearch("网络异常，暂时搜索不到您要找的人!");
            }
        });
        //设置Volley请求缓存
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shows a short toast through runOnUiThread, so it can be called from a listener on any
     * thread.
     */
    private void failedToSearch(final String failedHints) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(StayVillageSearchActivity.this, failedHints, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called when the list scrolls to its end while load-more is on. With a user bean it asks for
     * the next page using the body that initData built. Without one it calls initData, which then
     * only shows the toast.
     */
    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // pageno must be incremented before it is copied into the request body. After the first
        // page, pageno goes from 1 to 2 and the next request asks for rows 11 to 20.
        pageno++;
        if (application.getUserBean() != null) {
            try {
                allInfosJsonObject.put("pageno", pageno);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestAllInfos();
        } else {
            initData();
        }
    }

    /**
     * Handles pull to refresh. After a search by area it repeats that search with the stored name
     * and id. Otherwise it restarts the paged list from page 1 and reloads the filter lists
     * through initData. With no network it only shows a toast and stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)){
            if (searchedCountry != null) {//通过村名搜索时按该村重新搜索
                JSONObject personidNumberJson = new JSONObject();
                try {
                    personidNumberJson.put("token", TwoLearnConstant.TOKEN);
                    personidNumberJson.put("areaid", searchedCountryId);
                    personidNumberJson.put("areaname", URLEncoder.encode(searchedCountry,"utf-8"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sendRequest(TwoLearnConstant.SEARCH_PERSON_BY_AREA, personidNumberJson);
            } else {//否则搜索所有
                // Reset before initData so that the rebuilt body asks for page 1. The flag makes
                // the handler turn load-more back on when that page arrives.
                pageno = 1;
                requestGeneration++;
                isRefreshCallRequestForsListInofs = true;
                // Cleared here because page replies only ever append rows.
                userList.clear();
                stayVillageSearchAdapter.notifyDataSetChanged();
                initData();
            }
        }else{
            Toast.makeText(this, getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT).show();
            villagerListLv.setRefreshing(false);
        }

    }
}
