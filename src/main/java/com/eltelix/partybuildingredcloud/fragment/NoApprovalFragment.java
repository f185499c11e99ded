/*
 * Fetches the attendance approval items waiting for the signed-in user from a server and lists
 * them with pull-to-refresh; tapping an item opens its detail screen. initView sets up the list,
 * the refresh and click listeners and EventBus registration, then initdata reads the user and
 * calls getWaitDealData. That method clears the list, posts the token and user id with Volley and,
 * on a 200 response, builds one map per returned item. Each map is first filled by
 * AttendanceApprovalUtil as already or not yet approved, based on the user's Zcrole, the item's
 * LEAVETYPE and OPINION, and then gets times, id, name and status. The refresh gesture and an
 * Integer event of 1 both repeat the fetch.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

/**
 * 待办理考勤审批fragment
 *
 */
public class NoApprovalFragment extends BaseFragment{
    private static final int ISPERSON = 1;
    /**
     * Sent as the isPersonLeave extra when an item is opened.
     */
    private static final int NOPERSON = 0;

    private UltimateRecyclerView ultimateRecyclerView;
    private Handler handler;
    private ApprovalManageAdapter approvalManageAdapter;
    private List<Map<String, Object>> listItems;
    private UserBean userBean;
    private EventBus eventBus;

    /**
     * Tag passed to every KLog call here.
     */
    private String TAG = "NoApprovalFragment";
    /**
     * These fields are overwritten for each returned item, so after a response they hold the
     * values of the last item.
     */
    private String KQID;
    private String StartTime;
    private String EndTiem;
    private String Type;
    private String LeaveType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 渲染视图
        View view = inflater.inflate(R.layout.fragment_attendance_approval,container,false);

