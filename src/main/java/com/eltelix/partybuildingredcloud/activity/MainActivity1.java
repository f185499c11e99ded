/*
 * Hosts the app's main screen: a ViewPager holding one fragment for guests or three for a
 * logged-in user, kept in step with a RadioGroup tab bar and the title bar. onCreate reads the
 * current user, registers with EventBus and runs initView, which calls assignViews to build the
 * pages, request runtime permissions and watch the IM online status. Granting permissions queues
 * an upgrade check on a thread pool that reports back through mHandler, which opens
 * showUpgradeDiaolog, then showDownloadDialog, and drives its progress bar. The force flag set by
 * the upgrade dialog is shared with the download dialog and the handler.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.IM.IMCache;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.MyPagerAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.fragment.HongyunFragmentV2;
import com.eltelix.partybuildingredcloud.fragment.MeFragmentV2;
import com.eltelix.partybuildingredcloud.fragment.MessageFragment;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.UpgradeTask;
import com.eltelix.partybuildingredcloud.util.AESUtils;
import com.eltelix.partybuildingredcloud.util.BadgeUtil;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.RegexUtils;
import com.eltelix.partybuildingredcloud.util.SharedPreferencesUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 主页
 */

public class MainActivity1 extends BaseFragmentActivity {
    private FragmentManager mFragmentManager;
    private ViewPager mViewPager;
    private RadioGroup mTabMenu;
    private RadioButton mRbChat, mRbFind, mRbAddress, mRbMe;
    /**
     * Pages backing the ViewPager: index 0 is always present, and indexes 1 and 2 exist only when
     * a user was found in onCreate, so the size of this list decides which pages the tabs and
     * swipes can reach.
     */
    private List<Fragment> mFragments;
    private ImageView message_tip_iv;
    /**
     * Only read, behind a null check, by handler messages 5 and 6.
     */
    private ImageView message_tip;
    private UserBean userBean;
    private DialogHelper dialogHelper;
    private EventBus eventBus;
    private ProgressDialog downloadDialog;
    private ProgressBar progressBar;
    private TextView progressPercent;
    /**
     * True when the latest upgrade info demands a forced update; it is set by showUpgradeDiaolog
     * and read later by showDownloadDialog and by handler message 4 to keep the dialogs open.
     */
    private boolean force;
    /**
     * Kept in a field so onDestroy can pass the same instance back to unregister it.
     */
    private Observer<StatusCode> onlineStatusObserver;

    /**
     * Request code that ties the MPermission request to the annotated grant and denial callbacks
     * below.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 100;
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Must run after userBean is read in onCreate, since it decides the page count; with no user
     * the pager holds only the first page, so the message-page branch below is skipped.
     */
    private void assignViews() {
        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.main_content);
        mTabMenu = (RadioGroup) findViewById(R.id.tab_menu);
        mRbChat = (RadioButton) findViewById(R.id.rbChat);
        mRbAddress = (RadioButton) findViewById(R.id.rbAddress);
        mRbFind = (RadioButton) findViewById(R.id.rbFind);
        mRbMe = (RadioButton) findViewById(R.id.rbMe);
        message_tip_iv = (ImageView) findViewById(R.id.message_tip_iv);
        mFragments.add(new HongyunFragmentV2());
        String message = getIntent().getStringExtra("message");
        if (userBean != null) {
            mFragments.add(new MessageFragment());
            mFragments.add(new MeFragmentV2());
        }
        mViewPager.setAdapter(new MyPagerAdapter(mFragmentManager, mFragments));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mTabMenu.setOnCheckedChangeListener(RadioGroupListener);
        // A limit of 4 is more than the three pages, so every page stays alive once created
        // instead of being rebuilt on swipes.
        mViewPager.setOffscreenPageLimit(4);

