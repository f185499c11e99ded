/*
 * Shows the signed-in user's profile header above a list of members of the same department.
 * Tapping a member switches the header to that member's details. The list comes from a POST whose
 * reply reaches this fragment's own success listener. Member detail requests go through the inner
 * HttpHelperImpl, so the two kinds of reply are parsed separately. The flag field and the other*
 * strings are shared state: a row tap and its detail reply set them, and the "more" popup reads
 * them to choose whose extended fields to show. Refresh points the header back at the signed-in
 * user.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.BranchAdapter;
import com.eltelix.partybuildingredcloud.bean.BranchBean;
import com.eltelix.partybuildingredcloud.bean.BranchDetailBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.response.BranchDetailResponse;
import com.eltelix.partybuildingredcloud.response.BranchResponse;
import com.eltelix.partybuildingredcloud.util.ImageLoaderUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.eltelix.partybuildingredcloud.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支部
 */

public class BranchFragment extends BaseFragment implements View.OnClickListener, HttpHelper {

    private String TAG = "BranchFragment";
    private UltimateRecyclerView ContactsRecyclerview;
    /**
     * Passed to the adapter while still unassigned; getSameBranchData replaces it with a new empty
     * list on each request, and rows reach the adapter through setData instead.
     */
    private List<BranchBean> listContacts;
    private BranchAdapter branchAdapter;
    private Handler mHandler;
    /**
     * Popup text views, assigned only when showPopupWindowMore inflates a popup, so they hold
     * nothing until the first popup is shown.
     */
    private TextView tvBranchSGDZ, tvBranchCNJN, tvBranchDYSFG, tvBranchDYZRQ;
    private TextView tvBranchNameAndAcount, tvBranchNational, tvBranchPosition, tvBranchJoinPartyTime;
    private CircleImageView civBranchUserImage;
    private LinearLayout llMores;
    private UserBean userBean;

