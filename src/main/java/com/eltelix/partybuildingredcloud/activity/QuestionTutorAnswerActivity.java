/*
 * Shows one question and the current user's answer state for it, and lets them answer it, submit
 * the xiaoi answer, edit a finished answer, or dial the asker. initView reads askid from the
 * Intent and the user id, binds the views and calls updataQuestionDetails. That response fills the
 * question and, depending on ISFINISH, either shows the finished answer with its rating and edit
 * toggle, or opens the input area and asks getAnswerFromXiaoi for a suggested answer. Submissions
 * go through updataAnswerData, updataAnswerXiaoiData or updataReAnswerData, and each posts
 * UPDATE_TUTOR on EventBus after a successful reply. isAnswer, askPhotoNumble and xiaoiAnswer are
 * written by responses and read in onClick, so the clicks depend on a details load having
 * completed.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题回复详情
 */

public class QuestionTutorAnswerActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Display settings for the asker's avatar, built once in initdata and passed to every
     * displayImage call in the details response.
     */
    private DisplayImageOptions options;
    private FloatingActionButton fab;

    /**
     * Holds ANSWERTIME, and is set only when the details response reports ISFINISH as "1".
     */
    private String answerTime = null;
    /**
     * Holds ISFINISH as a string, where "1" means answered. The commit confirm callback reads it
     * to choose the re-answer endpoint over the first-answer one. It stays null until a details
     * response with code 200 arrives.
     */
    private String isAnswer = null;
    /**
     * Holds ANSWERSUPPORT; the values "1", "2" and "3" are mapped to rating labels in the details
     * response.
     */
    private String isSupport = null;
    //问题信息
    private CircleImageView profile_image = null;
    private TextView tv_username = null;
    private TextView tv_ask_time = null;
    private TextView tv_ask_title = null;
    //回复信息
    private TextView tv_answer_time = null;
    private TextView tv_answer_title = null;
    //小i机器人回复
    private TextView xiaoi_tv_answer_title = null;
    //小i机器人答案提交
    private TextView xiaoi_answer_submit = null;
    //导师回复信息
    private TextView tv_tutor_name = null;
    //问题部分布局
    private LinearLayout ll_ask_view = null;
    //回复布局
    private LinearLayout ll_answer_view = null;
    //回复输入部分布局
    private RelativeLayout rl_commit_view = null;
    private LinearLayout ll_answer_commit = null;
    //回复输入
    private EditText et_question_answer = null;

    private RelativeLayout rl_evalaute_show = null;
    private TextView tv_evalaute = null;

    private String askid = null;
    private String answeruser = null;
    /**
     * Values sent as answertype: index 0 when the xiaoi answer is submitted, index 1 when the
     * user's typed answer is submitted for the first time.
     */
    private String [] type = {"xiaoi","tutor"};
    /**
     * Stays empty until getAnswerFromXiaoi succeeds, then holds the answer with newlines already
     * turned into <br/>. The xiaoi submit button only shows a waiting toast while this is empty.
     */
    private String xiaoiAnswer = "";
    /**
     * Holds ASKUSERMOBILE from the details response, used to build the tel: URI when the fab is
     * tapped.
     */
    private String askPhotoNumble;
    //重新回复
    private RelativeLayout rl_ReAnswer = null;
    private TextView tv_reAnswer = null;
    /**
     * Tracks the edit toggle: true while the input area is open to edit a finished answer, false
     * otherwise.
     */
    private boolean is_ReAnswer = false;	//判断是否重新回复


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns views from it.
        setContentView(R.layout.activity_question_tutor_answer);
        // options is built before initView starts the first request, so it exists by the time any
        // response reaches displayImage.
        initdata();
        initView();
    }

    private void initdata() {
        // The default avatar is shown while loading, for an empty URI and on failure. Loading
        // starts after a 200 ms delay and uses memory and disk caching. Images are downsampled by
        // powers of two and decoded as RGB_565, which uses 2 bytes per pixel instead of 4 for
        // ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_user_img)//设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_user_img)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_user_img) // 设置图片加载或解码过程中发生错误显示的图片
                .delayBeforeLoading(200)
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(200))
                .build();
    }

    @Override
    public void initView() {
        // If the extra is absent, askid is null and is sent as null in every request on this
        // screen.
        askid = getIntent().getStringExtra("askid");
        // The signed-in user's id. Every submit sends it as answeruser, and the details request
        // sends it too.
        answeruser = TwoLearnApplication.getInstance().getUserBean().getId();
        profile_image = (CircleImageView)findViewById(R.id.profile_image);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_ask_time = (TextView) findViewById(R.id.tv_ask_time);
        tv_ask_title = (TextView)findViewById(R.id.tv_ask_title);

        ll_answer_view = (LinearLayout)findViewById(R.id.ll_answer_view);
        rl_commit_view = (RelativeLayout)findViewById(R.id.rl_commit_view);
        et_question_answer = (EditText)findViewById(R.id.et_question_answer);

        ll_answer_commit = (LinearLayout)findViewById(R.id.ll_answer_commit);
        ll_answer_commit.setOnClickListener(this);

        ll_ask_view = (LinearLayout)findViewById(R.id.ll_ask_view);
        tv_tutor_name = (TextView)findViewById(R.id.tv_tutor_name);
        tv_answer_time = (TextView)findViewById(R.id.tv_answer_time);
        tv_answer_title = (TextView)findViewById(R.id.tv_answer_title);
        xiaoi_tv_answer_title = (TextView)findViewById(R.id.xiaoi_tv_answer_title);
        xiaoi_answer_submit = (TextView)findViewById(R.id.xiaoi_answer_submit);
        xiaoi_answer_submit.setOnClickListener(this);
        rl_evalaute_show = (RelativeLayout)findViewById(R.id.rl_evalaute_show);
        tv_evalaute = (TextView) findViewById(R.id.tv_evalaute);
        //重新回复
        tv_reAnswer = (TextView) findViewById(R.id.tv_reAnswer);
        rl_ReAnswer = (RelativeLayout) findViewById(R.id.rl_reAnswer);
        rl_ReAnswer.setOnClickListener(this);

        fab = (FloatingActionButton)findViewById(R.id.fab);
        fab.setOnClickListener(this);
        // The fetch runs last because its response writes into every view bound above.
        updataQuestionDetails(askid);
    }

    /**
     * Puts the edit toggle back to its non-editing state, labelled "修改", and makes it visible. It
     * runs on each load of a finished answer, so the reload that follows a re-answer also closes
     * the toggle.
     */
    void initReAnswer() {
        is_ReAnswer = false;
        tv_reAnswer.setText("修改");
        rl_ReAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * 更新问题和回复详情数据
     */
    private void updataQuestionDetails(String askid) {
        // JSONException from put is only printed; the request is still sent with whatever fields
        // were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("askid",askid);
            jsonObject.put("answeruser",answeruser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.android.volley.request.JsonObjectRequest jsonObjRequest = new com.android.volley.request.JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_ANSWER_DETAIL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Called at the start of both the success and the error listener of this
                        // request.
                        cancelProgressToast();
                        System.out.println(response.toString());
                        // The code defaults to -1 when missing. Any code other than 200, or a null
                        // returnValue, leaves all views as they were.
                        int code = JsonUtil.getIntValue(response,"code","-1");
                        if (code == 200){
                            if (response.isNull("returnValue"))
                                return;
                            try {
                                JSONObject data = response.getJSONObject("returnValue");
                                // Each getString throws JSONException when its key is missing.
                                // That stops the block at that point, and views already set keep
                                // their new values.
                                String url = data.getString("ASKUSERIMAGE");
                                if (!TextUtils.isEmpty(url)){
                                    // displayImage loads in the background; the options show the
                                    // default avatar while loading and on failure, and the else
                                    // branch covers an empty path.
                                    ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+url,profile_image,options);
                                }else {
                                    profile_image.setImageResource(R.mipmap.default_user_img);
                                }
                                String askcontent = data.getString("ASKCONTENT");
                                tv_username.setText(data.getString("ASKUSER"));
                                tv_ask_time.setText(data.getString("ASKTIME"));
                                tv_ask_title.setText(askcontent);
                                // The fab is made visible in the same block that then stores the
                                // asker's mobile number for dialling.
                                fab.setVisibility(View.VISIBLE);
                                askPhotoNumble = data.getString("ASKUSERMOBILE");
                                isAnswer = data.getString("ISFINISH");
                                // Answered case: the finished answer, its xiaoi text and the
                                // rating are shown, and the xiaoi submit button and the answer
                                // input view are hidden.
                                if (isAnswer.equals("1")){
                                    ll_ask_view.setVisibility(View.VISIBLE);
                                    tv_tutor_name.setText(data.getString("ANSWERUSER"));
                                    answerTime = data.getString("ANSWERTIME");
                                    tv_answer_time.setText(answerTime);
                                    tv_answer_title.setText(data.getString("ANSWERCONTENT"));
                                    xiaoi_tv_answer_title.setText(data.getString("XIAOIANSWERCONTENT"));
                                    xiaoi_answer_submit.setVisibility(View.GONE);

                                    ll_answer_view.setVisibility(View.GONE);
                                    isSupport = data.getString("ANSWERSUPPORT");
                                    // The rating row appears only for a non-empty value. For
                                    // example, "2" shows "基本满意", while a value outside 1–3 shows
                                    // the row with an empty label.
                                    if (!isSupport.equals("")){
                                        String answerText = "";
                                        if (isSupport.equals("1")){
                                            //满意
                                            answerText = "满意";
                                        }else if (isSupport.equals("2")){
                                            //基本满意
                                            answerText = "基本满意";
                                        }else if (isSupport.equals("3")){
                                            //不满意
                                            answerText = "不满意";
                                        }
                                        rl_evalaute_show.setVisibility(View.VISIBLE);
                                        tv_evalaute.setText(answerText);
                                    }
                                    //初始化重新回复
                                    initReAnswer();
                                }else{
                                    // Unanswered case: the input area and the xiaoi submit button
                                    // are shown, and the question text is sent as the query for a
                                    // suggested answer.
                                    ll_answer_view.setVisibility(View.VISIBLE);

                                    xiaoi_answer_submit.setVisibility(View.VISIBLE);
                                    rl_commit_view.setVisibility(View.VISIBLE);
                                    getAnswerFromXiaoi(askcontent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                showToast(getString(R.string.error_network_to_commit));
            }
        });

        EduVolleyManager.getInstance().addToRequestQueue(jsonObjRequest);
    }

    /**
     * Posts the toast to the UI thread, so it works whichever thread calls it.
     */
    public void showToast(final String msg) {//返回主线程去弹窗
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(QuestionTutorAnswerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                closeInputMethod();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is used here.
                Intent intent1 = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + askPhotoNumble));
                startActivity(intent1);
                break;
            case R.id.ll_answer_commit:
                //提交回复
                final String answerStr = et_question_answer.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only text goes on to the
                // dialog.
                if (!answerStr.equals("")) {
                    final DialogHelper dialogHelper =new DialogHelper(this);

                    dialogHelper.showRemoveConfirm("修改回复",
                            "取消", "确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The input is cleared and the input views are hidden before
                                    // the request is queued, so they stay hidden even if the
                                    // request fails.
                                    et_question_answer.setText("");
                                    ll_answer_view.setVisibility(View.GONE);
                                    rl_commit_view.setVisibility(View.GONE);


                                    // isAnswer "1" sends the text as an edit of the existing
                                    // answer; any other value sends a first answer of type
                                    // "tutor".
                                    if (isAnswer.equals("1")){
                                        //重新回复修改
                                        updataReAnswerData(answerStr);
                                    }else {
                                        //第一次回复
                                        updataAnswerData(answerStr,type[1]);
                                    }
                                    // Both dialog buttons finish by calling dismissProgressDialog
                                    // on the same helper.
                                    dialogHelper.dismissProgressDialog();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogHelper.dismissProgressDialog();
                                }
                            });
                }else {
                    showToast(getString(R.string.error_answer_null));
                }
                break;
            case R.id.xiaoi_answer_submit:
                // Until getAnswerFromXiaoi has stored an answer, tapping only shows the waiting
                // toast and sends nothing.
                if (StringUtils.isEmpty(xiaoiAnswer)){
                    showToast("等待获取小i答案...");
                }else {
                    updataAnswerXiaoiData(xiaoiAnswer,type[0]);
                }
                break;
            // The keyboard is closed first, and then the layout is swapped. Opening edit mode
            // hides ll_ask_view, shows the input prefilled with the current answer text and
            // relabels the toggle "取消". Tapping again reverses all of this.
            case R.id.rl_reAnswer:
                closeInputMethod();
                if (is_ReAnswer) {
                    ll_ask_view.setVisibility(View.VISIBLE);
                    ll_answer_view.setVisibility(View.GONE);
                    rl_commit_view.setVisibility(View.GONE);
                    tv_reAnswer.setText("修改");
                    is_ReAnswer = false;
                } else {
                    ll_ask_view.setVisibility(View.GONE);
                    ll_answer_view.setVisibility(View.VISIBLE);
                    rl_commit_view.setVisibility(View.VISIBLE);
                    et_question_answer.setText(tv_answer_title.getText());
                    tv_reAnswer.setText("取消");
                    is_ReAnswer = true;
                }
        }
    }

    /**
     * 重新回复数据到服务器
     */
    private void updataReAnswerData(final String answerContent){
        // Re-answer body: the same fields as a first answer, but without answertype or
        // xiaoianswercontent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("askid",askid);
            jsonObject.put("answeruser", answeruser);
            jsonObject.put("answercontent",answerContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.android.volley.request.JsonObjectRequest jsonObjRequest = new com.android.volley.request.JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.COMMIT_REANSWER, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cancelProgressToast();
                        int code = JsonUtil.getIntValue(response,"code","-1");
                        if (code == 200){
                            // Here returnValue is an object whose MSG is shown as a toast before
                            // the details are reloaded and UPDATE_TUTOR is posted.
                            if (response.isNull("returnValue"))
                                return;
                            try {
                                JSONObject data = response.getJSONObject("returnValue");
                                showToast(data.getString("MSG"));
                                updataQuestionDetails(askid);	//更新问题详情数据
                                EventBus.getDefault().post(TwoLearnConstant.STAYVILLAGECOACH.UPDATE_TUTOR);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the details request, this error path does not call cancelProgressToast.
                showToast(getString(R.string.error_network_to_commit));
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjRequest);
    }


    /**
     * 更新数据到服务器
     */
    private void updataAnswerData(String answerContent,String answerType){
        // Besides the typed content and type, the body sends the text currently shown in the xiaoi
        // answer view as xiaoianswercontent. That text is the rendered form, without the <br/>
        // tags.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("askid",askid);
            jsonObject.put("answeruser", answeruser);
            jsonObject.put("answercontent",answerContent);
            jsonObject.put("answertype",answerType);
            jsonObject.put("xiaoianswercontent",xiaoi_tv_answer_title.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.android.volley.request.JsonObjectRequest jsonObjRequest = new com.android.volley.request.JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_UPDATA_ANSWER, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        int code = JsonUtil.getIntValue(response,"code","-1");
                        if (code == 200){
                            if (response.isNull("returnValue"))
                                return;
                            try {
                                // Success here is signalled by returnValue being the string
                                // "success". Any other string gives the error toast and skips the
                                // reload.
                                if (response.getString("returnValue").equals("success")){
                                    showToast(getString(R.string.success_network_to_commit));
                                    updataQuestionDetails(askid);	//更新问题详情数据
                                    EventBus.getDefault().post(TwoLearnConstant.STAYVILLAGECOACH.UPDATE_TUTOR);
                                }else{
                                    showToast(getString(R.string.error_network_to_commit));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast(getString(R.string.error_network_to_commit));
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjRequest);
    }

    /**
     * 小i机器人提交到服务器
     */
    private void updataAnswerXiaoiData(String answerContent,String answerType){
        // Uses the same body and endpoint as updataAnswerData. answercontent is xiaoiAnswer, which
        // still holds its <br/> tags.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("askid",askid);
            jsonObject.put("answeruser", answeruser);
            jsonObject.put("answercontent",answerContent);
            jsonObject.put("answertype",answerType);
            jsonObject.put("xiaoianswercontent",xiaoi_tv_answer_title.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.android.volley.request.JsonObjectRequest jsonObjRequest = new com.android.volley.request.JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_UPDATA_ANSWER, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        int code = JsonUtil.getIntValue(response,"code","-1");
                        if (code == 200){
                            if (response.isNull("returnValue"))
                                return;
                            try {
                                if (response.getString("returnValue").equals("success")){
                                    showToast(getString(R.string.success_network_to_commit));
                                    // On success the screen is closed through onBackPressed
                                    // instead of being reloaded. The event is posted right after
                                    // that call returns.
                                    onBackPressed();
                                    EventBus.getDefault().post(TwoLearnConstant.STAYVILLAGECOACH.UPDATE_TUTOR);
                                }else{
                                    showToast(getString(R.string.error_network_to_commit));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast(getString(R.string.error_network_to_commit));
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjRequest);
    }

    /**
     * 从小i机器人获取答案
     */
    public void getAnswerFromXiaoi(String question) {
        // Body: token, the current user id as userid, and the question text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            jsonObject.put("userid",TwoLearnApplication.getInstance().getUserBean().getId());
            jsonObject.put("question", question);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.android.volley.request.JsonObjectRequest jsonObjRequest = new com.android.volley.request.JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.PARTY_CONSULT_SEND_TEXT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            int code = JsonUtil.getIntValue(response,"code","-1");
                            if (code == 200){
                                if (response.isNull("returnValue"))
                                    return;
                                JSONObject data = response.getJSONObject("returnValue");
                                // optString gives "" when content is absent. Newlines become <br/>
                                // because Html.fromHtml treats a raw newline as whitespace. For
                                // example, "a\nb" becomes "a<br/>b" and shows on two lines.
                                String answer = data.optString("content").replace("\n", "<br/>");
                                xiaoiAnswer = answer;
                                xiaoi_tv_answer_title.setText(Html.fromHtml(answer));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        //加载数据时不加载缓存文件
        jsonObjRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjRequest);
    }

    /**
     * The keyboard is hidden only when the input method is active and a view has focus, because
     * hideSoftInputFromWindow needs that view's window token.
     */
    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen=imm.isActive();
        if(isOpen && getCurrentFocus() != null){
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        }
    }


}
