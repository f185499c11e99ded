/*
 * Loads and shows one village work group's detail record. On each resume, initData shows the date,
 * name and post passed in the launching Intent. It then posts a JSON request with the token, jsid
 * and the logged-in user's id through sendPostRequest, with this activity as the HttpHelper. A
 * successful reply with a non-null bean goes to the handler as a message. The handler keeps the
 * bean, writes the summary text and may reveal the edit button, which later passes that same bean
 * to ChangeWorkGroupDataActivity.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.StayVillageGroupDetailBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.response.StayVillageGroupDetailResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驻村工作组/队 数据详情
 */
public class VillageWorkGroupDetailActivity extends BaseActivity implements HttpHelper, View.OnClickListener {
    private static final String TAG = "VillageWorkGroupDetailActivity";
    /**
     * Value of Message.what that the success listener sends and the handler checks; any other
     * value is ignored.
     */
    private static final int RESPONSE_JS_DATA = 1;

    private RelativeLayout pressBack;
    private TextView tvJsDate, tv_user_info, tv_team_work_data;
    private String date;
    private UserBean userBean;
    private TextView village_work_change_tv;
    /**
     * Stays null until the handler gets its first successful reply; the edit click forwards
     * whatever it holds at that moment.
     */
    private StayVillageGroupDetailBean stayVillageDetailBean;
    private TextView tvUserInfo;
    /**
     * Created during field initialisation, so it binds to the main thread's looper and
     * handleMessage can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RESPONSE_JS_DATA) {
                stayVillageDetailBean = (StayVillageGroupDetailBean) msg.obj;

                StringBuffer content = new StringBuffer();
                // Builds one line from label, value and unit in a fixed order, and every segment
                // ends in a comma, the last included; for example, pxgb of 12 gives
                // "培训党员干部群众12人次,".
                content.append("培训党员干部群众")
                        .append(stayVillageDetailBean.getPxgb() + "人次,")
                        .append("召开调研座谈会")
                        .append(stayVillageDetailBean.getZth() + "次,")
                        .append("帮助谋思路出点子")
                        .append(stayVillageDetailBean.getMdz() + "条,")
                        .append("协调解决资金")
                        .append(stayVillageDetailBean.getXtzj() + "万元,")
                        .append("解决困难问题")
                        .append(stayVillageDetailBean.getJjkn() + "个,")
                        .append("协调项目")
                        .append(stayVillageDetailBean.getXtxm() + "个,")
                        .append("办实事好事")
                        .append(stayVillageDetailBean.getBhs() + "件,")
                        .append("化解矛盾纠纷")
                        .append(stayVillageDetailBean.getMdjj() + "起,")
                        .append("走访弱势群体(贫困户)")
                        .append(stayVillageDetailBean.getZfrs_pkh() + "人,")
                        .append("走访弱势群体(低保户)")
                        .append(stayVillageDetailBean.getZfrs_dbh()+"人,")
                        .append("走访弱势群体(留守儿童)")
                        .append(stayVillageDetailBean.getZfrs_lset() + "人,")
                        .append("走访弱势群体(空巢老人)")
                        .append(stayVillageDetailBean.getZfrs_kclr() + "人,")
                        .append("走访弱势群体(孤残人员)")
                        .append(stayVillageDetailBean.getZfrs_dcry() + "人,")
                        .append("走访弱势群体(军烈属)")
                        .append(stayVillageDetailBean.getZfrs_jls() + "人,")
                        .append("走访重点人群(上访户)")
                        .append(stayVillageDetailBean.getZfzd_sfh() + "人,")
                        .append("走访重点人群(征地拆迁户)")
                        .append(stayVillageDetailBean.getZfzd_cqh() + "人,")
                        .append("走访重点人群(刑满释放人员)")
                        .append(stayVillageDetailBean.getZfzd_xmsf() + "人,")
                        .append("走访重点人群(其它)")
                        .append(stayVillageDetailBean.getZfzd_qt() + "人,")
                        .append("走访农村能人(种养殖大户)")
                        .append(stayVillageDetailBean.getZfnc_yzdh() + "人,")
                        .append("走访农村能人(创业带富人员)")
                        .append(stayVillageDetailBean.getZfnc_cydf() + "人,")
                        .append("走访农村能人(其它)")
                        .append(stayVillageDetailBean.getZfnc_qt() + "人,");
                // Replaces the whole text on each reply, so a refresh after resume overwrites the
                // previous summary.
                tv_team_work_data.setText(content.toString());

                //详情修改按钮
                if ("1".equals(stayVillageDetailBean.getZcedit())) {
                    // Only ever made visible here; no branch hides it again, so once shown it
                    // stays shown for this activity instance.
                    village_work_change_tv.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_village_work_group_detail);
        // Views are bound once here; loading is left to onResume so that it repeats whenever the
        // screen returns to the foreground.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume means that coming back from the edit screen requests the record
        // again and redraws it.
        initData();
    }

    @Override
    public void initView() {
        // The user is read once at creation; if it is null, initData stops before building any
        // request.
        userBean = TwoLearnApplication.getInstance().getUserBean();

        pressBack = (RelativeLayout) findViewById(R.id.rl_press_back);
        tvJsDate = (TextView) findViewById(R.id.tv_js_date);
        tv_user_info = (TextView) findViewById(R.id.tv_user_info);
        tv_team_work_data = (TextView) findViewById(R.id.tv_team_work_data);
        village_work_change_tv = (TextView) findViewById(R.id.village_work_change_tv);

        pressBack.setOnClickListener(this);
        village_work_change_tv.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        date = intent.getStringExtra("ZCJSDATE");
        tvJsDate.setText(date);
        // If parsing throws ParseException, stampTime keeps the current time assigned just before
        // the parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 hh:mm");
        Date date1;
        long stampTime = 0;
        try {
            stampTime = System.currentTimeMillis();
            date1 = simpleDateFormat.parse(date);
            stampTime = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String username = intent.getStringExtra("USERNAME");
        String zczw = intent.getStringExtra("ZCZW");
        String pcszw = intent.getStringExtra("PCSZW");

        // A missing extra is concatenated as the text "null"; the post and deputy post are joined
        // with no separator.
        tv_user_info.setText("姓名:" + username + "    " + "驻村职务:" + zczw + pcszw);

        String jsId = getIntent().getStringExtra("jsId");

        // Without a logged-in user, the screen shows only the Intent fields and never loads the
        // work data.
        if (userBean == null) {
            return;
        }

        String url = TwoLearnConstant.GET_SITUATION_GROUP_BY_USER_ID;

        JSONObject param = new JSONObject();

        if (!TextUtils.isEmpty("jsId")) {
            try {
                param.put("token", TwoLearnConstant.TOKEN);
                param.put("jsid", jsId);
                param.put("userid", userBean.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        KLog.d(TAG, "initData: -----------------------------url=" + url);
        KLog.d(TAG, "initData: -----------------------------param=" + param.toString());

        // Passing this as the HttpHelper routes the reply to reqSuccessListener and
        // reqErrorListener below.
        sendPostRequest(url, this, param);
    }

    @Override
    public Response.Listener<JSONObject> reqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                KLog.e(TAG, "------------------------------------------response=" + jsonObject.toString());
                StayVillageGroupDetailResponse response = new StayVillageGroupDetailResponse(jsonObject);
                // On an unsuccessful response or a null bean, nothing is posted, so the previous
                // summary stays on screen.
                if (response.isSuccess()) {
                    if (response.getStayVillageGroupDetailBean() == null) {
                        return;
                    }
                    // The bean is forwarded through the handler instead of updating views here;
                    // the handler then does all the view work.
                    Message msg = new Message();
                    msg.what = RESPONSE_JS_DATA;
                    msg.obj = response.getStayVillageGroupDetailBean();
                    handler.sendMessage(msg);
                }
            }
        };
    }

    @Override
    public Response.ErrorListener reqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors only dismiss the progress toast and print the trace; the displayed data
                // is left as it was.
                cancelProgressToast();
                if (volleyError != null) {
                    volleyError.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_press_back:
                finish();
                break;
            case R.id.village_work_change_tv:
                bundle = new Bundle();
                // Puts the bean as a Serializable under the key "stayVillageDetailBean"; the
                // receiving screen reads it by that key.
                bundle.putSerializable("stayVillageDetailBean", stayVillageDetailBean);
                nextActivity(ChangeWorkGroupDataActivity.class, bundle);
                break;
        }
    }
}
