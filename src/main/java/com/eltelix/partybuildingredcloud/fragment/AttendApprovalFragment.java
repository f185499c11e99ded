/*
 * Shows a paged list of leave and attendance records, fetched by POST from the URL passed in the
 * fragment's "url" argument, with pull-to-refresh and automatic loading of the next page at the
 * bottom. onCreateView runs initView first, which builds the adapter and listeners and registers
 * on EventBus, then initdata, which reads the current user and asks refreshListData for page one.
 * Each response becomes one map per record, appended to listItems and handed to the adapter;
 * pageno is shared state that a refresh resets to 1 and every request advances. Tapping a row
 * opens PersonLeaveActivity with values from that row's map, and an EventBus Integer of 1 reloads
 * from page one.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.eltelix.partybuildingredcloud.activity.PersonLeaveActivity;
import com.eltelix.partybuildingredcloud.adapter.ApprovalManageAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.AttendanceApprovalUtil;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendApprovalFragment extends BaseFragment {

    private String TAG = "AttendApprovalFragment";

    private UltimateRecyclerView ultimateRecyclerView; //下拉加载

    /**
     * Row maps shown by the adapter and read by the click listener; a refresh clears it and each
     * successful response appends to it.
     */
    private List<Map<String, Object>> listItems;//数据的索引      点击事件

    private UserBean userBean;//个人信息

    /**
     * Next page to request: getData sends the current value and then increments it, so after the
     * first request it holds 2.
     */
    private int pageno = 1;//从第一页开始查询
    private int pagesize = 5;//每页显示数量

    /**
     * Overwritten for each record in a response, so afterwards they hold the last record's values.
     */
    private String KQID,Type,StartTime,EndTiem,LeaveType;//被处理者的考勤ID

    private ApprovalManageAdapter approvalManageAdapter;
    private Handler handler;
    private EventBus eventBus;

    /**
     * Request address for every page; the click listener also compares it against the two
     * personal-leave URLs.
     */
    private String url;

    /**
     * initView must run before initdata because refreshListData uses the recycler view and adapter
     * that initView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_approval, container, false);
        initView(view);
        initdata();
        return view;
    }

    /**
     * With no logged-in user no request is made and the list stays empty.
     */
    private void initdata() {
        userBean = TwoLearnApplication.getInstance().getUserBean();
        listItems = new ArrayList<>();
        if (userBean == null) {
            return;
        }
        refreshListData();
    }

    private void initView(View mView) {
//        注册eventbus
        eventBus = EventBus.getDefault();
        // The guard stops a second registration if the view is created again while the fragment
        // still lives, since unregistering only happens in onDestroy.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Requires the fragment to be created with an arguments bundle holding "url".
        url = getArguments().getString("url");
        ultimateRecyclerView = (UltimateRecyclerView) mView.findViewById(R.id.attendance_approval_manage_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        handler = new Handler();
        approvalManageAdapter = new ApprovalManageAdapter(getContext(), listItems);

        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        //        绑定适配器
        ultimateRecyclerView.setAdapter(approvalManageAdapter);

//        viewCacheManage 设置默认加载的界面
        ultimateRecyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_OFFLINE_ITEMS);

//        刷新
        ultimateRecyclerView.enableDefaultSwipeRefresh(true);
//        设置刷新
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });


        // Turns load-more on so that scrolling to the bottom calls the loadMore listener below.
        ultimateRecyclerView.reenableLoadmore();
//        自定义加载view  在加载数据的时候   Load more view  和刷新是一样的
        ultimateRecyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);

        //到底自动加载下一页
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Without a user there is no id to send, so nothing is requested.
                if (userBean == null) {
                    return;
                }
//               一样的请求数据
                getData(true, userBean.getId(), url);
            }
        });

