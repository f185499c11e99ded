/*
 * Shows one question, chosen by the "askid" intent extra, and lets its asker rate the tutor's
 * answer or withdraw a recent unanswered question. onCreate calls initdata, which reads the
 * extras, may post a view-count increase and builds the avatar image options. It then calls
 * initView, which binds the views and requests the details. The details response fills the screen
 * and then calls initReQuestion, which reads the shared strTime, strIsFinish and isMyAnswer fields
 * to decide whether the withdraw control appears. A rating goes through showDialog to commit_data
 * and reloads the details; a withdrawal posts an EventBus event and closes the screen.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*

 * 问题详细

 */
public class QuestionDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Tag passed to KLog by the view-count request, whose result is only logged.
     */
    private String TAG = QuestionDetailsActivity.class.getSimpleName();

    private TextView tv_username = null;
    private TextView tv_answer_time = null;
    private TextView xiaoi_tv_answer_time = null;
    private TextView tv_answer_title = null;
    private TextView xiaoi_tv_answer_title = null;
    private TextView tv_tutor_name = null;
    private TextView xiaoi_tv_tutor_name = null;
    private TextView tv_ask_time = null;
    private TextView tv_ask_title = null;
    private CircleImageView  profile_image = null;
    private LinearLayout ll_answer_view = null;
    //网络获取图片
    private DisplayImageOptions options;
    /**
     * Ask time as text, set only by the details response; initReQuestion does nothing while it is
     * null.
     */
    private String strTime = null;
    /**
     * "1" means a tutor has answered; any other value sends the question to getAnswerFromXiaoi
     * and, when it is "0", allows withdrawing.
     */
    private String strIsFinish = null;
    /**
     * Question text kept from the details response so it can be sent for an automatic answer.
     */
    private String questionConnect = null;
    /**
     * Sent as "askid" in the details, hit-count, rating and withdraw requests. It stays null if
     * the intent lacks the extra.
     */
    private String askid = "";  // 问题ID
    /**
     * Decides three things: no view-count increase, the rating panel, and the withdraw control.
     */
    private Boolean isMyAnswer = false;  // 是否是我的问题
    /**
     * Rating panel. It is hidden as soon as a rating is confirmed and shown again if the submit
     * fails, so a failed rating can be retried.
     */
    private LinearLayout ll_evaluate_view = null;
    private Button bt_satisfied = null;
    private Button bt_general_satisfied = null;
    private Button bt_dissatisfied = null;
    /**
     * Shows an existing rating as text; it is made visible when the details carry a non-empty
     * ANSWERSUPPORT.
     */
    private RelativeLayout rl_evalaute_show = null;
    private TextView tv_evalaute = null;
    /**
     * Withdraw control. Only initReQuestion makes it visible, and nothing here hides it again.
     */
    private RelativeLayout rl_revoke = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_details);
        // initdata must run first, because initView starts the details request that reads askid
        // and the image options.
        initdata();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initdata() {
        askid = getIntent().getStringExtra("askid");
        isMyAnswer = getIntent().getBooleanExtra("isMyAnswer", false);
        // Opening your own question does not add a view, so only other viewers trigger the
        // increase.
        if (isMyAnswer == false) {
            updataHitNum();
        }
        // Loading, empty-URI and failure all show the default avatar. Images are cached in memory
        // and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_user_img) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_user_img)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_user_img) //设置图片加载/解码过程中错误时候显示的图片
                .delayBeforeLoading(200)  // 加载图片延时
                .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) //设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))//是否设置为圆角，弧度为多少
                .displayer(new FadeInBitmapDisplayer(200))//是否图片加载好后渐入的动画时间
                .build();
    }

    @Override
    public void initView() {
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_answer_time = (TextView) findViewById(R.id.tv_answer_time);
        tv_answer_title = (TextView) findViewById(R.id.tv_answer_title);
        xiaoi_tv_tutor_name = (TextView) findViewById(R.id.xiaoi_tv_tutor_name);
        xiaoi_tv_answer_time = (TextView) findViewById(R.id.xiaoi_tv_answer_time);
        xiaoi_tv_answer_title = (TextView) findViewById(R.id.xiaoi_tv_answer_title);
        tv_tutor_name = (TextView) findViewById(R.id.tv_tutor_name);
        tv_ask_time = (TextView) findViewById(R.id.tv_ask_time);
        tv_ask_title = (TextView) findViewById(R.id.tv_ask_title);
        ll_answer_view = (LinearLayout) findViewById(R.id.ll_answer_view);
        profile_image = (CircleImageView) findViewById(R.id.profile_image);
        ll_evaluate_view = (LinearLayout) findViewById(R.id.ll_evaluate_view);
        bt_satisfied = (Button)findViewById(R.id.bt_satisfied);
        bt_general_satisfied = (Button)findViewById(R.id.bt_general_satisfied);
        bt_dissatisfied = (Button)findViewById(R.id.bt_dissatisfied);
        // The three rating buttons and the withdraw control share the onClick switch below.
        bt_satisfied.setOnClickListener(this);
        bt_general_satisfied.setOnClickListener(this);
        bt_dissatisfied.setOnClickListener(this);
        rl_evalaute_show = (RelativeLayout)findViewById(R.id.rl_evalaute_show);
        tv_evalaute = (TextView)findViewById(R.id.tv_evalaute);
        rl_revoke = (RelativeLayout)findViewById(R.id.rl_revoke);
        rl_revoke.setOnClickListener(this);

        // The request is fired only after every view is bound, because its response writes into
        // them.
        updataQuestionDetails();
    }

    // 初始化撤销按钮
    void initReQuestion(){
        // 详情未成功加载时没有提问时间
        if (strTime == null || strIsFinish == null) {
            return;
        }
        try {
            // The pattern must match ASKTIME exactly. A differently shaped time throws
            // ParseException, which is caught, and the control stays hidden. Parsing uses the
            // device time zone.
            SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date before = formatter.parse(strTime);
            long diffMillis = System.currentTimeMillis() - before.getTime();
            // 30*60*1000 is 1,800,000 ms, or 30 minutes. For example, a question asked at 10:00
            // and viewed at 10:20 gives 1,200,000, which is under the limit; if it is unanswered
            // ("0") and your own, the control is shown. At 10:31 the difference is 1,860,000, so
            // nothing changes.
            if (diffMillis < 30*60*1000 && strIsFinish.equals("0") && (isMyAnswer == true)){
                rl_revoke.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_satisfied:
                // The codes "1", "2" and "3" match the ANSWERSUPPORT values that the details
                // response turns back into these labels.
                showDialog("满意","1");
                break;
            case R.id.bt_general_satisfied:
                showDialog("基本满意","2");
                break;
            case R.id.bt_dissatisfied:
                showDialog("不满意","3");
                break;
            case R.id.rl_revoke:
                // Confirming sends the withdraw request; confirming or cancelling then calls
                // dismissProgressDialog on the same helper.
                final DialogHelper dialogHelper = new DialogHelper(this);
                dialogHelper.showRemoveConfirm("撤销提问", "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is asynchronous, so the dialog is dismissed at once, without
                        // waiting for the reply.
                        revoke_question();
                        dialogHelper.dismissProgressDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    /***
     * 撤销问题
     */
    private void revoke_question(){
        //{"token":"abc","askid":"34","askuser":"89"}
        final JSONObject params = new JSONObject();
        try {
            params.put("token", TwoLearnConstant.TOKEN);
            params.put("askid", askid);
            // The user id comes from the application's current user. If a put throws, the request
            // still goes out with whatever keys were added before it.
            params.put("askuser", TwoLearnApplication.getInstance().getUserBean().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new
                JsonObjectRequest(Request.Method.POST, TwoLearnConstant.COMMIT_REVOKE, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cancelProgressToast();
                        // Anything other than code 200 with a non-null returnValue leaves the
                        // screen unchanged and shows no message.
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200 && !response.isNull("returnValue")) {
                            try {
                                JSONObject returnValue = response.getJSONObject("returnValue");
                                // getString throws if MSG is absent, and the catch then skips both
                                // the event and finish, so the screen stays open.
                                showToast(returnValue.getString("MSG"));
                                // Subscribers to UPDATE_ANSWER are notified before finish closes
                                // this screen.
                                EventBus.getDefault().post(TwoLearnConstant.STAYVILLAGECOACH.UPDATE_ANSWER);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                // On a network failure the screen stays open, so the withdraw control can be
                // tapped again.
                showToast(getString(R.string.error_network_to_commit));
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    /***
     * 提交数据
     */
    private void commit_data(final String value){
        //{"token":"abc","askid":"11","askuser":"111","answersupport":"1"}
        final JSONObject params = new JSONObject();
        try {
            params.put("token", TwoLearnConstant.TOKEN);
            params.put("askid", askid);
            params.put("askuser", TwoLearnApplication.getInstance().getUserBean().getId());
            // answersupport carries the "1", "2" or "3" code chosen in onClick.
            params.put("answersupport", value);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new
                JsonObjectRequest(Request.Method.POST, TwoLearnConstant.COMMIT_EVALAUTE, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cancelProgressToast();
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200 && !response.isNull("returnValue")) {
                            try {
                                String back = response.getString("returnValue");
                                // Only the exact string "success" counts. The details are then
                                // reloaded, which shows the new rating, and keep the panel hidden
                                // because ANSWERSUPPORT is no longer empty.
                                if (back.equals("success")) {
                                    updataQuestionDetails();
                                    showToast(getResources().getString(R.string.success_network_to_commit));
                                } else {
                                    // Shows the panel again, since showDialog hid it before
                                    // sending.
                                    ll_evaluate_view.setVisibility(View.VISIBLE);
                                    showToast(getResources().getString(R.string.error_network_to_commit));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 code or a null returnValue also shows the panel again, but
                            // without a toast.
                            ll_evaluate_view.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                ll_evaluate_view.setVisibility(View.VISIBLE);
                showToast(getString(R.string.error_network_to_commit));
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * 更新提问点击量
     */
    private void updataHitNum(){
        // Sends a request whose result is only logged, so a failure has no visible effect.
        final JSONObject params = new JSONObject();
        try {
            params.put("token", TwoLearnConstant.TOKEN);
            params.put("askid", askid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new
                JsonObjectRequest(Request.Method.POST, TwoLearnConstant.COMMIT_HITNUM, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Also called here, even though this request is started from initdata.
                        cancelProgressToast();
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200 && !response.isNull("returnValue")) {
                            try {
                                String back = response.getString("returnValue");
                                if (back.equals("success")) {
                                    KLog.d(TAG, "点击量 +1");
                                } else {
                                    KLog.d(TAG, "请求失败，点击量不变");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                KLog.d(TAG, "网络错误，点击量无增加");
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /***
        获取提问详情
     */
    private void updataQuestionDetails(){
        // The same request serves the first load and every reload after a successful rating.
        final JSONObject params = new JSONObject();
        try {
            params.put("token", TwoLearnConstant.TOKEN);
            params.put("askid", askid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new
                JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_ANSWER_DETAIL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cancelProgressToast();
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200 && !response.isNull("returnValue")) {
                            try {
                                JSONObject returnValue = response.getJSONObject("returnValue");
                                // Each getString throws JSONException on a missing key. The catch
                                // then skips the rest of the filling, but initReQuestion below
                                // still runs.
                                String askUserImage = returnValue.getString("ASKUSERIMAGE");
                                // The avatar URL is the download base followed by the relative
                                // path from the response.
                                ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+askUserImage, profile_image,options);
                                tv_username.setText(returnValue.getString("ASKUSER"));
                                strTime = returnValue.getString("ASKTIME");
                                tv_ask_time.setText(strTime);
                                questionConnect = returnValue.getString("ASKCONTENT");
                                tv_ask_title.setText(questionConnect);
                                strIsFinish = returnValue.getString("ISFINISH");

                                // Answered questions show both the tutor's answer and the stored
                                // automatic answer from the response.
                                if (strIsFinish.equals("1")){
                                    tv_tutor_name.setText(returnValue.getString("ANSWERUSER"));
                                    tv_answer_time.setText(returnValue.getString("ANSWERTIME"));
                                    tv_answer_title.setText(returnValue.getString("ANSWERCONTENT"));
                                    xiaoi_tv_answer_title.setText(returnValue.getString("XIAOIANSWERCONTENT"));
                                    ll_answer_view.setVisibility(View.VISIBLE);
                                    String ANSWERSUPPORT = returnValue.getString("ANSWERSUPPORT");
                                    // An empty ANSWERSUPPORT means not yet rated. A code outside 1
                                    // to 3 still shows the rating row, but with empty text.
                                    if (!ANSWERSUPPORT.equals("")) {
                                        String evaluateStr = "";
                                        // 回复评价
                                        if (ANSWERSUPPORT.equals("1")) {
                                            evaluateStr = "满意";
                                        }
                                        if (ANSWERSUPPORT.equals("2")) {
                                            evaluateStr = "基本满意";
                                        }
                                        if (ANSWERSUPPORT.equals("3")) {
                                            evaluateStr = "不满意";
                                        }
                                        rl_evalaute_show.setVisibility(View.VISIBLE);
                                        tv_evalaute.setText(evaluateStr);
                                    }
                                    // Only the asker sees the rating panel, and only while no
                                    // rating exists.
                                    if (isMyAnswer && ANSWERSUPPORT.equals("")) {
                                        ll_evaluate_view.setVisibility(View.VISIBLE);
                                    }
                                }else{ // 小i智能回答
                                    // Unanswered questions request an automatic answer from the
                                    // question text. That reply fills the same text view used for
                                    // XIAOIANSWERCONTENT.
                                    getAnswerFromXiaoi(questionConnect);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after any successful response, including a non-200 code or a parse
                        // failure; its null guard covers fields that were never set. It does not
                        // run on a network error.
                        initReQuestion();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                showToast(getString(R.string.toast_please_check_network));
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * runOnUiThread posts the toast to the main thread when called from another thread; on the
     * main thread it runs immediately.
     */
    public void showToast(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(QuestionDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * value is the rating code passed on to commit_data.
     */
    private void showDialog(String title,final String value){
        final DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showRemoveConfirm(title, "取消", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before the request goes out, so it cannot be submitted again
                // while this one is pending.
                ll_evaluate_view.setVisibility(View.GONE);
                commit_data(value);
                dialogHelper.dismissProgressDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismissProgressDialog();
            }
        });
    }

    /***
     * 根据问题获取回复信息
     *
     * @param question
     */
    public void getAnswerFromXiaoi(String question) {
        // The question is sent together with the current user's id as "userid", rather than the
        // asker.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
            jsonObject.put("question", question);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, TwoLearnConstant.PARTY_CONSULT_SEND_TEXT, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {
                        JSONObject object = response.getJSONObject("returnValue");
                        String answer = object.optString("content");
                        // Html.fromHtml treats a raw newline as a space, so each one becomes
                        // <br/>. For example, "a\nb" becomes "a<br/>b" and shows on two lines.
                        answer = answer.replace("\n", "<br/>");
                        xiaoi_tv_answer_title.setText(Html.fromHtml(answer));
                    } else {
                        // A non-200 code or a null returnValue replaces the text with a note
                        // pointing the user to the tutor's answer.
                        xiaoi_tv_answer_title.setText("自动回复失败，请查看辅导师回答。");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // On a network error the text view keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The response is not stored in the Volley cache, so each view asks for a fresh automatic
        // answer.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