        initView(view);
        initdata();
        return view;
    }

    private void initdata() {
        userBean = TwoLearnApplication.getInstance().getUserBean();

        listItems = new ArrayList<>();
        // With no user, no request is made and the list stays empty.
        if(userBean == null){
           return;
        }else {
            getWaitDealData(userBean.getId());
        }
    }

    private void initView(View view) {
        eventBus = EventBus.getDefault();
        // onCreateView runs again whenever the view is recreated, but unregistering happens only
        // in onDestroy, so this check keeps the fragment from registering twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        ultimateRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.attendance_approval_manage_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()); // 布局管理
        handler = new Handler();
        approvalManageAdapter = new ApprovalManageAdapter(getContext(), listItems); // 设置适配器
        ultimateRecyclerView.setLayoutManager(layoutManager); // 设置布局管理器
        ultimateRecyclerView.setAdapter(approvalManageAdapter); // 适配器
        ultimateRecyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_OFFLINE_ITEMS);
        ultimateRecyclerView.enableDefaultSwipeRefresh(true); // 下拉刷新

        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No request would run to stop the spinner, so it is stopped here.
                if (userBean == null) {
                    ultimateRecyclerView.setRefreshing(false);
                    return;
                }
                getWaitDealData(userBean.getId()); // 获取待办理数据
            }
        });

        approvalManageAdapter.setOnItemClickListener(new ApprovalManageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                // 跳转请假详细信息
                Map<String , Object> map = (Map<String, Object>) data;
                String kqid = (String) map.get("kqid");
                String isApprovalTitle = (String) map.get("isApprovalTitle");
                String LeavePersonName = (String) map.get("LeavePersonName");
                String statue = (String) map.get("statue");
                Intent intent = new Intent(getActivity() , PersonLeaveActivity.class);
                intent.putExtra("kqid",kqid);
                intent.putExtra("isApprovalTitle",isApprovalTitle);
                intent.putExtra("LeavePersonName",LeavePersonName);
                intent.putExtra("statue",statue);
                intent.putExtra("isPersonLeave",NOPERSON);
                KLog.d(TAG,data.toString());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取待办理信息
     */
    private void getWaitDealData(String dealid) {

        // Old rows disappear at once, before the new response arrives.
        listItems.clear();
        approvalManageAdapter.notifyDataSetChanged();

        JSONObject jsonObject = new JSONObject();
        // If a put fails, the trace is printed and the request is still sent with whatever fields
        // were added.
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("dealid",dealid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Method 1 is Volley's POST; the JSON body carries the token and dealid.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, TwoLearnConstant.GET_WAIT_APPROVAL_MANAGE,jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                KLog.d(TAG,jsonObject.toString());
                // Any response stops the spinner, whether or not it carries data.
                ultimateRecyclerView.setRefreshing(false);
                try {
                    // The code field is read with "-1" as its default; anything other than 200, or
                    // a null returnValue, shows the request_error toast.
                    if(JsonUtil.getIntValue(jsonObject,"code","-1")==200 && !jsonObject.isNull("returnValue")){
                            JSONArray returnValue = jsonObject.getJSONArray("returnValue");
                            for (int i =0 ; i < returnValue.length() ; i++){
                                JSONObject waitItem = returnValue.getJSONObject(i);
                                KQID = waitItem.optString("KQID");
                                String USERNAME = waitItem.optString("USERNAME");
                                String OPINION = waitItem.optString("OPINION");
                                StartTime=waitItem.optString("STARTTIME");
                                EndTiem=waitItem.optString("ENDTIME");
                                Type=waitItem.optString("TYPE");
                                LeaveType=waitItem.optString("LEAVETYPE");
                                Map<String, Object> map = new HashMap<String, Object>();
                                // For Zcrole "1" an item counts as approved when OPINION equals
                                // LEAVETYPE; for Zcrole "2", when OPINION is LEAVETYPE plus one.
                                // Example: Zcrole "2", LEAVETYPE "1", OPINION "2" goes to
                                // alreadyApproval, while OPINION "1" falls through to noApproval.
                                if (userBean.getZcrole().equals("1") && LeaveType.equals("1")&&(OPINION.equals("1") || OPINION.equals("5") || OPINION.equals("-1"))){
                                    AttendanceApprovalUtil.alreadyApproval(getActivity(),map,OPINION,Type,USERNAME);

                                }else if (userBean.getZcrole().equals("1") && LeaveType.equals("2")&&(OPINION.equals("2") || OPINION.equals("5") || OPINION.equals("-1"))){
                                    AttendanceApprovalUtil.alreadyApproval(getActivity(),map,OPINION,Type,USERNAME);
                                }else if (userBean.getZcrole().equals("1") && LeaveType.equals("3")&&(OPINION.equals("3") || OPINION.equals("5") || OPINION.equals("-1"))){
                                    AttendanceApprovalUtil.alreadyApproval(getActivity(),map,OPINION,Type,USERNAME);
                                }else if (userBean.getZcrole().equals("2") && LeaveType.equals("1")&&(OPINION.equals("2") || OPINION.equals("5") || OPINION.equals("-1"))){
                                    AttendanceApprovalUtil.alreadyApproval(getActivity(),map,OPINION,Type,USERNAME);
                                }else if (userBean.getZcrole().equals("2") && LeaveType.equals("2")&&(OPINION.equals("3") || OPINION.equals("5") || OPINION.equals("-1"))){
                                    AttendanceApprovalUtil.alreadyApproval(getActivity(),map,OPINION,Type,USERNAME);
                                }else if (userBean.getZcrole().equals("2") && LeaveType.equals("3")&&(OPINION.equals("4") || OPINION.equals("5") || OPINION.equals("-1"))){
                                    AttendanceApprovalUtil.alreadyApproval(getActivity(),map,OPINION,Type,USERNAME);
                                }else if (!OPINION.equals("-1") && !OPINION.equals("5")){
                                    AttendanceApprovalUtil.noApproval(getActivity(),map,OPINION,Type,USERNAME);
                                }else {
                                    AttendanceApprovalUtil.alreadyApproval(getActivity(),map,OPINION,Type,USERNAME);
                                }

                                // These keys are the ones the click handler reads back into the
                                // Intent.
                                map.put("StartTime",StartTime);
                                map.put("EndTime",EndTiem);
                                map.put("kqid", KQID);
                                map.put("LeavePersonName", USERNAME);
                                map.put("statue",OPINION);
                                listItems.add(map);

                            }
                            // The adapter is refreshed once, after every item has been added.
                            approvalManageAdapter.setData(listItems);
                        }else {
                        ToastUtil.showToast(getActivity(), R.color.red, R.string.request_error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error: a toast, swipe refresh re-enabled, the spinner
                // stopped and load-more switched off.
                ToastUtil.showToast(getActivity(), R.color.red, R.string.server_error);
                ultimateRecyclerView.enableDefaultSwipeRefresh(true);
                ultimateRecyclerView.setRefreshing(false);
                ultimateRecyclerView.disableLoadmore();
            }
        });

        // Caching is off, so every refresh reaches the server instead of Volley's cache.
        jsonObjectRequest.setShouldCache(false);
        // The request runs asynchronously; the listeners above run when it completes.
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        eventBus.unregister(this);
    }

    /**
     * Delivered on the main thread by EventBus; value 1 reloads the waiting items if a user is
     * present, and other values are ignored.
     */
    public void onEventMainThread(Integer i){
        switch (i){
            case 1: // 处理完了
                KLog.d(TAG,"competed deal");
                if (userBean != null) {
                    getWaitDealData(userBean.getId());
                }
                break;
            default:
        }
    }
}