//        点击进入详情
        approvalManageAdapter.setOnItemClickListener(new ApprovalManageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                String kqid, isApprovalTitle, LeavePersonName, statue;
                // The item data is expected to be one of the row maps built in getData.
                Map map = (Map<String, Object>) data;

                kqid = (String) map.get("kqid");
                isApprovalTitle = (String) map.get("isApprovalTitle");
                LeavePersonName = (String) map.get("LeavePersonName");
                statue = (String) map.get("statue");

                Intent gotoMessageDetailInfo = new Intent(getActivity(), PersonLeaveActivity.class);
                gotoMessageDetailInfo.putExtra("kqid", kqid);
                gotoMessageDetailInfo.putExtra("isApprovalTitle", isApprovalTitle);
                gotoMessageDetailInfo.putExtra("LeavePersonName", LeavePersonName);
                gotoMessageDetailInfo.putExtra("statue", statue);

                // Only the two personal-leave URLs mark the detail screen as personal (ISPERSON);
                // every other list opens it in approval mode (NOPERSON).
                if (url.equals(TwoLearnConstant.GET_NO_PS_LEAVEBYUSERID_PERSON) || url.equals(TwoLearnConstant.GET_ALREADY_PS_LEAVE_BYUSERID_PERSON)) {
                    //个人请假列表
                    gotoMessageDetailInfo.putExtra("isPersonLeave", ISPERSON);
                } else {
                    //审批列表
                    gotoMessageDetailInfo.putExtra("isPersonLeave", NOPERSON);
                }
                KLog.d(TAG, data.toString());
                startActivity(gotoMessageDetailInfo);
            }
        });
    }


    /**
     * Starts over from page one: load-more is re-enabled because an empty page or an error may
     * have disabled it, pageno goes back to 1 and old rows are dropped before the request.
     */
    private void refreshListData() {
        if (userBean == null) {
            ultimateRecyclerView.setRefreshing(false);
            return;
        }
        ultimateRecyclerView.reenableLoadmore();
        pageno = 1;
        listItems.clear();
//        从第一页开始  有新数据的话 LOADMORE=false
        getData(false, userBean.getId(), url);

    }

    /**
     * Values sent as the "isPersonLeave" extra to PersonLeaveActivity.
     */
    private static final int NOPERSON = 0;//说明个人审批没内容
    private static final int ISPERSON = 1;//说明个人审批有内容 点击进去又走不同
    /**
     * LOADMORE only changes how an empty result is handled: during load-more it ends paging, while
     * on a refresh an empty first page leaves load-more enabled.
     */
    private void getData(Boolean LOADMORE, String userid, String URL) {

        // Notifying before the request makes a just-cleared list show as empty at once.
        approvalManageAdapter.notifyDataSetChanged();

        JSONObject json = new JSONObject();
        try {
            json.put("token", TwoLearnConstant.TOKEN);
            json.put("userid", userid);
            // Post-increment sends the current page and advances it, e.g. refresh sends 1 and the
            // next loadMore sends 2; the counter advances even if the request later fails.
            json.put("pageno", pageno++);
            json.put("pasesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callbacks run later on the main thread and call getActivity(), so they expect the
        // fragment to still be attached.
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                KLog.d(TAG, response.toString());
                ultimateRecyclerView.setRefreshing(false);
                try {
                    // "code" is read as an int with "-1" as fallback; only 200 with a non-null
                    // returnValue counts as success, anything else shows the request_error toast.
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {
                        JSONArray returnValueArray = response.getJSONArray("returnValue");
                        //返回的是个数组

                        if (LOADMORE && returnValueArray.length() == 0) {
                            ultimateRecyclerView.disableLoadmore();
                            return;
                        }

                        for (int i = 0; i < returnValueArray.length(); i++) {
                            JSONObject returns = returnValueArray.getJSONObject(i);
                            KQID = returns.optString("KQID");
                            String USERNAME = returns.optString("USERNAME");
                            String OPINION = returns.optString("OPINION");
                             StartTime = returns.optString("STARTTIME");
                             EndTiem = returns.optString("ENDTIME");
                            Type = returns.optString("TYPE");
                            LeaveType = returns.optString("LEAVETYPE");

                            Map<String, Object> map = new HashMap<>();

                            // Picks how the row is built from the user's zcrole, LEAVETYPE and
                            // OPINION: for role "1" an opinion equal to the leave type counts as
                            // handled, for role "2" the opinion one above it does (type "1" with
                            // opinion "2"), and "-1" or "5" are handled for anyone. Example: role
                            // "1", type "1", opinion "2" matches no branch and goes to noApproval.
                            if (userBean.getZcrole().equals("1") && LeaveType.equals("1") && (OPINION.equals("1") || OPINION.equals("5") || OPINION.equals("-1"))) {
//                      自己构建父类 子类 显示请假类型  区别 没处理/已处理
                                AttendanceApprovalUtil.alreadyApproval(getActivity(), map, OPINION, Type, USERNAME);
                            } else if (userBean.getZcrole().equals("1") && LeaveType.equals("2") && (OPINION.equals("2") || OPINION.equals("5") || OPINION.equals("-1"))) {
                                AttendanceApprovalUtil.alreadyApproval(getActivity(), map, OPINION, Type, USERNAME);
                            } else if (userBean.getZcrole().equals("1") && LeaveType.equals("3") && (OPINION.equals("3") || OPINION.equals("5") || OPINION.equals("-1"))) {
                                AttendanceApprovalUtil.alreadyApproval(getActivity(), map, OPINION, Type, USERNAME);
                            } else if (userBean.getZcrole().equals("2") && LeaveType.equals("1") && (OPINION.equals("2") || OPINION.equals("5") || OPINION.equals("-1"))) {
                                AttendanceApprovalUtil.alreadyApproval(getActivity(), map, OPINION, Type, USERNAME);
                            } else if (userBean.getZcrole().equals("2") && LeaveType.equals("2") && (OPINION.equals("3") || OPINION.equals("5") || OPINION.equals("-1"))) {
                                AttendanceApprovalUtil.alreadyApproval(getActivity(), map, OPINION, Type, USERNAME);
                            } else if (userBean.getZcrole().equals("2") && LeaveType.equals("3") && (OPINION.equals("4") || OPINION.equals("5") || OPINION.equals("-1"))) {
                                AttendanceApprovalUtil.alreadyApproval(getActivity(), map, OPINION, Type, USERNAME);
                            }

                            else if (OPINION.equals("-1") || OPINION.equals("5")){
                                AttendanceApprovalUtil.alreadyApproval(getActivity(), map, OPINION, Type, USERNAME);
                            }
                            else {
                                AttendanceApprovalUtil.noApproval(getActivity(), map, OPINION, Type, USERNAME);
                            }

                            // The click listener reads "kqid", "LeavePersonName" and "statue" from
                            // these entries.
                            map.put("StartTime",StartTime);
                            map.put("EndTime",EndTiem);

                            map.put("kqid",KQID);
                            map.put("LeavePersonName", USERNAME);
                            map.put("statue", OPINION);
                            //关联list与map
                            listItems.add(map);

                        }

//                        adapter 更新适配器
                        approvalManageAdapter.setData(listItems);
                    } else {
                        ToastUtil.showToast(getActivity(), R.color.red, R.string.request_error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server failure the spinner stops and load-more is disabled until
                // the next refresh re-enables it.
                ToastUtil.showToast(getActivity(), R.color.red, R.string.server_error);
                ultimateRecyclerView.enableDefaultSwipeRefresh(true);
                ultimateRecyclerView.setRefreshing(false);
                ultimateRecyclerView.disableLoadmore();

            }
        });
        // Caching is off so each refresh or page request reaches the server.
        mJsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(mJsonObjectRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        eventBus.unregister(this);
    }

    /**
     * EventBus calls this on the main thread for posted Integer events; only 1 reloads the list,
     * other values are ignored.
     */
    public void onEventMainThread(Integer event) {
        if (event == 1) {
            KLog.d(TAG, "competed deal");
            //        刷新数据
            refreshListData();
        }
    }
}