        hideTitleBar();
        // A non-empty "message" extra opens on page 1, when a user is logged in, with the message
        // title bar instead of the hidden one.
        if (!StringUtils.isEmpty(message) && mFragments.size() > 1) {
            mViewPager.setCurrentItem(1);
            setTitleBar(
                    "消息", false, R.mipmap.remove_top_btn);
            showTitleBar();
            message_tip_iv.setVisibility(View.GONE);
        }
        // The consult button is wired whether or not a user is logged in.
        findViewById(R.id.party_consult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextActivity(PartyConsultActivity.class);
            }
        });

        //基本权限管理
        requestBasicPermission();

        // Registered with true here; onDestroy unregisters the same stored observer with false.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                // A status that won't auto-login drops the local session: IM caches, sync state,
                // the in-memory user, and the saved password and auto-login flag. It then opens
                // login with KICK_OUT set and finishes this screen so back does not return to it.
                if (status.wontAutoLogin()) {
                    //清空缓存、注销
                    NimUIKit.clearCache();
                    IMCache.clear();
                    //清空sdk数据
                    LoginSyncDataStatusObserver.getInstance().reset();
                    TwoLearnApplication.getInstance().setUserBean(null);

                    SharedPreferences sp = getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("PASSWORD", "");
                    edit.putBoolean("AUTOLOGIN", false);
                    // commit writes synchronously, so the cleared password and flag are stored
                    // before the login screen starts.
                    edit.commit();

                    Intent intent = new Intent(MainActivity1.this, LoginActivity.class);
                    intent.putExtra("KICK_OUT", true);

                    startActivity(intent);
                    finish();
                }
            }
        }, true);

        // URL-decodes the stored password, strips the ENCRYPT marker, decrypts it and compares the
        // result with a fixed constant. On a match the user is sent to change the password if the
        // mobile number passes the exact-mobile check, otherwise to bind a phone. With no user,
        // userBean is null, the call throws and the catch only prints the trace, so neither screen
        // opens.
        try {
            if ("670b14728ad9902aecba32e22fa4f6bd".equals(
                    AESUtils.getInstance().decrypt(
                            URLDecoder.decode(userBean.getPassword()).replaceAll(TwoLearnConstant.ENCRYPT, "")))) {
                if (RegexUtils.isMobileExact(userBean.getMobile())) {
                    nextActivity(EditPasswordActivity.class);
                } else {
                    nextActivity(EditPhoneActivity.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the current permission state, then requests all seven BASIC_PERMISSIONS in one
     * request; the outcome comes back through onRequestPermissionsResult.
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(MainActivity1.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to MPermission lets it call whichever method below is annotated for this
        // request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 基本权限管理
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Runs only when every basic permission is granted; only then is the upgrade check queued,
        // with mHandler passed in for the task to report back through.
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
        ThreadPoolManager.getInstance().addAsyncTask(new UpgradeTask(getApplicationContext(), mHandler, UpgradeTask.UPGRADETYPE.check));
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // Denial and never-ask-again share this handler, and this path does not queue the upgrade
        // check.
        Toast.makeText(this, "未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    /**
     * Posts the token, user id and push channel id as JSON to the channel-id endpoint through the
     * shared Volley queue. A JSONException while building the body is only printed, so the request
     * can go out with fewer fields. Errors are ignored, and a reply without a code is read as -1
     * and has no effect.
     */
    private void updateChannelId(final String channelId, final String userId) {
        JSONObject data = new JSONObject();

        try {
            data.put("token", TwoLearnConstant.TOKEN);
            data.put("userid", userId);
            data.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // token 不写入日志
        KLog.e("---updateChannelId", "userid=" + userId + ", channelId=" + channelId);
        JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.LOGIN_UPDATE_CHANNELID, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.e("---updateChannelId", response.toString());
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200) {
                            response.isNull("returnValue");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        // 设置不使用缓存
        loginRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(loginRequest);
    }

    /**
     * Receives upgrade results and download progress on the main thread. Cases 2 to 4 use
     * progressBar and progressPercent, which exist only after showDownloadDialog has run. Case 3
     * shows arg1 as a percentage: for example, 42 shows "42%" and sets the bar progress to 42.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    JSONObject versionInfo = (JSONObject) msg.obj;
                    showUpgradeDiaolog(versionInfo);
                    break;
                case 2:
                    int fileLenght = msg.arg1;
                    progressBar.setMax(fileLenght);
                    break;
                case 3:
                    int downloadSum = msg.arg1;
                    progressPercent.setText(downloadSum + "%");
                    progressBar.setProgress(downloadSum);
                    break;
                case 4:
                    int downloadComplete = msg.arg1;
                    progressBar.setProgress(downloadComplete);
                    // A forced download keeps its dialog open after completion, so the user cannot
                    // return to the app.
                    if (!force) {
                        downloadDialog.dismiss();
                    }
                    break;
                case 5:
                    if (message_tip != null) {
                        message_tip.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    if (message_tip != null) {
                        message_tip.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called by EventBus on the main thread for posted COMMANDS. UPDATE_MESSAGE shows the unread
     * marker unless the message page (index 1) is current. UPDATE_CHANNELID resends the channel id
     * only when a user is logged in.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS cmd) {
        switch (cmd) {
            case UPDATE_MESSAGE:
                if (mViewPager.getCurrentItem() != 1) {
                    message_tip_iv.setVisibility(View.VISIBLE);
                } else {
                    message_tip_iv.setVisibility(View.GONE);
                }
                break;
            case UPDATE_CHANNELID:
                TwoLearnApplication instance = TwoLearnApplication.getInstance();
                UserBean userBean = instance.getUserBean();
                if (userBean != null){
                    updateChannelId(instance.getChannelId(), userBean.getId());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        // userBean must be read before initView, because assignViews builds the pages and the
        // login checks from it; the local database is initialised only for a logged-in user.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        if (userBean != null) {
            DaoManager.getInstance().init(getApplicationContext());
        }
        dialogHelper = new DialogHelper(this);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        initView();
    }

    /**
     * 显示版本升级对话框
     *
     * @param versionInfo
     */
    public void showUpgradeDiaolog(JSONObject versionInfo) {
        // 构造对话框
        String description = versionInfo.optString("DESCRIPTION");
        // Defaults to false when FORCE is missing. A forced update makes the dialog non-cancelable
        // and hides its cancel button, so the only way out is the download button.
        force = versionInfo.optBoolean("FORCE");
        //是否强制更新
        final AlertDialog noticeDialog = new AlertDialog.Builder(this).create();
        noticeDialog.setCancelable(force ? false : true);
        noticeDialog.show();
        Window window = noticeDialog.getWindow();
        // The content view is replaced after show(), and the views below are looked up in that
        // custom layout.
        window.setContentView(R.layout.common_alert_dialog_custom);
        TextView mNoticeContent = (TextView) window.findViewById(R.id.iknow_alert_dialog_content_message);
        mNoticeContent.setMovementMethod(new ScrollingMovementMethod());
        //设置显示信息
        if (StringUtils.isEmptyAddNull(description)) {
            mNoticeContent.setText("有最新的软件包哦，亲快下载吧~");
        } else {
            mNoticeContent.setText(Html.fromHtml(description));
        }
        Button mBtnSubmit = (Button) window.findViewById(R.id.iknow_alert_dialog_button2);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();

                // 显示下载对话框
                showDownloadDialog();
            }
        });
        Button mBtnCancel = (Button) window.findViewById(R.id.iknow_alert_dialog_button1);
        if (force) {
            mBtnCancel.setVisibility(View.GONE);
        } else {
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.cancel();
                }
            });
        }
    }

    /**
     * 显示下载对话框
     */
    public void showDownloadDialog() {
        // 构造对话框
        downloadDialog = new ProgressDialog(MainActivity1.this);
        // Reuses the force value set by the upgrade dialog, so this must be called after
        // showUpgradeDiaolog.
        downloadDialog.setCancelable(force ? false : true);
        downloadDialog.show();
        downloadDialog.setContentView(R.layout.downloadprogress);

        TextView mTextTitle = (TextView) downloadDialog.findViewById(R.id.iknow_alert_dialog_title_text);
        TextView mNoticeContent = (TextView) downloadDialog.findViewById(R.id.iknow_alert_dialog_content_message);
        Button mBtnCancel = (Button) downloadDialog.findViewById(R.id.iknow_alert_dialog_button);
        // These are the fields mHandler updates, and they are assigned here before the download
        // task is queued.
        progressBar = (ProgressBar) downloadDialog.findViewById(R.id.download_process);
        progressPercent = (TextView) downloadDialog.findViewById(R.id.download_process_percent);

        mTextTitle.setText("版本更新");
        mNoticeContent.setText("亲~，正在下载更新包，请稍候");
        if (force) {
            mBtnCancel.setVisibility(View.GONE);
        } else {
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel sets UpgradeTask's static isCancel flag and closes the dialog.
                    UpgradeTask.isCancel = true;
                    downloadDialog.dismiss();
                }
            });
        }
        // 下载文件
        ThreadPoolManager.getInstance().addAsyncTask(new UpgradeTask(getApplicationContext(), mHandler, UpgradeTask.UPGRADETYPE.download));
    }

    @Override
    protected void onDestroy() {
        // Both EventBus and the IM status observer are released, so neither keeps calling into a
        // destroyed activity.
        super.onDestroy();
        eventBus.unregister(this);
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        }
    }

    /**
     * 进入当前模块
     */
    @Override
    public void initView() {
        // Sets the default title first; assignViews may then replace it with the message title.
        super.initView();
        setTitleBar(R.string.main_name, false, -1);
        assignViews();
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Keeps the tab bar in step with swipes. Pages 0 and 1 check tab children 0 and 1, while
         * page 2 checks child 3, skipping child 2, so the profile tab is the one highlighted.
         */
        public void onPageSelected(int position) {
            ((RadioButton) mTabMenu.getChildAt(position >= 2 ? position + 1 : position)).setChecked(true);
            switch (position) {
                case 0:
                    hideTitleBar();
                    break;
                case 1:
                    // Entering the message page wires the title bar's mMore button to clear all
                    // messages, hides the unread marker, and resets both the stored badge number
                    // and the launcher badge to 0.
                    setTitleBar(
                            "消息", false, R.mipmap.remove_top_btn);
                    showTitleBar();
                    mMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = mFragments.get(1);
                            if (fragment instanceof MessageFragment){
                                ((MessageFragment)fragment).removeAll();
                            }
                        }
                    });

                    message_tip_iv.setVisibility(View.GONE);
                    SharedPreferencesUtil util = new SharedPreferencesUtil(TwoLearnApplication.getInstance());
                    util.setParam("badgeNum", 0);//设置通知角标
                    BadgeUtil.resetBadgeCount(MainActivity1.this.getApplicationContext(),R.mipmap.ic_launcher);
                    break;
                case 3:
                case 2:
                    setTitleBar("个人中心", false, -1);
                    showTitleBar();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    /**
     * 按两次返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms exits. For example, presses at 0 and 1500 ms exit,
        // while a second press at 2500 ms shows the hint again and restarts the window. The back
        // key is always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(0);
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tab clicks drive the pager. Without a user, any tab change only shows a login prompt and
     * returns, so the pager does not move. One prompt button opens login and finishes this screen;
     * the other only closes the prompt.
     */
    public RadioGroup.OnCheckedChangeListener RadioGroupListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (userBean == null) {
                dialogHelper.showRemoveConfirm("登陆后才能使用该功能", "知道了", "去登陆", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                        final Intent intent = new Intent(MainActivity1.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                    }
                });
                return;
            }
            switch (checkedId) {
                case R.id.rbChat:
                    mViewPager.setCurrentItem(0);
                    hideTitleBar();
                    break;
                case R.id.rbAddress:
                    mViewPager.setCurrentItem(1);
                    setTitleBar(
                            "消息", false, R.mipmap.remove_top_btn);
                    showTitleBar();
                    message_tip_iv.setVisibility(View.GONE);
                    break;
                // Find and Me both open page 2, the profile page.
                case R.id.rbFind:
                case R.id.rbMe:
                    mViewPager.setCurrentItem(2);
                    setTitleBar("个人中心", false, -1);
                    showTitleBar();
                    break;
            }
        }
    };
}
