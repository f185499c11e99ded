/*
 * Shows the signed-in user's work tasks as a paged list fetched from the server, with
 * pull-to-refresh and scroll-to-load-more. refreshListData resets paging, clears the adapter and
 * asks for page one, while updataList posts one page request and its callbacks append the returned
 * tasks to the adapter. The page counter and a generation counter are shared by these two methods
 * and the Volley callbacks, and callbacks that belong to an earlier generation are ignored.
 * Tapping a row opens the detail screen with that row's TaskId.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.WorkTaskAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作任务界面
 */
public class WorkTaskActivity extends BaseActivity {
    private String TAG = WorkTaskActivity.class.getSimpleName();
    private DialogHelper dialogHelper;

    private WorkTaskAdapter workTaskAdapter;
    private UserBean userBean;
    private UltimateRecyclerView mLogContent;
    /**
     * Number of the next page to request; updataList sends it and then increments it, and
     * refreshListData puts it back to 1.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Bumped on every refresh. Each request captures the value it was sent with, so a page still
     * in flight when the list is cleared is dropped instead of being appended to the new list.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because assignViews looks up views by id.
        setContentView(R.layout.activity_work_task);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("工作任务", true, -1);
        assignViews();
    }

    private void assignViews() {
        dialogHelper = new DialogHelper(this);
        userBean = TwoLearnApplication.getInstance().getUserBean();

        mLogContent = (UltimateRecyclerView) findViewById(R.id.log_content);

        workTaskAdapter = new WorkTaskAdapter(this);
        mLogContent.setLayoutManager(new LinearLayoutManager(this));
        mLogContent.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        mLogContent.setAdapter(workTaskAdapter);
        mLogContent.enableDefaultSwipeRefresh(true);

        mLogContent.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        workTaskAdapter.enableLoadMore(true);
        mLogContent.setLoadMoreView(R.layout.custom_bottom_progressbar);
        // Load-more may have been switched off by an empty page or an error, so it is turned on
        // again whenever the list is set up or refreshed.
        mLogContent.reenableLoadmore();
        mLogContent.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Each time the list scrolls to its end, the next page is requested with
                // isLoadMore true.
                updataList(true);
            }
        });

        workTaskAdapter.setOnItemClickListener(new WorkTaskAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                // Rows are the maps built in the response handler. The id is turned into a string,
                // so a map without TaskId would pass the text "null".
                Map map = (Map) data;
                Bundle bundle = new Bundle();
                bundle.putString("TaskId", map.get("TaskId") + "");
                nextActivity(WorkTaskDetailActivity.class, bundle);
            }
        });
        refreshListData();
    }

    private void refreshListData() {
        // Without a signed-in user id no request is sent and the list stays as it is.
        if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
            return;
        }
        // Pull-to-refresh is turned off until the response or error callback turns it back on, so
        // a second pull cannot start while page one is loading.
        mLogContent.enableDefaultSwipeRefresh(false);
        mLogContent.reenableLoadmore();
        pageno = 1;
        // Must change before clearData so that any older page arriving later fails the generation
        // check.
        requestGeneration++;
        workTaskAdapter.clearData();
        updataList(false);
    }

    private void updataList(final Boolean isLoadMore) {
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("uid", userBean.getGbuid());
            // Post-increment: the first call after a refresh sends 1 and leaves 2 for the next
            // load-more. A page that fails has still advanced the counter.
            jsonObject.put("pageno", pageno++);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_WORKTASK_LIST, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A refresh happened after this request was sent, so its page belongs to a list
                // that has been cleared.
                if (generation != requestGeneration) {
                    return;
                }
                KLog.d(TAG, "response:" + response.toString());
                mLogContent.setRefreshing(false);
                try {
                    // Rows are added only when the code reads as 200 and returnValue is present;
                    // any other reply leaves the list as it was.
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {
                        JSONArray jsonArray = response.getJSONArray("returnValue");
                        // An empty page during load-more marks the end of the data, so loading
                        // more is switched off. An empty first page just leaves the empty view.
                        // Swipe state needs no change here because load-more never disabled it.
                        if (isLoadMore && jsonArray.length() == 0) {
                            mLogContent.disableLoadmore();
                            return;
                        }
                        // Each entry must carry all five fields. A missing one throws and stops
                        // the loop, and entries added before it stay in the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("TaskId", object.getString("TaskId"));
                            map.put("TaskTitle", object.getString("TaskTitle"));
                            map.put("TaskContent", object.getString("TaskContent"));
                            map.put("StartTime", object.getString("StartTime"));
                            map.put("EndTime", object.getString("EndTime"));
                            workTaskAdapter.addData(map);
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
                if (generation != requestGeneration) {
                    return;
                }
                // On failure load-more is switched off as well, so scrolling does not keep firing
                // requests; the next refresh turns it back on.
                dialogHelper.toast(getString(com.eltelix.partybuildingredcloud.R.string.toast_please_check_network), Toast.LENGTH_SHORT);
                mLogContent.enableDefaultSwipeRefresh(true);
                mLogContent.setRefreshing(false);
                mLogContent.disableLoadmore();
            }
        });
        // Skips Volley's response cache so each page is fetched from the server.
        loginRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(loginRequest);
    }
}