    /**
     * Extended fields of the last member whose detail request succeeded; onClick shows them when
     * flag is 1.
     */
    private String otherSGDZ,otherCNJN,otherDYSFG,otherDYZRQ;
    /**
     * Set to 1 as soon as a row is tapped, before the detail reply arrives, and reset to 0 only by
     * Refresh.
     */
    private int flag = 0;//判断是否点击了具体用户 0：没有点击 1：点击了具体用户

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch, container, false);
        // initView must run first because initData writes into the header views and list that
        // initView looks up and binds.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {

        // Read once here and used by every later method; a null user makes initData and both list
        // triggers do nothing.
        userBean = TwoLearnApplication.getInstance().getUserBean();

        civBranchUserImage = (CircleImageView) view.findViewById(R.id.branch_user_image_title);
        tvBranchNameAndAcount = (TextView) view.findViewById(R.id.branch_name_account);
        tvBranchNational = (TextView) view.findViewById(R.id.branch_national);
        tvBranchPosition = (TextView) view.findViewById(R.id.branch_position);
        tvBranchJoinPartyTime = (TextView) view.findViewById(R.id.branch_join_party_time);

        llMores = (LinearLayout) view.findViewById(R.id.fragment_branch_more_pll);
        llMores.setOnClickListener(this);

        ContactsRecyclerview = (UltimateRecyclerView) view.findViewById(R.id.branch_contacts_urv);
        // Created on the main thread, so the delayed Runnables below run on the UI thread and may
        // touch views.
        mHandler = new Handler();
        branchAdapter = new BranchAdapter(getContext(), listContacts);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        ContactsRecyclerview.setLayoutManager(llm);
        ContactsRecyclerview.setAdapter(branchAdapter);

        ContactsRecyclerview.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_OFFLINE_ITEMS);
        ContactsRecyclerview.enableDefaultSwipeRefresh(true);

        ContactsRecyclerview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the list, then stops the spinner after 2000 ms whatever the reply. A
                // failed or empty reply never stops it, so without this timer it would keep
                // spinning.
                if (userBean != null) getSameBranchData(userBean.getId());
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ContactsRecyclerview.setRefreshing(false);
                    }
                }, 2000);

            }
        });

        ContactsRecyclerview.reenableLoadmore();
        branchAdapter.enableLoadMore(true);
        branchAdapter.setCustomLoadMoreView(LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_progressbar, null));

        ContactsRecyclerview.setLoadMoreView(R.layout.custom_bottom_progressbar);

        ContactsRecyclerview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // No page parameter is sent, so load-more asks for the same full list again. Load
                // more is switched off 2000 ms later, or earlier by a non-empty reply.
                if (userBean != null) getSameBranchData(userBean.getId());
                KLog.e("=====loadMore", "loadMore=======");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ContactsRecyclerview.disableLoadmore();
                    }
                }, 2000);
            }
        });

        branchAdapter.setmOnItemClickListener(new BranchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                // Only BranchBean rows start a detail request, and flag makes the popup show the
                // tapped member's fields from then on.
                if (data instanceof BranchBean) {
                    BranchBean branchBean = (BranchBean) data;
                    String userId = branchBean.getID();
                    getDetailData(userId);
                    flag = 1;
                }
            }
        });
    }

    //刷新数据
    public void Refresh(){
        KLog.d(TAG,"更新");
        flag = 0;

        initData();
    }

    private void initData() {
        // Without a cached user neither the header nor the list is filled.
        if (userBean == null) return;

        if (!StringUtils.isEmpty(userBean.getPhoto())) {
            KLog.d(TAG, "------------------------------userBean.getPhoto()=" + userBean.getPhoto());
            ImageLoaderUtil.displayImage(userBean.getPhoto(), civBranchUserImage);
        } else {
            civBranchUserImage.setImageResource(R.mipmap.default_user_img);
        }
        // The branch_account format string is filled with the user name and then the account, in
        // that order.
        tvBranchNameAndAcount.setText(String.format(getString(R.string.branch_account), userBean.getUserName(), userBean.getAccount()));
        tvBranchPosition.setText(userBean.getNational());
        tvBranchNational.setText(userBean.getSex());
        tvBranchJoinPartyTime.setText(userBean.getDuty());

        getSameBranchData(userBean.getId());
    }

    /**
     * Asks for one member's details by user id. The progress toast shown here is cancelled by
     * HttpHelperImpl on both success and error. A JSONException from put is only logged, so the
     * request is still sent.
     */
    private void getDetailData(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);
        // Routed to HttpHelperImpl so the reply is parsed as a detail reply, not as a member list.
        sendPostRequest(TwoLearnConstant.GET_USEER_DETAIL, new HttpHelperImpl(), jsonObject);
    }

    /**
     * Requests the members of the signed-in user's department. The given id is sent as userid,
     * while deptid always comes from userBean.
     */
    private void getSameBranchData(String id) {
        listContacts = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        // Returns without sending when no user is cached.
        if (userBean == null) return;
        try {
            jsonObject.put("deptid", userBean.getDeptid());
            jsonObject.put("userid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPostRequest(TwoLearnConstant.PERSON_LIST, this, jsonObject);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_branch_more_pll) {
            // The popup is shown first because that is where the four tv fields are assigned;
            // setting their text before it would reach no views or a previous popup's views.
            showPopupWindowMore(v);
            if (flag == 0 ){//本人
                if (userBean == null) return;
                tvBranchCNJN.setText(userBean.getCnjn());
                tvBranchDYSFG.setText(userBean.getDysfg());
                tvBranchDYZRQ.setText(userBean.getDyzrq());
                tvBranchSGDZ.setText(userBean.getSgdz());
            }else {//其他同志
                tvBranchSGDZ.setText(otherSGDZ);
                tvBranchCNJN.setText(otherCNJN);
                tvBranchDYSFG.setText(otherDYSFG);
                tvBranchDYZRQ.setText(otherDYZRQ);
            }

        }
    }

    /**
     * Inflates a fresh popup on every click and repoints the four tv fields at its views.
     */
    private void showPopupWindowMore(View parent) {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_more_branch, null);
        tvBranchCNJN = (TextView) rootView.findViewById(R.id.popup_more_branch_party_promise_tv);
        tvBranchDYSFG = (TextView) rootView.findViewById(R.id.popup_more_branch_party_vanguard_tv);
        tvBranchDYZRQ = (TextView) rootView.findViewById(R.id.popup_more_branch_party_duty_tv);
        tvBranchSGDZ = (TextView) rootView.findViewById(R.id.popup_more_branch_zgdz_tv);

        // The last argument makes the window focusable, so it takes key input and the back key can
        // close it.
        PopupWindow window = new PopupWindow(
                rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.setAnimationStyle(R.style.base_info_anim_style);
        window.setTouchable(true);
        window.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KLog.i("mengdd", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // A background drawable, even a transparent one, is set so that touches outside the window
        // dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // Anchors the popup below the more button, with no horizontal shift and 20 pixels down.
        window.showAsDropDown(parent, 0, 20);

    }

    /**
     * Handles the member list reply. Only a successful reply with at least one member replaces the
     * adapter data and stops refresh and load more. An empty or failed reply leaves the list
     * unchanged and relies on the delayed Runnables to reset the indicators.
     */
    @Override
    public Response.Listener<JSONObject> reqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "--------------------------response=" + response.toString());
                BranchResponse branchResponse = new BranchResponse(response);
                if (branchResponse.isSuccess()) {
                    int size = branchResponse.getBranchBeensSize();
                    if (size > 0) {
                        branchAdapter.setData(branchResponse.getBranchBeens());
                        ContactsRecyclerview.setRefreshing(false);
                        ContactsRecyclerview.disableLoadmore();
                    }
                }
            }
        };
    }

    /**
     * Only logs; the spinner and load more are reset by the 2000 ms Runnables rather than here.
     */
    @Override
    public Response.ErrorListener reqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                if (null != error) {
                    error.printStackTrace();

                }
            }
        };
    }

    /**
     * Second listener pair for member detail replies. It writes into the outer fragment's header
     * views and other* fields.
     */
    private class HttpHelperImpl implements HttpHelper {

        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    // Cancelled before parsing so the toast closes for both success and failure
                    // codes.
                    cancelProgressToast();
                    BranchDetailResponse branchResponse = new BranchDetailResponse(response);
                    if (branchResponse.isSuccess()) {
                        BranchDetailBean branchDetailBean = branchResponse.getBranchDetailBean();

                        String imgUrl = branchDetailBean.getIMAGEURL();
                        KLog.d(TAG, "-----------------------imgUrl=" + imgUrl);
                        if (!StringUtils.isEmpty(imgUrl)) {
                            ImageLoaderUtil.displayImage(imgUrl, civBranchUserImage);
                        } else {
                            civBranchUserImage.setImageResource(R.mipmap.default_user_img);
                        }
                        // From here the header shows the tapped member instead of the signed-in
                        // user until Refresh runs.
                        tvBranchNameAndAcount.setText(String.format(getString(R.string.branch_account),branchDetailBean.getUSERNAME(), branchDetailBean.getACCOUNT()));
                        tvBranchNational.setText(branchDetailBean.getSEX());
                        tvBranchPosition.setText(branchDetailBean.getNATIONAL());
                        tvBranchJoinPartyTime.setText(branchDetailBean.getPOSITION());

                        // Kept for the popup, which reads them while flag is 1.
                        otherSGDZ = branchDetailBean.getEXTEND_SGDZ();
                        otherCNJN = branchDetailBean.getEXTEND_CNJN();
                        otherDYSFG = branchDetailBean.getEXTEND_DYSFG();
                        otherDYZRQ = branchDetailBean.getEXTEND_DYZRQ();


                    } else {
                        // On a failure code the header keeps its previous content while flag stays
                        // 1.
                        ToastUtil.showToast(getActivity(), R.color.red_error, R.string.request_error);
                    }

                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server error: the toast is closed and an error toast is shown,
                    // with no state changed.
                    cancelProgressToast();
                    ToastUtil.showToast(getActivity(), R.color.red_error, R.string.server_error);
                    if (null != error) {
                        error.printStackTrace();
                    }
                }
            };
        }

    }
}
