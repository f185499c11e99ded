/*
 * Shows one person's village-stay record screen: a profile header, an editable tips line and a
 * paged, pull-to-refresh list of records fetched with Volley. onCreate runs initView first, which
 * finds views, sets button visibility by role and wires the list listeners. It then runs initData,
 * which picks the user id and sends the profile request and the first page request. Profile
 * replies go through handler1, which fills the header; list replies are appended straight to the
 * adapter, and requestGeneration lets a newer refresh drop replies to older requests. Tips edits
 * go through focus, a 69-character limit and extendTips, with oldTips restored on cancel or
 * failure, and EventBus events trigger a reload or re-enable load-more.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.bm.library.PhotoView;
import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.StayVillageAdapter;
import com.eltelix.partybuildingredcloud.adapter.StayVillageFilterAdapter;
import com.eltelix.partybuildingredcloud.bean.CountryBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驻村帮扶记实
 */
public class StayVillageActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher {
    private static final String TAG = StayVillageActivity.class.getSimpleName();

    /**
     * Message codes for handler1: RESPONSE_EMP_INFO carries the profile JSONObject in msg.obj,
     * RESPONSE_LIST_INFO a list of row maps, and EXTEND_TIPS carries nothing.
     */
    private static final int RESPONSE_EMP_INFO = 1;
    private static final int RESPONSE_LIST_INFO = 2;
    private static final int RESPONSE_DATA = 3;
    private static final int EXTEND_TIPS = 4;
    private RelativeLayout rlBack;
    private RelativeLayout rlMore;

    private Button btStatistic;
    private TextView tvStayVillageDays;

    private InputMethodManager imm;
    private SuperActivityToast toast;
    /**
     * Entries of the create-record menu; initData adds two, and createFilterDialog maps positions
     * 0 and 1 to timeType "0" and "1", so their order matters.
     */
    private List<CountryBean> countyNames;

    /**
     * Filled from the profile reply in requestUserInfos and null until it arrives; phoneNumber
     * feeds the dial intent, while name, villageDuty and pcsDuty are passed to the record detail
     * screens.
     */
    private String phoneNumber;
    private String name;
    private String sex;
    //  驻村职务
    private String villageDuty;
    //派出单位职务
    private String pcsDuty;
    /**
     * transUserId is the USERID extra; when present the screen shows that person instead of the
     * logged-in user and the tips field is locked. userId is the id initData settles on and is
     * sent with every request.
     */
    private String transUserId;
    private String userId;

    private String areaId;

    /**
     * Shows and hides the progress dialog around the tips and status requests and renders the
     * status detail.
     */
    private DialogHelper dialogHelper;
    /**
     * Action buttons whose visibility initView sets from the user's role; SetStatue can later
     * disable and mark selected the two create-record ones.
     */
    private RelativeLayout createRecord;
    private RelativeLayout callPhone;
    private RelativeLayout groupCreateRecord;
    private RelativeLayout groupStayVillager;

    private CircleImageView profileImage;

    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Avatar last fetched on a worker thread; the full-screen preview reuses it and falls back to
     * the default image while it is null.
     */
    private Bitmap userPicBitmap;

