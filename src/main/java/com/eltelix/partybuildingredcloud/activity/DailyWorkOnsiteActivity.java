/*
 * Lists the signed-in user's daily work logs page by page in a pull-to-refresh, load-more list,
 * and opens each entry either read-only or in the editor. onCreate registers with EventBus and
 * calls initView, which reaches assignViews; assignViews wires the views and listeners and then
 * calls refreshListData. refreshListData resets pageno, bumps requestGeneration, clears the
 * adapter and calls updataList, which posts one page request and appends the rows it gets back.
 * Load-more calls updataList(true) with the page number that the previous request has already
 * advanced. A popup menu, a dialog for choosing a log type and a position lookup handle the other
 * taps.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DailyWorkOnsiteAdapter;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyWorkOnsiteActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DailyWorkOnsiteActivity";
    private UserBean userBean;
    private TextView mTrackTv;
    private CircleImageView mWorkOnsiteUserImage;
    private TextView mWorkOnsiteDuty;
    private DialogHelper dialogHelper;
    private UltimateRecyclerView mLogContent;
    private RelativeLayout mRlLog;
    private RelativeLayout mRlSummarize;
    private DailyWorkOnsiteAdapter dailyWorkOnsiteAdapter;
    /**
     * Holds the next page to request; updataList sends it and then increments it. After a refresh
     * the first request sends 1 and the next load-more sends 2.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Each refreshListData increments this value; each updataList captures it, and replies whose
     * captured value differs are ignored. For example, if a page-3 load-more is in flight and the
     * user refreshes, the value goes from 1 to 2, and the late page-3 reply is dropped instead of
     * being appended to the freshly cleared list.
     */
    private int requestGeneration;
    private TextView log_filter_tv;
    private EventBus eventBus = null;
    /**
     * Labels for the log-type dialog: index 0 opens LogWriteActivity with isBack false, and index
     * 1 opens it with isBack true.
     */
    private String[] logType = {"日志填写", "日志补录"};

    private void assignViews() {
        userBean = TwoLearnApplication.getInstance().getUserBean();
        dialogHelper = new DialogHelper(this);
        mWorkOnsiteUserImage = (CircleImageView) findViewById(R.id.work_onsite_user_image);
        mWorkOnsiteDuty = (TextView) findViewById(R.id.work_onsite_duty);
        mLogContent = (UltimateRecyclerView) findViewById(R.id.log_content);
        mRlLog = (RelativeLayout) findViewById(R.id.rl_log);
        mRlSummarize = (RelativeLayout) findViewById(R.id.rl_summarize);
        mTrackTv = (TextView) findViewById(R.id.track_tv);
        log_filter_tv = (TextView) findViewById(R.id.log_filter_tv);

        mRlLog.setOnClickListener(this);
        mRlSummarize.setOnClickListener(this);
        mWorkOnsiteDuty.setOnClickListener(this);
        log_filter_tv.setOnClickListener(this);

        // With no user the avatar is left unset; refreshListData also does nothing in that case,
        // so the list stays empty.
        if (userBean != null) {
            ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userBean.getPhoto(), mWorkOnsiteUserImage);
        }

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
        // Load-more is switched back on here; refreshListData repeats this each time, because an
        // error or an empty page switches it off.
        mLogContent.reenableLoadmore();
        mLogContent.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Both arguments are ignored; the page sent is whatever pageno the previous
                // request left behind.
                updataList(true);
            }
        });

        dailyWorkOnsiteAdapter.setOnItemClickListener(new DailyWorkOnsiteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {

                // The data object is one of the maps built in updataList, so these keys and the
                // Boolean IsCommit come from that loop.
                Map<String, Object> item = (Map<String, Object>) data;
                // Committed logs open the read-only detail screen under the key "LogId".
                // Uncommitted logs open the editor under lowercase keys, with each value turned
                // into a string by prefixing "".
                if ((boolean) item.get("IsCommit")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LogId", "" + item.get("LogId"));
                    nextActivity(DailyLogDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("logId", "" + item.get("LogId"));
                    bundle.putString("workHours", "" + item.get("WorkHours"));
                    bundle.putString("specificWork", "" + item.get("SpecificWorkContent"));
                    nextActivity(LogWriteActivity.class, bundle);
                }

            }
        });

        refreshListData();

    }

    private void refreshListData() {
        // Refreshing needs a user with a non-empty gbuid, because updataList puts
        // userBean.getGbuid() into the request.
        if (userBean != null && !StringUtils.isEmpty(userBean.getGbuid())) {
            // Swipe refresh is switched off while the request runs; both the success path and the
            // error path switch it back on.
            mLogContent.enableDefaultSwipeRefresh(false);
            mLogContent.reenableLoadmore();
            pageno = 1;
            requestGeneration++;
            // The adapter is cleared before page 1 is requested, so the new rows do not pile onto
            // the old list.
            dailyWorkOnsiteAdapter.clearData();
            updataList(false);
        }
    }

    private void updataList(Boolean isLoadMore) {
        // Captured now, so the listeners compare the generation that was current when this request
        // was made, not when its reply arrives.
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("uid", userBean.getGbuid());
            // The post-increment advances the page even if this request later fails.
            jsonObject.put("pageno", pageno++);
            jsonObject.put("pagesize", pagesize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_DIARYLOG_LIST, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A reply from before the latest refresh is dropped here, before it can
                        // touch the refresh state or the adapter.
                        if (generation != requestGeneration) {
                            return;
                        }
                        KLog.d(TAG, "response:" + response.toString());
                        mLogContent.setRefreshing(false);
                        try {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200) {
                                if (!response.isNull("returnValue")) {
                                    JSONArray returnValue = response.getJSONArray("returnValue");
                                    // An empty page on load-more marks the end of the list and
                                    // switches further loading off. An empty page on refresh just
                                    // leaves the list empty, which shows the empty view.
                                    if (isLoadMore && returnValue.length() == 0) {
                                        mLogContent.disableLoadmore();
                                        return;
                                    }
                                    for (int i = 0; i < returnValue.length(); i++) {

                                        JSONObject jsonLog = returnValue.getJSONObject(i);
                                        Map<String, Object> logMap = new HashMap<String, Object>();
                                        // getString and getBoolean throw on a missing key. The
                                        // catch below then ends the loop, so rows added before the
                                        // bad entry stay and the rest of the page is skipped.
                                        logMap.put("LogId", jsonLog.getString("LogId"));
                                        logMap.put("SpecificWorkContent", jsonLog.getString("SpecificWorkContent"));
                                        logMap.put("PlannedWorkContent", jsonLog.getString("PlannedWorkContent"));
                                        logMap.put("WorkHours", jsonLog.getString("WorkHours"));
                                        logMap.put("AddTime", jsonLog.getString("AddTime"));
                                        logMap.put("WhichDay", jsonLog.getString("WhichDay"));
                                        // Stored as a Boolean because the item click listener
                                        // unboxes it to choose between the detail screen and the
                                        // editor.
                                        logMap.put("IsCommit", jsonLog.getBoolean("IsCommit"));
                                        dailyWorkOnsiteAdapter.addData(logMap);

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
                if (generation != requestGeneration) {
                    return;
                }
                dialogHelper.toast(getString(R.string.toast_please_check_network), 0);
                mLogContent.enableDefaultSwipeRefresh(true);
                mLogContent.setRefreshing(false);
                // After a network error, load-more stays off until the next refreshListData
                // switches it back on.
                mLogContent.disableLoadmore();
            }
        });

        // Caching is off so that a refresh fetches current pages instead of stored ones.
        jsonObjectRequest.setShouldCache(false);

        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_work_onsite);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Logs written or edited elsewhere post this command, and a full refresh from page 1 shows
     * them.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS command) {
        switch (command) {
            case UPDATE_DAILYWORK_LOGLIST:
                refreshListData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The "more" icon in the title bar leads to rl_more_click, which opens the popup menu.
        setTitleBar("岗位责任工作记实", true, R.mipmap.more);
        assignViews();
    }

    public void rl_more_click(View view) {
        showPopupWindow_more(view);
    }

    private void showPopupWindow_more(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_more_daily_work_onsite, null);

        LinearLayout mWorkTask = (LinearLayout) contentView.findViewById(R.id.work_task_ll);
        LinearLayout mFunctionDuty = (LinearLayout) contentView.findViewById(R.id.function_duty_ll);
        LinearLayout mSearch = (LinearLayout) contentView.findViewById(R.id.log_search_ll);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The popup is 35% of the display width; on a 1080px-wide screen that is (int)(1080 ×
        // 0.35) = 378px.
        int popupWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.35);

        // The final true makes the popup focusable, so it takes key and touch focus while it is
        // shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.work_task_ll:
                        nextActivity(WorkTaskActivity.class);
                        popupWindow.dismiss();
                        break;
                    case R.id.function_duty_ll:
                        nextActivity(ResponsibilityActivity.class);
                        popupWindow.dismiss();
                        break;
                    case R.id.log_search_ll:
                        nextActivity(LogSearchPreActivity.class);
                        popupWindow.dismiss();
                        break;
                }
            }
        };

        mWorkTask.setOnClickListener(listener);
        mFunctionDuty.setOnClickListener(listener);
        mSearch.setOnClickListener(listener);

        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                KLog.i("mengdd", "onTouch : ");
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        // A non-null background is set because PopupWindow relies on one to handle touches outside
        // it and dismiss itself.
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        // The popup is anchored to the top-right of the window, 8dp in from the right edge and
        // 70dp down from the top.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, ScreenUtil.dip2px(this, 8), ScreenUtil.dip2px(this, 70));
        // mTrackTv is visible only while the popup is open; the dismiss listener below hides it
        // again.
        mTrackTv.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mTrackTv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_log:

                DataSelectAdapter dataSelectAdapter = new DataSelectAdapter(DailyWorkOnsiteActivity.this, true, logType);
                DialogPlus dialog = DialogPlus.newDialog(this)
                        .setAdapter(dataSelectAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                Bundle bundle = new Bundle();
                                // Positions other than 0 and 1 open nothing; the dialog is
                                // dismissed after any tap.
                                switch (position) {
                                    case 0:
                                        bundle.putBoolean("isBack", false);
                                        nextActivity(LogWriteActivity.class, bundle);
                                        break;
                                    case 1:
                                        bundle.putBoolean("isBack", true);
                                        nextActivity(LogWriteActivity.class, bundle);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create();
                dialog.show();

                break;
            case R.id.rl_summarize:
                nextActivity(SummarizeActivity.class);
                break;
            case R.id.work_onsite_duty:
                // The user is read again from the application here rather than from the userBean
                // field, and nothing is requested when no user is signed in.
                UserBean currentUser = TwoLearnApplication.getInstance().getUserBean();
                if (currentUser != null) {
                    search(currentUser.getGbuid());
                }
                break;

            case R.id.log_filter_tv:
                nextActivity(LogFilterActivity.class);
                break;
        }
    }

    /**
     * Posts the token and uid to the self-introduction endpoint and shows the returned Position
     * text in a dialog.
     */
    private void search(final String uid) {
        showProgressToast("获取数据中...", R.color.main_tab_selected_color);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_SELF_INTRODUCTION, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG, "response:" + response.toString());
                        mLogContent.setRefreshing(false);

                        // getIntValue falls back to -1, so a reply without a code skips the
                        // dialog.
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        // The progress toast is cancelled on every reply and in the error
                        // listener.
                        cancelProgressToast();
                        if (code == 200) {
                            if (!response.isNull("returnValue")) {
                                JSONObject returnValue = response.optJSONObject("returnValue");
                                dialogHelper.showWorkDailyPositionDetail(returnValue.optString("Position"));
                            }
                        }
                        mLogContent.enableDefaultSwipeRefresh(true);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the toast is cancelled and no message is shown, unlike the
                // list request, which shows a network toast.
                cancelProgressToast();
            }
        });

        jsonObjectRequest.setShouldCache(false);

        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
