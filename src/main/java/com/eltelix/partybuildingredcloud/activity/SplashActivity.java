/*
 * Shows a fading splash screen and then routes the user. Users without auto-login go to the login
 * screen, and auto-login users with no network go straight to the main screen. Otherwise a
 * two-stage login runs: the saved account and password are encrypted and posted to the login
 * endpoint, and a successful reply yields a UserBean kept on the application before the IM login
 * starts with the same account. Once the IM login succeeds, an integer extra on the launching
 * intent picks the next screen, often a web page whose URL carries the user's id. Any failure
 * shows a toast and falls back to the login screen, and every route finishes this activity.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.eltelix.partybuildingredcloud.IM.IMCache;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.AESUtils;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state that the asynchronous login stages share: the account read in attemptLogin is
 * reused by the IM login and IMCache, and userBean supplies the ids placed in the redirect URLs.
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = SplashActivity.class.getName();
    /**
     * Read once in onCreate and unboxed in redirectTo; getBoolean returns a primitive, so the
     * autoboxed value is never null there.
     */
    Boolean isAuto;// 是否自动登录
    /**
     * The private "LOGIN_USER" preferences, which supply the auto-login flag here and the saved
     * credentials in attemptLogin.
     */
    SharedPreferences sp;
    /**
     * The plain, unencrypted account; it is set in attemptLogin and later used as the IM account
     * id and stored in IMCache.
     */
    private String account;

    /**
     * Stays null until the server answers with code 200 and a returnValue; the redirect switch
     * dereferences it and relies on loginIM being called only after it is assigned.
     */
    UserBean userBean = null;

    /**
     * Future of the pending IM login; onLoginDone clears it in every IM callback, so a non-null
     * value means an IM login is still running.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sp = getSharedPreferences("LOGIN_USER",
                MODE_PRIVATE);
        // Defaults to false, so a launch with no saved flag goes to the login screen.
        isAuto = sp.getBoolean("AUTOLOGIN", false); // 是否自动登录
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);
        // 渐变展示启动屏
        AlphaAnimation aa = new AlphaAnimation(0.8f, 1.0f);
        // Opacity goes from 0.8 to 1.0 over 3000 ms, and routing starts only when the animation
        // ends, so the splash always shows for about three seconds before any login request is
        // sent.
        aa.setDuration(3000);
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end callback is the only trigger for routing; the start and repeat callbacks
                // do nothing.
                redirectTo();
            }
        });

    }

    /**
     * 启动屏结束后跳转
     */
    private void redirectTo() {
        // Three outcomes: not auto → LoginActivity; auto but offline → MainActivity without
        // logging in; auto and online → the server and IM login chain.
        if (isAuto) { // 自动登录
            // 如果网络不可用，不进行登录，直接跳转到主页面
            if (!NetworkHelper.isNetworkAvailable(SplashActivity.this)
                    || !NetworkHelper.checkNetState(SplashActivity.this)) {
                Toast.makeText(SplashActivity.this, "无法进行登录,请检查您的网络设置!",
                        Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(SplashActivity.this,
                        MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                attemptLogin();
            }
        } else {
            Intent intent = new Intent(SplashActivity.this,
                    LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 使用volley请求登录
     */
    public void attemptLogin() {
        // Missing credentials default to empty strings, which are still encrypted and sent; the
        // server reply decides the outcome.
        account = sp.getString("ACCOUNT", "");
        String password = sp.getString("PASSWORD", "");
        JSONObject jsonObj = new JSONObject();
        try {
            // Each credential is encrypted through the AESUtils singleton, and the ENCRYPT
            // constant is appended to the result.
            jsonObj.put("account", AESUtils.getInstance().encrypt(account) + TwoLearnConstant.ENCRYPT);
            jsonObj.put("password", AESUtils.getInstance().encrypt(password) + TwoLearnConstant.ENCRYPT);
            jsonObj.put("token", TwoLearnConstant.TOKEN);
            jsonObj.put("channelId", application.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.LOGIN, jsonObj, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing code falls back to -1, which takes the failure branch.
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            // Both conditions must hold; code 200 with a null returnValue is
                            // treated as a failed login.
                            if (code == 200 && !response.isNull("returnValue")) {
                                JSONObject userinfoJson = response.getJSONObject("returnValue");
                                userBean = new UserBean(userinfoJson);
                                // The user is stored on the application before the IM login, so
                                // screens opened afterwards can read it.
                                TwoLearnApplication.getInstance().setUserBean(userBean);
                                //先登录IM
                                loginIM();
                            } else {
                                // optString yields an empty string when "error" is absent, so the
                                // toast can be blank before returning to the login screen.
                                loginFail(response.optString("error"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginFail("数据返回错误");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loginFail("网络错误");
                    }
                });

        // Caching is off, so a stored reply is never reused for a login attempt.
        jsonObjectRequest.setShouldCache(false);
        // 10000 ms initial timeout, one retry and a backoff multiplier of 1.0; the error listener
        // fires only after the retry also fails.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    private void loginIM() {

        // The IM login uses the plain account, not the encrypted form sent to the server, together
        // with a fixed token constant.
        loginRequest = NimUIKit.doLogin(new LoginInfo(account, TwoLearnConstant.IM_TOKEN), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, "login success");
                onLoginDone();
                IMCache.setAccount(account);
                // The extra is absent on a normal launch, giving -1, which reaches the default
                // branch.
                int pushActivity = getIntent().getIntExtra("PointActivity", -1);
                Intent intent = new Intent();
                switch (pushActivity) {
                    case 1:
                        intent.setClass(SplashActivity.this, MeetOnlineActivity.class);
                        intent.putExtra("meetingid", getIntent().getStringExtra("meetingid"));
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(SplashActivity.this, StudyQuestionsActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                    case 4:
                    case 41:
                    case 5:
                    case 0:
                        // Codes 3, 4, 41, 5 and 0 share this branch and pass the launching
                        // intent's "message" extra through to MainActivity1.
                        intent.setClass(SplashActivity.this, MainActivity1.class);
                        intent.putExtra("message", getIntent().getStringExtra("message"));
                        startActivity(intent);
                        break;
                    case 21:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        // Example: code 21 for a user with id 42 builds MAIN_LZQH_URL +
                        // "?userId=42" with moduletype "21". The other web branches follow the
                        // same pattern with their own base URL and title.
                        intent.putExtra("url", TwoLearnConstant.MAIN_LZQH_URL + "?userId=" + userBean.getId());
                        intent.putExtra("title", "六中全会");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                        break;
                    case 22:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.MAIN_QWFB_URL + "?userId=" + userBean.getId());
                        intent.putExtra("title", "省党代会");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                        break;
                    case 20:
                        // Code 20 also opens MainActivity1 but passes the module type instead of a
                        // message.
                        intent.setClass(SplashActivity.this, MainActivity1.class);
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                     break;
                    case 23:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.MAIN_XXDT_URL + "?userId=" + userBean.getId());
                        intent.putExtra("title", "学习动态");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 25:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.MAIN_SBHDY_URL + "?userId=" + userBean.getId());
                        intent.putExtra("title", "身边好党员");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 29:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        // Codes 29 and 30 identify the user by account instead of id and set
                        // isShowTitle to false.
                        intent.putExtra("url", TwoLearnConstant.VOLUNTEER_WEB_URL + "?ucode=" + userBean.getAccount()+ "&op=YOUR_OP_ID");
                        intent.putExtra("title", "党员志愿者");
                        intent.putExtra("isShowTitle", false);
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 30:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        // The query string carries the account and the password from the server's
                        // user record.
                        intent.putExtra("url", TwoLearnConstant.MAIN_YUANJIAOYUN_URL + "?MyUserName=" + userBean.getAccount() + "&MyPassword=" + userBean.getPassword());
                        intent.putExtra("title", "远教云");
                        intent.putExtra("isShowTitle", false);
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 31:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.MAIN_XXZLK_URL + "?userId=" + userBean.getId());
                        intent.putExtra("title", "学习资料库");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 32:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.CREATING_DYNAMIC + "?userId=" + userBean.getId());
                        intent.putExtra("title", "创新动态");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 33:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.CREATING_LIST + "?userId=" + userBean.getId());
                        intent.putExtra("title", "创新清单");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 34:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.CREATING_COMMUNITATION + "?userId=" + userBean.getId());
                        intent.putExtra("title", "创新大家谈");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                     break;
                    case 35:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        // The only branch that adds the department id as a second query parameter.
                        intent.putExtra("url", TwoLearnConstant.DEMO_ZONE + "?userId=" + userBean.getId()+"&deptId="+ userBean.getDeptid());
                        intent.putExtra("title", "联系点专区");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                      break;
                    case 36:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.MEDIA_ATTENTION + "?userId=" + userBean.getId());
                        intent.putExtra("title", "媒体关注");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                   break;
                    case 37:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.STAYVILLAGE_DYNAMIC_URL + "?userId=" + userBean.getId());
                        intent.putExtra("title", "工作动态");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                    break;
                    case 39:
                        intent.setClass(SplashActivity.this, MainWebActivity.class);
                        intent.putExtra("url", TwoLearnConstant.STAYVILLAGE_ZCFILE_URL + "?userId=" + userBean.getId());
                        intent.putExtra("title", "政策文件");
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        startActivity(intent);
                     break;
                    case 38:
                        // Code 38 picks the screen by zctutor: "0" → tutor, "1" → leader, anything
                        // else, including null, → normal. Calling equals on the literal avoids a
                        // NullPointerException when zctutor is null.
                        intent.putExtra("moduletype", String.valueOf(pushActivity));
                        if ("0".equals(userBean.getZctutor())) {
                            intent.setClass(SplashActivity.this, StayVillageCoachTutorActivity.class);
                        } else if ("1".equals(userBean.getZctutor())) {
                            intent.setClass(SplashActivity.this, StayVillageCoachLeaderActivity.class);
                        } else {
                            intent.setClass(SplashActivity.this, StayVillageCoachNomalActivity.class);
                        }
                        startActivity(intent);
                     break;
                    case 28:
                        intent.setClass(SplashActivity.this,TopicCommunityActivity.class);
                        intent.putExtra("moduletype",String.valueOf(pushActivity));
                        // The topic community screen takes its title from a string resource and
                        // all of its endpoint URLs bundled in one TopicUrlBean.
                        intent.putExtra("TopicUrlBean",new TopicUrlBean(SplashActivity.this.getString(R.string.topiccommunity),TwoLearnConstant.GET_TOPIC_ALL,
                                TwoLearnConstant.GET_TOPIC_MINE, TwoLearnConstant.SEND_COMMENT_TOPIC, TwoLearnConstant.SEND_PRAISE_TOPIC,
                                TwoLearnConstant.SEND_TOPIC_CONTENT, TwoLearnConstant.TOPIC_DELETE, TwoLearnConstant.TOPIC_COMMENT_DELETE,TwoLearnConstant.TOPIC_HOT_LIST));
                        startActivity(intent);
                    break;
                    default:
                        // Any unlisted code, including -1, opens MainActivity1 with no extras.
                        startActivity(new Intent(SplashActivity.this, MainActivity1.class));
                        break;
                }
                // Runs after every branch, so the splash is removed from the back stack whichever
                // screen opens.
                finish();
            }

            @Override
            public void onFailed(int code) {
                // Clears the pending future before reporting the failure; onException does the
                // same, so both IM failure paths end identically.
                onLoginDone();
                loginFail("IM登录失败");
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                loginFail("IM登录失败");
            }
        });
    }

    private void onLoginDone() {
        // Called first in each IM callback, so the field never keeps a finished login.
        loginRequest = null;
    }

    private void loginFail(final String msgError) {
        // Posts to the UI thread, so the toast and navigation run on the main thread whichever
        // network or IM callback calls this. Every failure ends on LoginActivity for a manual
        // login.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SplashActivity.this, msgError, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        });

    }
}