    private TextView userName, villageJobName, policeStationJob, status, tv_station_sex;
    private EditText editTips;
    private Button finishEditBtn;
    private LinearLayout editTipsLayout;
    /**
     * oldTips is the tips text the server last confirmed, written back when editing is cancelled
     * or the upload fails; tips is the text being sent or last sent.
     */
    private String oldTips;
    private String tips;
    /**
     * Cleared on pull-to-refresh; the rows shown are kept by stayVillageAdapter, not here.
     */
    private List<Map<String, Object>> listItems = new ArrayList<>();
    /**
     * Runs on the main thread and applies results that other code posts as Messages; each case
     * reads msg.obj as the type its sender put there.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case RESPONSE_EMP_INFO:
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    System.out.println("handler处理的JsonObject：" + jsonObject.toString());
                    try {
                        // The avatar is loaded synchronously on a new thread so the main thread is
                        // not blocked, then runOnUiThread sets it; a null result, or an empty
                        // IMAGEURL, shows the default image.
                        final String userPicUrl = jsonObject.getString("IMAGEURL");
                        if (!TextUtils.isEmpty(userPicUrl)) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    userPicBitmap = imageLoader.loadImageSync(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userPicUrl, options);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (userPicBitmap != null) {
                                                profileImage.setImageBitmap(userPicBitmap);
                                            } else {
                                                profileImage.setImageResource(R.mipmap.default_user_img);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            profileImage.setImageResource(R.mipmap.default_user_img);
                        }
                        // oldTips keeps the raw WXD value even when it is empty, so cancelling an
                        // edit restores the server text and not the gray placeholder.
                        oldTips = jsonObject.getString("WXD");
                        if (TextUtils.isEmpty(jsonObject.getString("WXD"))) {
                            System.out.println("transUserId==" + transUserId);
                            // The placeholder appears only when viewing someone else; on the own
                            // profile an empty field is left empty so it can be typed into.
                            if (transUserId != null) {
                                String stayVillageNotips = getString(R.string.stay_village_notips);
                                editTips.setText(stayVillageNotips.toCharArray(), 0, stayVillageNotips.length());
                                editTips.setTextColor(getResources().getColor(R.color.villager_name_gray));
                            }
                        } else {
                            tips = jsonObject.getString("WXD");
                            System.out.println("tips==" + tips);
                            editTips.setText(tips.toCharArray(), 0, tips.toCharArray().length);
                        }

                        userName.setText(jsonObject.getString("USERNAME"));
                        status.setText(SetStatue(jsonObject.getString("KQLX")));

                        // With MONTHJS "12" the text is "本月记实12天": firstIndex is 3, endIndex 6,
                        // length 7. The first span colors 0 to 3 ("本月记"), the second makes 4 to 7
                        // ("12天") white, and the third covers 6 to 7 ("天") with the day color
                        // again; "实" at index 3 gets no span.
                        String stay_village_days = "本月记实" + jsonObject.getString("MONTHJS") + "天";
                        int firstIndex = stay_village_days.indexOf("实");
                        int endIndex = stay_village_days.indexOf("天");
                        SpannableStringBuilder builder = new SpannableStringBuilder(stay_village_days);
                        ForegroundColorSpan foregroundColorSpanFirst = new ForegroundColorSpan(getResources().getColor(R.color.stay_village_days_text_color));
                        builder.setSpan(foregroundColorSpanFirst, 0, firstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), firstIndex + 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.stay_village_days_text_color)), endIndex, stay_village_days.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvStayVillageDays.setText(builder);
                        String villageJob;
                        String pcsJob;
                        // An empty ZCZW or PCDW shows the "none" string after the label instead of
                        // a blank.
                        if (TextUtils.isEmpty(jsonObject.getString("ZCZW"))) {
                            villageJob = getString(R.string.none);
                        } else {
                            villageJob = jsonObject.getString("ZCZW");
                        }
                        if (TextUtils.isEmpty(jsonObject.getString("PCDW"))) {
                            pcsJob = getString(R.string.none);
                        } else {
                            pcsJob = jsonObject.getString("PCDW");
                        }
                        villageJobName.setText("驻村职务:" + villageJob);
                        policeStationJob.setText("派出单位:" + pcsJob);
                        // optString gives an empty string when PCDWZW is absent instead of
                        // throwing, unlike the getString calls above, which jump to the catch.
                        tv_station_sex.setText("派出单位职务:"+jsonObject.optString("PCDWZW"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the try, so it becomes true even when parsing threw;
                    // pull-to-refresh and the creation event then skip asking for the profile
                    // again.
                    hasResponseUserInfos = true;
                    break;
                case RESPONSE_LIST_INFO:
                    List<Map<String, Object>> listItems = (List<Map<String, Object>>) msg.obj;
                    //对数据进行排序
                    Collections.sort(listItems, new Comparator<Map<String, Object>>() {
                        @Override
                        public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
                            Date date1 = null;
                            Date date2 = null;
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                            try {
                                date1 = formatter.parse((String) lhs.get("ZCJSDATE"));
                                date2 = formatter.parse((String) rhs.get("ZCJSDATE"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long diff = date1.getTime() - date2.getTime();
                            return diff > 0 ? -1 : 1;
                        }
                    });
                    // An empty list leaves the adapter as it is; either way the loading toast and
                    // spinner are cleared, and load-more is re-armed only once per refresh marked
                    // by isRefreshCallRequestForsListInofs.
                    if (listItems.size() > 0)
                        stayVillageAdapter.setData(listItems);
                    recyclerView.enableDefaultSwipeRefresh(true);
                    if (toast.isShowing()) {
                        toast.dismiss();
                    }
                    recyclerView.setRefreshing(false);
                    if (isRefreshCallRequestForsListInofs) {
                        recyclerView.reenableLoadmore();
                        isRefreshCallRequestForsListInofs = false;
                    }
                    break;
                // Posted by extendTips after a 200 with a returnValue: the field is locked, the
                // sent text becomes the new oldTips and is written back so the view matches what
                // was stored.
                case EXTEND_TIPS:
                    dialogHelper.dismissProgressDialog();
                    editTips.setFocusable(false);
                    showToast(getString(R.string.toast_finish_edit_tips));
                    oldTips = tips;
                    editTips.setText(tips.toCharArray(), 0, tips.toCharArray().length);
                    break;
                default:
                    break;
            }
        }
    };
    private UltimateRecyclerView recyclerView;
    /**
     * Main-thread handler used only to stop the refresh spinner two seconds after an offline pull.
     */
    private Handler handler;
    private StayVillageAdapter stayVillageAdapter;
    /**
     * Next page number to send; updataList posts the current value and then increments it.
     * refreshListData resets it to 1, so a refresh asks for page 1 and the next load-more for page
     * 2.
     */
    private int pageno = 0;
    /**
     * Raised on every refresh; each list request keeps the value it was sent with and drops its
     * reply if the value has changed since.
     */
    private int requestGeneration;
    /**
     * Rows per page sent to the server.
     */
    private int pagesize = 6;

