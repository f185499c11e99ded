/*
 * Builds the village-work home screen: a banner carousel loaded from the server, six entries that
 * open feature screens, and unread-count badges on three of them. Badges come from two sources
 * that both end in onEventMainThread. One is NotificationBean events that EventBus delivers while
 * the activity is registered. The other is a one-off background query at startup for stored
 * notifications with a positive count in the three module types of typeS. Tapping a badged entry
 * hides its badge and resets the stored count to zero on a worker thread. Each click first checks
 * the user's zcpcLeader, zcarea, zctutor and zcrole values, then opens a screen, shows a
 * no-permission toast, or, for attendance, shows a bottom popup.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.LocalImageHolderView;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StayVillageWorkActivity extends BaseActivity implements View.OnClickListener{
    private UserBean userBean;

    /**
     * Module type codes matched against NotificationBean.getModuletype: index 0 drives the item12
     * badge, index 1 the item5 badge and index 2 the item6 badge. The startup query and setRead
     * use the same codes.
     */
    private String[] typeS = new String[]{"37","38","39"};

    /**
     * 广告栏
     */
    private ConvenientBanner convenientBanner;
    /**
     * Clickable entry layouts, all routed to onClick, where the rule for each id is set.
     */
    private View ll_item12;
    private View ll_item4;
    private View ll_item9;
    private View ll_item5;
    private View ll_item13;
    /**用户身份*/
    private String userIdentity;
    /**
     * 工作动态
     */
    private TextView item12_tip_iv;
    /**
     * 政策文件
     */
    private TextView item6_tip_iv;
    /**
     * Badge for the item5 entry, fed by module type typeS[1].
     */
    private TextView item5_tip_iv;
    private View ll_item6;
    private DialogHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stayvillagework);
        // Registered before the badge query starts, so events posted while it runs also reach
        // onEventMainThread; unregistered in onDestroy.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        initView();

        // The dao must be set before the thread below starts, because the thread reads it;
        // initView does not use it.
        dao = DaoManager.getInstance().getDaoSession(this).getNotificationBeanDao();
        // The query runs off the main thread, and each matching row is posted back to the UI
        // thread because onEventMainThread touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads only rows with a positive count and one of the three module types; e.g. a
                // row with module type "38" and count 4 shows "4" on the item5 badge.
                List<NotificationBean> results = dao.queryBuilder()
                        .where(NotificationBeanDao.Properties.Count.gt(0)
                                , NotificationBeanDao.Properties.Moduletype.in(typeS[0], typeS[1], typeS[2]))
                        .build().list();
                for (final NotificationBean bean : results) {

                    StayVillageWorkActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onEventMainThread(bean);
                        }
                    });
                }
            }
        }
        ).start();


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so EventBus no longer holds this activity after it
        // is destroyed.
        eventBus.unregister(this); // Unregister
    }

    private EventBus eventBus;

    /**
     * EventBus calls this on the main thread for each posted NotificationBean, and the startup
     * query calls it too; a module type outside typeS changes nothing.
     */
    public void onEventMainThread(NotificationBean messageEvent) {
        String message = messageEvent.getModuletype();
        if (typeS[0].equals(message)) {
            item12_tip_iv.setVisibility(View.VISIBLE);
            // The count is turned into a String first, since TextView.setText(int) would read an
            // int as a string resource id.
            item12_tip_iv.setText("" + messageEvent.getCount());
        } else if (typeS[1].equals(message)) {
            item5_tip_iv.setVisibility(View.VISIBLE);
            item5_tip_iv.setText("" + messageEvent.getCount());
        } else if (typeS[2].equals(message)) {
            item6_tip_iv.setVisibility(View.VISIBLE);
            item6_tip_iv.setText("" + messageEvent.getCount());
        }
    }

    @Override
    public void initView() {
        super.initView();

        // The title's characters are separated by ideographic spaces (U+3000).
        setTitleBar("驻\u3000村\u3000工\u3000作", true, -1);
        dialogHelper = new DialogHelper(this);
        userBean = TwoLearnApplication.getInstance().getUserBean();
        // Taken from zcrole; onClick compares it as a string against "1" through "9".
        userIdentity = TwoLearnApplication.getInstance().getUserBean().getZcrole();
        ll_item12 = (View) findViewById(R.id.ll_item12);
        ll_item4 = (View) findViewById(R.id.ll_item4);
        ll_item9 = (View) findViewById(R.id.ll_item9);
        ll_item5 = (View) findViewById(R.id.ll_item5);
        ll_item13 = (View)findViewById(R.id.ll_item13);
        ll_item6 = (View)findViewById(R.id.ll_item6);

        item12_tip_iv = (TextView) findViewById(R.id.item12_tip_iv);
        item5_tip_iv = (TextView) findViewById(R.id.item5_tip_iv);
        item6_tip_iv = (TextView) findViewById(R.id.item6_tip_iv);

        ll_item12.setOnClickListener(this);
        ll_item4.setOnClickListener(this);
        ll_item9.setOnClickListener(this);
        ll_item5.setOnClickListener(this);
        ll_item13.setOnClickListener(this);
        ll_item6.setOnClickListener(this);
        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        // Starts the banner request only after every view is bound, since the reply listener
        // writes to convenientBanner.
        getData();
    }


    /**
     * POSTs the token and type 2 to the banner endpoint with caching off. On a 200 reply each row
     * becomes a map of order, pic and piclink, and the ordered list feeds the carousel.
     */
    private void getData(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("type",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 服务器提供数据接口
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                        if (response.isNull("returnValue")) return;
                        JSONArray jsonArray = response.getJSONArray("returnValue");
                        final List<Map<String,Object>> localImages = new ArrayList<Map<String,Object>>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            int order = jsonArray.getJSONObject(i).getInt("ORDER");
                            String pic = jsonArray.getJSONObject(i).getString("PIC");
                            String pListlink = jsonArray.getJSONObject(i).getString("PICLINK");
                            Map map = new HashMap<String,Object>();
                            map.put("order",order);
                            map.put("pic",pic);
                            map.put("piclink",pListlink);
                            // Places each image by its 1-based ORDER: an order beyond the next
                            // free slot is appended, otherwise it is inserted at order - 1. For
                            // orders arriving 3, 1, 2 the list becomes [3], then [1, 3], then [1,
                            // 2, 3]. An ORDER below 1 gives a negative index, which throws and is
                            // caught below, so the banner is not set up.
                            if(order>localImages.size()+1){
                                localImages.add(map);
                            }else{
                                localImages.add(order -1, map);
                            }
                        }


                        // The ordered map list is the page data each LocalImageHolderView is bound
                        // to.
                        convenientBanner.setPages(
                                new CBViewHolderCreator<LocalImageHolderView>() {
                                    @Override
                                    public LocalImageHolderView createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, localImages)
                                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

                        //设置自动切换（同时设置了切换时间间隔）
                        convenientBanner.startTurning(5000);
                        // Set after setPages, on the same list, so a click position maps to the
                        // page shown.
                        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Concatenating "" turns the stored Object into a String before
                                // the empty check; an empty link opens nothing.
                                String piclink = localImages.get(position).get("piclink")+"";
                                if(StringUtils.isEmpty(piclink)){
                                    return;
                                }
                                Intent intent = new Intent(StayVillageWorkActivity.this,BannerNewsActivity.class);
                                intent.putExtra("piclink",piclink);
                                startActivity(intent);
                            }
                        });


                    }
                } catch (Exception e) {
                    // Catches every Exception, including the index error from a bad ORDER, and
                    // only prints it.
                    e.printStackTrace();
                }
            }

        };
        // A failed request is ignored, leaving the banner without pages.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.MAIN_BANNER_URL, jsonObject, listener, errorListener);
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);

    }
    private NotificationBeanDao dao;

    /**
     * Resets the stored count for one module type to zero on a worker thread, so the next startup
     * query skips it; nothing changes when no row matches.
     */
    private void setRead(final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NotificationBean notificationBean = dao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq(type)).unique();
                if (notificationBean != null) {
                    notificationBean.setCount(0);
                    dao.update(notificationBean);
                }
            }
        }).start();
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        int viewId = view.getId();
        // Shared gate for item4 and item13: a user who is not a PC leader and has a blank zcarea
        // is refused before the switch, while PC leaders pass even with no area.
        if((viewId == R.id.ll_item4 || viewId == R.id.ll_item13) && !"1".equals(userBean.getZcpcLeader()) && (StringUtils.isBlank(userBean.getZcarea()))){
            dialogHelper.toast("对不起，您没有权限!",Toast.LENGTH_SHORT);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_item12://工作动态
                item12_tip_iv.setVisibility(View.GONE);
                setRead(typeS[0]);
                intent.setClass(this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.STAYVILLAGE_DYNAMIC_URL + "?userId=" + userBean.getId());
                intent.putExtra("title", "工作动态");
                startActivity(intent);
                break;
            case R.id.ll_item6://政策文件
                item6_tip_iv.setVisibility(View.GONE);
                setRead(typeS[2]);
                intent.setClass(this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.STAYVILLAGE_ZCFILE_URL + "?userId=" + userBean.getId());
                intent.putExtra("title","政策文件" );
                startActivity(intent);
                break;
            case R.id.ll_item13:
                // Role is checked before the PC-leader flag, so a PC leader whose zcrole is 1 to 9
                // is routed by role; a user matching none of the three branches gets no screen and
                // no toast.
                if(userIdentity.equals("5") || userIdentity.equals("6") || userIdentity.equals("7") || userIdentity.equals("8") || userIdentity.equals("9")){
                    intent.setClass(this,StayVillageSearchActivity.class);
                    startActivity(intent);
                }else if(userIdentity.equals("1") || userIdentity.equals("2") || userIdentity.equals("3") || userIdentity.equals("4")){
                    intent.setClass(this,StayVillageActivity.class);
                    startActivity(intent);
                }else if("1".equals(userBean.getZcpcLeader())){
                    intent.setClass(this, StayVillageSearchForPCLeaderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_item4://考勤管理
                // A second gate for attendance: a zctutor of "0", a zcrole of "9" or PC-leader
                // status is refused, even though PC leaders passed the shared check above.
                if("0".equals(userBean.getZctutor()) || "9".equals(userBean.getZcrole()) || "1".equals(userBean.getZcpcLeader())){
                    dialogHelper.toast("对不起，您没有权限!",Toast.LENGTH_SHORT);
                    return;
                }
                // Roles 2 to 4 choose between approval and leave request in the popup; role 1 goes
                // straight to the leave screen and every other role to approval.
                if(userIdentity.equals("2") || userIdentity.equals("3") || userIdentity.equals("4")){
                    showPopupWindowAttendanceManage(ll_item4);
                }else if(userIdentity.equals("1")){
                    intent.setClass(this, AttendanceManageActivity.class);
                    startActivity(intent);
                }else{
                    intent.setClass(this, AttendanceApprovalManageActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_item9://互动分享
                // Refused only when both zcarea and zctutor are blank; either one being set is
                // enough.
                if(StringUtils.isBlank(userBean.getZcarea()) && StringUtils.isBlank(userBean.getZctutor())){
                    dialogHelper.toast("对不起，您没有权限!",Toast.LENGTH_SHORT);
                    return;
                }
                intent.setClass(this, TopicCommunityActivity.class);
                // Hands the topic screen its title and the interaction endpoints as one
                // TopicUrlBean, with null as its last argument.
                intent.putExtra("TopicUrlBean", new TopicUrlBean("互动分享",TwoLearnConstant.GET_INTERACTION_ALL,TwoLearnConstant.GET_INTERACTION_MINE,TwoLearnConstant.SEND_COMMENT_INTERACTION,TwoLearnConstant.SEND_PRAISE_INTERACTION,TwoLearnConstant.SEND_INTERACTION_CONTENT,TwoLearnConstant.INTERACTION_DELETE,TwoLearnConstant.INTERACTION_COMMENT_DELETE, null));
                startActivity(intent);
                break;
            case R.id.ll_item5:
                // This entry clears its badge and stored count, then shows the no-permission toast
                // in every case.
                item5_tip_iv.setVisibility(View.GONE);
                setRead(typeS[1]);
                dialogHelper.toast("对不起，您没有权限!",Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * 考勤管理弹窗
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showPopupWindowAttendanceManage(View attendanceManageLayout) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(StayVillageWorkActivity.this).inflate(R.layout.popup_more_stay_village, null);
        // 设置按钮的点击事件
        final LinearLayout ll_statistics =  (LinearLayout) contentView.findViewById(R.id.statistics_ll);
        // The statistics row is hidden just below, so only the approval and leave rows can be
        // tapped, though all three share one listener.
        final LinearLayout ll_manage = (LinearLayout) contentView.findViewById(R.id.manager_ll);
        final LinearLayout ll_ask_for_leave = (LinearLayout) contentView.findViewById(R.id.manager_ask_for_leave);
        ll_statistics.setVisibility(View.GONE);
        ll_manage.setVisibility(View.VISIBLE);
        ll_ask_for_leave.setVisibility(View.VISIBLE);
        //设置每个选项的背景色
        ll_manage.setBackgroundResource(R.color.list_bg);
        ll_ask_for_leave.setBackgroundResource(R.color.list_bg);
        //设置popupwindow的宽度和高度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is the full display width; height wraps the content, and the popup is created
        // focusable.
        int width = wm.getDefaultDisplay().getWidth() * 1;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 声明一个弹出框
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        // Dismisses the popup before starting the next screen, so it is not still showing when the
        // user comes back.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent;
                switch (v.getId()) {
                    case R.id.statistics_ll:
                        nextActivity(SinceTheListingActivity.class);
                        break;
                    case R.id.manager_ll://审批管理
                        intent = new Intent(StayVillageWorkActivity.this, AttendanceApprovalManageActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.manager_ask_for_leave://请假申请
                        intent = new Intent(StayVillageWorkActivity.this, AttendanceManageActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        ll_statistics.setOnClickListener(onClickListener);
        ll_manage.setOnClickListener(onClickListener);
        ll_ask_for_leave.setOnClickListener(onClickListener);
        // 设置可以获取集点
        popupWindow.setTouchable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                KLog.i("mengdd", "onTouch : ");
                return false;
            }
        });
        // On older Android versions, PopupWindow dismisses on an outside touch only when it has a
        // background drawable, which is why one is set; being transparent, it keeps the layout's
        // own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // 获取位置
        popupWindow.showAtLocation((View) findViewById(R.id.stay_village_work_main), Gravity.BOTTOM, 0, 0);
    }
}