    /**
     * -1,获取数据失败
     * 0，离线
     * 1，在线
     * 2，出差
     * 3，请假
     * 4,带班
     *
     * @param statue
     */
    public String SetStatue(String statue) {
        // Codes "2" and "3" also disable and mark selected both create-record buttons; "1" only
        // changes the badge and does not re-enable them, and any other code returns an empty label
        // with the badge background left as it was.
        String resultStatue = "";
        if (statue.equals("1")) {
            resultStatue = getString(R.string.status_online);
            status.setBackgroundResource(R.drawable.on_guard_shape);
        } else if (statue.equals("2")) {
            resultStatue = getString(R.string.status_on_business);
            status.setBackgroundResource(R.drawable.on_business_bg_shape);
            createRecord.setClickable(false);
            createRecord.setSelected(true);
            groupCreateRecord.setSelected(true);
            groupCreateRecord.setClickable(false);
        } else if (statue.equals("3")) {
            resultStatue = getString(R.string.status_on_leave);
            status.setBackgroundResource(R.drawable.leave_bg_shape);
            createRecord.setClickable(false);
            createRecord.setSelected(true);
            groupCreateRecord.setSelected(true);
            groupCreateRecord.setClickable(false);
        }
        return resultStatue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_village);
        // initView must run first: initData reads transUserId and uses countyNames, toast,
        // recyclerView and the adapter, all set up there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so EventBus stops delivering the
        // onEventMainThread events once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Builds the two menu entries in the order createFilterDialog expects: position 0 is a new
        // record, position 1 a collection record.
        CountryBean countryBean1 = new CountryBean();
        countryBean1.setNAME(getString(R.string.stay_village_create_record));
        CountryBean countryBean2 = new CountryBean();
        countryBean2.setNAME(getString(R.string.collection_documentary));
        countyNames.add(countryBean1);
        countyNames.add(countryBean2);
        // A passed USERID wins; otherwise the logged-in user's id is used, and areaId is set only
        // in that branch.
        if (transUserId != null) {
            userId = transUserId;
        } else {
            if (application.getUserBean() != null) {
                areaId = application.getUserBean().getZcarea();
                userId = application.getUserBean().getId();
            }
        }
        // Without an id nothing is requested, so the header and list stay empty.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both network checks must pass; otherwise only the offline toast is shown, and the
        // loading toast is dismissed if it is showing.
        if (NetworkHelper.isNetworkAvailable(StayVillageActivity.this) && NetworkHelper.checkNetState(StayVillageActivity.this)) {
            requestUserInfos(jsonObject);
            refreshListData();
        } else {
            showToast(getString(R.string.toast_please_check_network));
            if (toast.isShowing()) {
                KLog.d(TAG, "network erro,dismiss toast...");
                toast.dismiss();
            }
        }
    }


    private void requestUserInfos(JSONObject jsonObject) {
        // Posts token and userid; on code 200 with a returnValue the contact and duty fields are
        // cached before the object goes to handler1 to fill the header. Other codes leave
        // everything unchanged.
        JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.SEARCH_USER_BY_ID,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.e("---eee", response.toString());
                        try {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            switch (code) {
                                case 200:
                                    if (!response.isNull("returnValue")) {
                                        JSONObject jsonObject = response.getJSONObject("returnValue");
                                        phoneNumber = jsonObject.getString("MOBILE");
                                        name = jsonObject.getString("USERNAME");
                                        sex = jsonObject.getString("SEX");
                                        villageDuty = jsonObject.getString("ZCZW");
                                        pcsDuty = jsonObject.getString("PCDW");
                                        Message message = new Message();
                                        message.what = RESPONSE_EMP_INFO;
                                        message.obj = jsonObject;
                                        handler1.sendMessage(message);

                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored: the header keeps its layout defaults and
                    // hasResponseUserInfos stays false, so the next pull-to-refresh or creation
                    // event asks again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest1);

    }

    private void refreshListData() {
        // requestGeneration is raised before updataList reads it, so only this new request and
        // later load-mores are accepted; clearData is needed because replies append rows rather
        // than replace them.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        recyclerView.reenableLoadmore();
        pageno = 1;
        requestGeneration++;
        stayVillageAdapter.clearData();
        updataList(false);
    }

    /**
     * 请求列表接口
     */
    private void updataList(final Boolean isLoadMore){
        // Load-more calls share the current generation, so their replies are kept unless a refresh
        // happens before they return.
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userId);
            // pageno++ sends the current page and advances it at once, so two quick load-more
            // calls ask for consecutive pages.
            jsonObject.put("pageno", pageno++);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_ZCJS_BY_USER_ID, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A stale reply returns before touching the spinner, so it cannot stop the
                        // indicator of a newer refresh.
                        if (generation != requestGeneration) {
                            return;
                        }
                        KLog.d(TAG, "response:" + response.toString());
                        recyclerView.setRefreshing(false);
                        try {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            switch (code) {
                                case 200:
                                    if (!response.isNull("returnValue")) {
                                        JSONArray listJsonArray = response.getJSONArray("returnValue");
                                        // An empty page during load-more marks the end of the list
                                        // and turns load-more off; an empty first page just adds
                                        // nothing, leaving the adapter's empty view.
                                        if (isLoadMore && listJsonArray.length() == 0) {
                                            recyclerView.disableLoadmore();
                                            return;
                                        }
                                        for (int i = 0; i < listJsonArray.length(); i++) {
                                            // Each row is parsed in its own try, so a row with a
                                            // missing field or an unparseable date is skipped
                                            // while the rest are still added.
                                            try {
                                            JSONObject jsonObject = listJsonArray.getJSONObject(i);
                                            KLog.d("---aaa", "工作记实==" + jsonObject.getString("ZCJSDATE"));
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            //标题
                                            map.put("ZCTITLE", jsonObject.getString("ZCTITLE"));
                                            //内容
                                            map.put("DZ", jsonObject.getString("DZ"));
                                            //如果有图片的话获取第一个
                                            String urlDouHaoStr = jsonObject.getString("ZCXCZP").split(",")[0];
                                            // "a.jpg,b.jpg" gives "a.jpg"; an empty ZCXCZP splits
                                            // into one empty string, so the ZCXCZP key is left out
                                            // of the map.
                                            if (!TextUtils.isEmpty(urlDouHaoStr)) {
                                                map.put("ZCXCZP", urlDouHaoStr);
                                            }
                                            // The server time in "yyyy-MM-dd HH:mm" is rewritten
                                            // into the year-month-day form that the list shows and
                                            // that the handler1 comparator and the detail screens
                                            // read back.
                                            String time = jsonObject.getString("ZCJSDATE");
                                            //获取布局中可以控制的时间字符串
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                            Date date = sdf.parse(time);
                                            SimpleDateFormat Sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                                            String sDate = Sdf.format(date);
                                            map.put("ZCJSDATE", sDate);
                                            map.put("ID", jsonObject.getString("ID"));
                                            //记实类型
                                            map.put("DATATYPE", jsonObject.getString("DATATYPE"));
                                            //时间类型
                                            map.put("TIMETYPE", jsonObject.getString("TIMETYPE"));
                                            // Rows go straight to the adapter in the order the
                                            // server returns them.
                                            stayVillageAdapter.addData(map);
                                            } catch (JSONException | ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure for the current generation shows the network toast, stops the
                        // spinner and disables load-more until a refresh or the Integer event
                        // turns it back on.
                        if (generation != requestGeneration) {
                            return;
                        }
                        dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
                        recyclerView.enableDefaultSwipeRefresh(true);
                        recyclerView.setRefreshing(false);
                        recyclerView.disableLoadmore();
                    }
                });
        // Keeps Volley from answering a page request with a stored earlier reply.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void initView() {
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlMore = (RelativeLayout) findViewById(R.id.rl_more);
        btStatistic = (Button) findViewById(R.id.bt_statistic);
        tvStayVillageDays = (TextView) findViewById(R.id.tv_stay_village_days);

        countyNames = new ArrayList<CountryBean>();

        rlBack.setOnClickListener(this);
        rlMore.setOnClickListener(this);
        btStatistic.setOnClickListener(this);

        imageLoader = ImageLoader.getInstance();

        // USERID is read before the role checks below and before initData, both of which branch on
        // it.
        Intent intent = getIntent();
        transUserId = intent.getStringExtra("USERID");
        // Events arrive in the onEventMainThread methods until onDestroy unregisters.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        dialogHelper = new DialogHelper(this);
        // Indeterminate loading toast; handler1 dismisses it when list data arrives and initData
        // dismisses it when there is no network.
        toast = new SuperActivityToast(this, SuperToast.Type.PROGRESS);
        toast.setAnimations(SuperToast.Animations.FADE);
        toast.setIndeterminate(true);
        toast.setBackground(R.color.blue_normal);
        toast.setText(getString(R.string.loading));
        userName = (TextView) findViewById(R.id.tv_user_name);
        villageJobName = (TextView) findViewById(R.id.tv_village_job);
        tv_station_sex = (TextView) findViewById(R.id.tv_station_sex);
        policeStationJob = (TextView) findViewById(R.id.tv_police_station_job);
        //在线状态
        status = (TextView) findViewById(R.id.tv_online_status);
        status.setOnClickListener(this);
        //编辑提示
        editTips = (EditText) findViewById(R.id.et_tips);
        // A click on editTips makes it focusable, gaining focus shows the keyboard and finish
        // button, and each change passes through the 69-character limit in onTextChanged.
        editTips.setOnFocusChangeListener(this);
        editTips.addTextChangedListener(this);
        finishEditBtn = (Button) findViewById(R.id.bt_finish_edit);
        finishEditBtn.setOnClickListener(this);
        editTips.setOnClickListener(this);
        editTipsLayout = (LinearLayout) findViewById(R.id.ll_edit_tips);


        //自己添加日志
        createRecord = (RelativeLayout) findViewById(R.id.rl_create_record);
        createRecord.setOnClickListener(this);
        //拨打电话
        callPhone = (RelativeLayout) findViewById(R.id.rl_call_phone);
        callPhone.setOnClickListener(this);

        //头像
        profileImage = (CircleImageView) findViewById(R.id.profile_image);
        profileImage.setOnClickListener(this);
        groupCreateRecord = (RelativeLayout) findViewById(R.id.rl_group_create_record);
        groupCreateRecord.setOnClickListener(this);


        // Used only by the synchronous avatar load in handler1.
        options = new DisplayImageOptions.Builder()
                // 在图像加载期间显示的图像
                .showImageOnLoading(R.mipmap.default_user_img)
                // 空的URI中显示的图像
                .showImageForEmptyUri(R.mipmap.default_user_img)
                // 显示的图像有错误时
                .showImageOnFail(R.mipmap.default_user_img)
                .delayBeforeLoading(200)
                // 启用内存缓存
                .cacheInMemory(true)
                // 启用硬盘缓存
                .cacheOnDisk(true)
                .considerExifParams(true)
                //设置图片的缩放类型，该方法可以有效减少内存的占用
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                //防止OOM
                .bitmapConfig(Bitmap.Config.RGB_565)
                //图片显示大小 圆角
                .displayer(new RoundedBitmapDisplayer(20))
                //淡入动画
                .displayer(new FadeInBitmapDisplayer(200))
                .build();


        groupStayVillager = (RelativeLayout) findViewById(R.id.rl_group_stay_villager);
        groupStayVillager.setOnClickListener(this);

        // Button visibility depends on the zcrole value and, for some values, on whether another
        // user's id was passed. Values 5 to 8 show dialing and lock the tips; 2 to 4 show dialing
        // when viewing someone else and the group buttons otherwise; 1 shows the own create-record
        // button; any other value shows dialing and locks the tips only when getZcpcLeader is "1".
        if (application.getUserBean() != null) {
            userIdentity = application.getUserBean().getZcrole();
            if ("5".equals(userIdentity) || "6".equals(userIdentity) || "7".equals(userIdentity)
                    || "8".equals(userIdentity)) {
                callPhone.setVisibility(View.VISIBLE);
                callPhone.setClickable(true);

                editTips.setClickable(false);
                editTips.setFocusable(false);
                editTips.setFocusableInTouchMode(false);
            } else if ("2".equals(userIdentity) || "3".equals(userIdentity) || "4".equals(userIdentity)) {
                System.out.println("组长transUserId==" + transUserId);
                if (transUserId != null) {
                    callPhone.setVisibility(View.VISIBLE);
                    callPhone.setClickable(true);
                } else {
                    groupCreateRecord.setVisibility(View.VISIBLE);
                    groupCreateRecord.setClickable(true);
                    groupStayVillager.setVisibility(View.VISIBLE);
                    groupStayVillager.setClickable(true);
                }
            } else if ("1".equals(userIdentity)) {
                createRecord.setVisibility(View.VISIBLE);
                createRecord.setClickable(true);
            } else {
                if ("1".equals(application.getUserBean().getZcpcLeader())) {
                    callPhone.setVisibility(View.VISIBLE);
                    callPhone.setClickable(true);
                    editTips.setClickable(false);
                    editTips.setFocusable(false);
                    editTips.setFocusableInTouchMode(false);
                }
            }
        }

        recyclerView = (UltimateRecyclerView) findViewById(R.id.stay_village_content);

        handler = new Handler();

        //StayVillage Init
        stayVillageAdapter = new StayVillageAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(stayVillageAdapter);
        //设置默认的下拉刷新
        recyclerView.enableDefaultSwipeRefresh(true);
        // A pull re-requests the profile only if it has not arrived yet and always reloads page
        // one; the pageno of 0 set here is replaced by refreshListData, which sets 1.
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                KLog.d(TAG, recyclerView.isLoadMoreEnabled() + "------");
                if (NetworkHelper.isNetworkAvailable(StayVillageActivity.this) && NetworkHelper.checkNetState(StayVillageActivity.this)) {
                    listItems.clear();
                    pageno = 0;
                    if (!TextUtils.isEmpty(userId)) {
                        if (!hasResponseUserInfos) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("token", TwoLearnConstant.TOKEN);
                                jsonObject.put("userid", userId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            requestUserInfos(jsonObject);
                        }
                        isRefreshCallRequestForsListInofs = true;
                        refreshListData();
                    }
                } else {
                    // Offline, the spinner is stopped two seconds later through handler while the
                    // toast shows at once.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //停止刷新
                            recyclerView.setRefreshing(false);
                        }
                    }, 2000);

                    showToast(getString(R.string.toast_please_check_network));
                    recyclerView.enableDefaultSwipeRefresh(true);
                }
            }
        });
        //开启LoadMore
        stayVillageAdapter.enableLoadMore(true);
        //自定义loadmore布局
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        recyclerView.reenableLoadmore();
        // Each load-more asks for the page held in pageno; the response listener turns load-more
        // off when that page comes back empty.
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                KLog.e("=====loadMore", "loadMore=======");
                updataList(true);
            }
        });

        // Rows whose DATATYPE is "2" open the group detail screen and all others the example
        // screen; the row ID, its display-format date and the cached profile fields are passed,
        // the latter null if the profile reply has not come yet.
        stayVillageAdapter.setOnItemClickListener(new StayVillageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, Object data) {
                Intent intent = new Intent();
                final Map<String, String> listItem = (Map<String, String>) data;
                String dataType = listItem.get("DATATYPE");

                KLog.d(TAG, "onItemClick: ------------------------------datatye=" + dataType);
                if ("2".equals(dataType)) {
                    intent.setClass(StayVillageActivity.this, VillageWorkGroupDetailActivity.class);
                } else {
                    intent.setClass(StayVillageActivity.this, VillageWorkExampleActivity.class);
                }
                intent.putExtra("jsId", listItem.get("ID"));

                intent.putExtra("ZCJSDATE", listItem.get("ZCJSDATE"));
                System.out.println("点击记实日期:" + listItem.get("ZCJSDATE"));

                intent.putExtra("USERNAME", name);
                intent.putExtra("ZCZW", villageDuty);
                intent.putExtra("PCSZW", pcsDuty);
                startActivity(intent);
            }
        });
    }

    /**
     * hasResponseUserInfos decides whether a refresh re-requests the profile;
     * isRefreshCallRequestForsListInofs marks a refresh so handler1 re-arms load-more once;
     * userIdentity holds the logged-in user's zcrole.
     */
    private boolean hasResponseUserInfos;
    private boolean isRefreshCallRequestForsListInofs;
    private String userIdentity;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                showPopupWindow_more(v);
                break;
            case R.id.bt_statistic:
                this.nextActivity(SinceTheListingActivity.class);
                break;
            // The own and the group create buttons open the same menu and differ only in the
            // persionType passed on, 0 or 1.
            case R.id.rl_create_record:
                createFilterDialog(0);
                break;
            case R.id.rl_call_phone:
                Uri uri = Uri.parse("tel:" + phoneNumber);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case R.id.rl_group_create_record:
                createFilterDialog(1);
                break;
            case R.id.rl_group_stay_villager:
                startActivity(new Intent(this,StayVillageSearchActivity.class));
                break;
            case R.id.tv_online_status:
                // Tapping the badge does nothing while it shows the online label; for any other
                // label, including an empty one, status details are fetched behind a progress
                // dialog.
                if (getString(R.string.status_online).equals(status.getText())) {
                    return;
                }
                dialogHelper.showProgressDialog("获取数据中...");
                if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
                    getStatusDetail();
                } else {
                    dialogHelper.dismissProgressDialog();
                    showToast(getString(R.string.erro_network_to_submit_tips));
                }
                break;
            case R.id.profile_image:
                // Shows the cached avatar full screen in a zoomable PhotoView; the dialog window
                // is sized to the display and a tap on the image closes it.
                final AlertDialog mAlertDialog = new AlertDialog.Builder(this, R.style.dialog).show();
                //得到屏幕的分辨率的对象，以便设置AlertDialog的宽高。
                WindowManager wm = this.getWindowManager();
                //得到对话框的窗口
                Window window = mAlertDialog.getWindow();
                Display d = wm.getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = d.getHeight() * 1;
                lp.width = d.getWidth() * 1;
                window.setAttributes(lp);
                View imageShowView = LayoutInflater.from(this).inflate(R.layout.image_show, null);
                mAlertDialog.setContentView(imageShowView);
                PhotoView imageView = (PhotoView) imageShowView.findViewById(R.id.image_dialog);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
                if (userPicBitmap != null) {
                    imageView.setImageBitmap(userPicBitmap);
                } else {
                    imageView.setImageResource(R.mipmap.default_user_img);
                }
                imageView.enable();
                break;

            case R.id.et_tips:
                // A field that already has focus keeps the click as is; when viewing another user
                // the field is locked; otherwise focus is granted and requestFocus fires
                // onFocusChange, which shows the keyboard and finish button.
                if (editTips.isFocused()) {
                    return;
                }
                System.out.println("组长mUserId2==" + transUserId);
                if (transUserId != null) {
                    editTips.setClickable(false);
                    editTips.setFocusable(false);
                    editTips.setFocusableInTouchMode(false);
                    return;
                }
                editTips.setFocusable(true);
                editTips.setFocusableInTouchMode(true);
                editTips.requestFocus();
                break;
            case R.id.bt_finish_edit:
                // The current text is stored in tips before sending, so the EXTEND_TIPS case can
                // write it back and make it the new oldTips.
                tips = editTips.getText().toString();
                dialogHelper.showProgressDialog(getString(R.string.on_updating_tips));
                if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
                    extendTips(tips);
                } else {
                    dialogHelper.dismissProgressDialog();
                    showToast(getString(R.string.erro_network_to_submit_tips));
                }
                break;
            default:
                break;
        }
    }

    private void createFilterDialog(final int persionType) {
        // Both menu entries open CreateDocumentaryActivity; the clicked position picks the title
        // and timeType, and persionType tells which button opened the menu.
        StayVillageFilterAdapter stayVillageFilterAdapter = new StayVillageFilterAdapter(this, countyNames);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(stayVillageFilterAdapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        Intent intent = new Intent(StayVillageActivity.this, CreateDocumentaryActivity.class);
                        if (position == 0) {
                            intent.putExtra("title", getString(R.string.new_documentary));
                            intent.putExtra("timeType", "0");
                        } else if (position == 1) {
                            intent.putExtra("title", getString(R.string.collection_documentary));
                            intent.putExtra("timeType", "1");
                        }
                        intent.putExtra("persionType", persionType);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setExpanded(false)
                .create();
        dialog.show();
    }

    /**
     * 发布状态
     *
     * @param tips
     */
    private void extendTips(String tips) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            // The tips are URL-encoded as UTF-8 before being put into the JSON, so the server
            // receives percent-escaped text rather than raw characters.
            jsonObject.put("extend_wxd", URLEncoder.encode(tips, "utf-8"));
            jsonObject.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.EXTEND_WXD,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println(response.toString());
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        // A reply that is not 200 or has no returnValue closes the progress dialog
                        // with the failure toast but, unlike the error listener, leaves the edited
                        // text and focus as they are.
                        if (code != 200 || response.isNull("returnValue")) {
                            dialogHelper.dismissProgressDialog();
                            showToast(getString(R.string.erro_network_to_submit_tips));
                        }
                        switch (code) {
                            case 200:
                                if (!response.isNull("returnValue")) {
                                    Message message = new Message();
                                    message.what = EXTEND_TIPS;
                                    handler1.sendMessage(message);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure restores the last confirmed tips and drops focus,
                        // which hides the keyboard and finish button through onFocusChange.
                        dialogHelper.dismissProgressDialog();
                        showToast(getString(R.string.erro_network_to_submit_tips));
                        editTips.setText(oldTips);
                        editTips.setFocusable(false);
                    }
                });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest1);
    }

    /**
     * 获取在线状态内容
     */
    private void getStatusDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.e("====jsonObject", jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.CET_STATUSDETAIL_BYUSERID,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog opened by the badge click is closed on every reply;
                        // only a 200 with a returnValue shows the detail dialog.
                        dialogHelper.dismissProgressDialog();
                        KLog.e("====response", response.toString());
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        switch (code) {
                            case 200:
                                if (!response.isNull("returnValue")) {
                                    try {
                                        dialogHelper.showStatusDetail(response.getJSONObject("returnValue"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialogHelper.dismissProgressDialog();
                        showToast("详情获取失败");
                    }
                });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    private void showPopupWindow_more(View anchor) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_more_stay_village2, null);
        LinearLayout statistics = (LinearLayout) popupView.findViewById(R.id.statistics_ll);
        LinearLayout notice = (LinearLayout) popupView.findViewById(R.id.manager_notice);
        LinearLayout days = (LinearLayout) popupView.findViewById(R.id.manager_stayvillage_days);


        // Width is 35% of the display width, so a 1080 px wide display gives 378 px; the last
        // constructor argument makes the popup focusable while open.
        int screenWidth = (int) (((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() * 0.35);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry closes the popup before opening its screen.
                switch (v.getId()) {
                    case R.id.statistics_ll:
                        popupWindow.dismiss();
                        nextActivity(SinceTheListingActivity.class);
                        break;
                    case R.id.manager_notice:
                        popupWindow.dismiss();
                        nextActivity(StayVillageNoticeActivity.class);
                        break;
                    case R.id.manager_stayvillage_days:
                        popupWindow.dismiss();
                        nextActivity(StayVillageDaysActivity.class);
                        break;
                }
            }
        };

        statistics.setOnClickListener(onClickListener);
        notice.setOnClickListener(onClickListener);
        days.setOnClickListener(onClickListener);

        popupWindow.setTouchable(true);

        // Returning false passes every touch on to the popup's normal handling; the interceptor
        // only logs.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KLog.i("mengdd", "onTouch : ");
                return false;
            }
        });

        // 如果不设置PopupWindow的背景图片，则点击外面区域，无法dismiss
        Drawable drawable = new ColorDrawable(getResources().getColor(R.color.transparent));

        popupWindow.setBackgroundDrawable(drawable);

        // Placed at the top-right of the root layout, 8 dp in from the right edge and 70 dp down
        // from the top, converted to pixels for the screen density.
        popupWindow.showAtLocation((View) findViewById(R.id.pl_village_root), Gravity.RIGHT | Gravity.TOP, ScreenUtil.dip2px(this, 8), ScreenUtil.dip2px(this, 70));
    }

    public void showToast(String msg) {
        // Goes through runOnUiThread, so network callbacks and other threads can call it; on the
        // main thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(StayVillageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 点击编辑区域以外的地方时取消编辑并恢复原提示
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked: a press outside the tips layout while the field has focus
        // cancels editing, restores oldTips and returns false so the press reaches no view,
        // meaning the tap that ends editing does not also click something. Every other down goes
        // to the normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = editTipsLayout;
            /**
             *  点击的是输入框区域，保留点击EditText的事件
             *  getWidth,getHeight,getLocationInWindow方法能确保在各个版本的系统中都能获取到view的属性
             *  getWidth,getHeight可能会返回0，而在某些特定系统（某些国产系统）中getX,getY会返回View的左上角坐标，不符合预期
             */
            if (isShouldHideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && editTips.isFocused()) {
                    editTips.setFocusable(false);
                    editTips.setText(oldTips);
                    return false;
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }

        return onTouchEvent(event);
    }

    /**
     * 根据编辑区域所在坐标和用户点击的坐标相对比，判断点击是否在编辑区域之外
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideEditText(View v, MotionEvent event) {
        // Uses the layout's window position and size: with the layout at (0, 300) and 1080 by 200
        // px, a press at (500, 400) is inside and gives false, one at y 520 is outside. Edges
        // count as outside because the comparisons are strict, and a null view or one that is not
        // a LinearLayout gives false.
        if ((v != null) && (v instanceof LinearLayout)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 记实创建完成后刷新列表
     *
     * @param event
     */
    public void onEventMainThread(Boolean event) {
        // Only true triggers the reload, which follows the same path as pull-to-refresh and
        // re-requests the profile only if it never arrived.
        if (event) {
            if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
                System.out.println("创建完成，更新列表");
                pageno = 0;
                if (!TextUtils.isEmpty(userId)) {
                    if (!hasResponseUserInfos) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("token", TwoLearnConstant.TOKEN);
                            jsonObject.put("userid", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        requestUserInfos(jsonObject);
                    }
                    isRefreshCallRequestForsListInofs = true;
                    refreshListData();
                }
            } else {
                showToast(getString(R.string.toast_please_check_network));
            }
        }
    }

    /**
     * 重新开启加载更多
     *
     * @param event
     */
    public void onEventMainThread(Integer event) {
        // Only the value 1 re-enables load-more; the null check covers recyclerView, which
        // initView assigns after registering with EventBus.
        if (event == 1) {
            if (recyclerView != null) {
                recyclerView.reenableLoadmore();
            }
        }
    }

    /**
     * 显示软件盘
     *
     * @param view
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_tips:
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    imm.showSoftInput(editTips, InputMethodManager.SHOW_FORCED);
                    finishEditBtn.setVisibility(View.VISIBLE);
                } else {
                    // 此处为失去焦点时的处理内容
                    imm.hideSoftInputFromWindow(editTips.getWindowToken(), 0);
                    finishEditBtn.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void failedToSearch(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posts a short toast through runOnUiThread, the same way showToast does.
                Toast.makeText(StayVillageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = editTips.getText();
        // Text over 69 characters is cut to the first 69 and the cursor is kept, clamped to the
        // new end: pasting up to 72 with the cursor at 72 leaves 69 characters and the cursor at
        // 69. setText calls this method again, but 69 is not over the limit, so it does not
        // repeat.
        if (editTips.length() > 69) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 69);
            editTips.setText(newStr);
            editable = editTips.getText();
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
            Toast.makeText(this, R.string.toast_max_words_number, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
