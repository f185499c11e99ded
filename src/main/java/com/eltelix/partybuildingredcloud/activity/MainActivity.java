/*
 * Runs a hybrid app in two WebViews and wires the pages to native features. At start, onCreate
 * sets up versioned file paths, plays a splash video and asks for permissions. Only after the
 * permissions are granted does createHtmlDir either finish a pending package update or call
 * initHtml. initHtml picks the bundled or the downloaded index.html, then calls init() and
 * initUrlWebview() in that order. Page script reaches native code through the "android" bridge
 * (NavJavaScriptInterface), which hands most work to the BusinessLogicProcessing and
 * UpdateLogicProcessing singletons. Native code answers by loading "javascript:" URLs. EventBus
 * events drive reloads after updates, badge counts, location and push messages. Fields such as
 * UrlPath, isBack, videoFlag, webFlag and loadUrl hold the state these paths share.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.skateboard.zxinglib.CaptureActivity;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.demo.bean.UserInfo;
import com.tencent.qcloud.tim.demo.event.BadgeCountEvent;
import com.tencent.qcloud.tim.demo.event.RefreshPageCount;
import com.tencent.qcloud.tim.demo.utils.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.eltelix.otherlibrary.common.bean.BaiduLocation;
import com.eltelix.otherlibrary.common.bean.ProgressBean;
import com.eltelix.otherlibrary.common.bean.UploadLogEvent;
import com.eltelix.party.common.Common;
import com.eltelix.party.reveiver.TimMsgReceiver;
import com.eltelix.party.service.MqttxService;
import com.eltelix.party.utils.AppUtils;
import com.eltelix.party.utils.BardgeUtil;
import com.eltelix.party.utils.FileUtils;
import com.eltelix.party.utils.LogUtils;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.baidu.AddressDataEvent;
import com.eltelix.partybuildingredcloud.baidu.BaiduTool;
import com.eltelix.partybuildingredcloud.bean.JPushBean;
import com.eltelix.partybuildingredcloud.bean.LogRecord;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.JPushNotificationBean;
import com.eltelix.partybuildingredcloud.dao.JPushNotificationBeanDao;
import com.eltelix.partybuildingredcloud.sdk.BusinessLogicProcessing;
import com.eltelix.partybuildingredcloud.sdk.MyWebChromeClient;
import com.eltelix.partybuildingredcloud.sdk.UpdateLogicProcessing;
import com.eltelix.partybuildingredcloud.util.HttpConstantsUtil;
import com.eltelix.partybuildingredcloud.util.RecordAppJsBridgeUtis;
import com.eltelix.partybuildingredcloud.util.SharedPreferencesUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.eltelix.partybuildingredcloud.util.TIMLoginUtils;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Single activity that swaps the splash video for the web container. mMainId is made visible only
 * once both videoFlag (video completed) and webFlag (main page finished) are set, whichever
 * happens last.
 */
@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends AppCompatActivity {
    /**
     * Main page view. It gets the "android" bridge and receives all javascript: callbacks.
     * onDestroy detaches it and sets it to null.
     */
    @BindView(R.id.webwiew)
    WebView webView;
    /**
     * Overlay view for opened URLs. Back handling hides it again by loading about:blank, making it
     * INVISIBLE and showing webView.
     */
    @BindView(R.id.url_webwiew)
    WebView urlWebwiew;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.main_id)
    RelativeLayout mMainId;
    @BindView(R.id.web_progress)
    TextView progressBar;
    private NavJavaScriptInterface navJavaScriptInterface;
    /**
     * Request code for the system location settings screen; onActivityResult checks GPS again when
     * that screen returns.
     */
    private int REQUEST_LOCATION = 778;
    /**
     * Starts as the bundled page; initHtml replaces it before init() loads it.
     */
    private String loadUrl = ASSETS_HTML;
    /**
     * Last URL reported by onPageStarted/onPageFinished of the main view. The back handlers
     * compare it with the four root routes below.
     */
    private String UrlPath;
    /**
     * Last URL of the overlay view. It is only logged in onKeyDown.
     */
    private String UrlWebviewPath = "";
    /**
     * Root routes of the bundled page; a back press on any of them goes to the double-press exit.
     * Matching is exact string equality against ASSETS_HTML plus the hash, so a route with extra
     * query text, or a page loaded from SHU_HTML, is not treated as a root.
     */
    private String INDEX_HTML = ASSETS_HTML + "#/";
    private String USERINFO_HTML = ASSETS_HTML + "#/userInfo123";
    private String ASSESS_HTML = ASSETS_HTML + "#/assess";
    private String LOGIN_HTML = ASSETS_HTML + "#/loginByName";
    private ValueCallback mUploadMessage;
    private ValueCallback mFilePathCallBack;
    private static final int FILECHOOSER_RESULTCODE = 2;
    private MyWebChromeClient mMyWebChromeClient;
    /**
     * Request code for the QR scanner; its result is passed to the page's returnScanResult.
     */
    private static final int SCAN_REQUEST_CODE = 1001;
    /**
     * App id given to WXAPIFactory.createWXAPI and registerApp in regToWx.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Request code handed to downloadFile; a result whose data path is Word or PDF is opened with
     * doOpenWord.
     */
    private static final int OPEN_URL_REQUEST_CODE = 1002;
    private String baseUrl;
    /**
     * Held so init() can drop the previous registration before registering again, and so onDestroy
     * can unregister it.
     */
    private LogoutReceiver logoutReceiver;
    private int REQUEST_CODE = 1234;
    /**
     * Default download folder. initFilePath moves it under the app-specific external files
     * directory.
     */
    private String mQrcodePath = Environment.getExternalStorageDirectory() + "/DownLoad/attachment";
    /**
     * Set when the splash video completes; onPageFinished reads it to decide whether to swap
     * views.
     */
    private boolean videoFlag;
    /**
     * Set when the main page finishes loading; the video completion listener reads it.
     */
    private boolean webFlag;
    /**
     * True means back acts on the main page. False means the overlay is open and the next
     * onBackPressed closes it and sets this back to true.
     */
    private boolean isBack = true;
    RecordAppJsBridgeUtis recordAppJsBridgeUtis;
    RecordAppJsBridgeUtis urlRecordAppJsBridgeUtis;
    /**
     * Outcome of the last ReqCode request (true only if every permission was granted).
     * PermissionCall reads it.
     */
    private boolean HasPermission;
    /**
     * Pending continuation stored by permissionReq. onRequestPermissionsResult runs it once for
     * ReqCode and then clears it.
     */
    private Runnable PermissionCall;
    /**
     * Request code whose all-granted result starts location directly through
     * BaiduTool.startLocationNow().
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private EventBus eventBus;
    /**
     * Request code used when sending the user to the app's details settings page.
     */
    private static final int NOT_NOTICE = 2;
    private String mFileName;
    private Uri imageUri;
    private static final int FILE_SELECT_CODEB = 8;
    /**
     * Token saved by the checkVersion bridge call. upVersion reuses it after the
     * install-permission detour (codes 952 and 9527).
     */
    private String token;
    private AlertDialog mDialog;
    private AlertDialog alertDialog;

    /**
     * Static defaults only. initFilePath overwrites basePath, htmlPath, indexPath and SHU_HTML
     * with a folder per versionCode, and later code reads these fields.
     */
    private static String basePath = Environment.getExternalStorageDirectory() + "/Android/data/com.eltelix.guizhou.dangjian.party/files";
    private static String htmlPath = basePath + "/assets/static";
    public static String indexPath = basePath + "/assets";
    /**
     * Downloaded entry page. The current time is added as a query string, so the URL differs each
     * time it is built.
     */
    public static String SHU_HTML = "file://" + indexPath + "/index.html?" + System.currentTimeMillis();
    private static final String TAG = MainActivity.class.getSimpleName();
    public static final String ASSETS_HTML = "file:///android_asset/index.html";
    /**
     * Request code used by permissionReq; its result fills HasPermission and runs PermissionCall.
     */
    private static final int ReqCode = 123;
    // 获取更新所需的版本内容
    private StringBuilder h5VersionContent = new StringBuilder();
    // apk文件地址
    private String apkUpgradeFile;
    /**
     * Permission gate used by both bridge helpers and the chrome client. On API 23 and later it
     * runs permissionCall at once if every permission is already granted. Otherwise it wraps both
     * callbacks in PermissionCall and asks the system with ReqCode. Only one wrapper is held, so a
     * second request before the first answer replaces it. Below API 23 permissions are granted at
     * install time, so permissionCall runs directly.
     */
    private RecordAppJsBridgeUtis.UsesPermission permissionReq = new RecordAppJsBridgeUtis.UsesPermission() {
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void Request(String[] permissionsArr, final Runnable permissionCall, final Runnable denyCall) {
            if (Build.VERSION.SDK_INT >= 23) {
                boolean permissionIsExist = true;
                // No early break: any single missing permission sends the whole set to the system
                // dialog.
                for (String permission : permissionsArr) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionIsExist = false;
                    }
                }
                if (permissionIsExist) {
                    permissionCall.run();
                    return;
                }
                // The wrapper reads HasPermission only when it runs, after
                // onRequestPermissionsResult has set it for this request.
                PermissionCall = new Runnable() {
                    @Override
                    public void run() {
                        if (HasPermission) {
                            permissionCall.run();
                        } else {
                            denyCall.run();
                        }
                    }
                };
                requestPermissions(permissionsArr, ReqCode);
            } else {
                permissionCall.run();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册初始化
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must run before the permission callback reaches createHtmlDir, which reads
        // apkUpgradeFile, htmlPath and indexPath.
        initFilePath();
        // 加载启动视频
        initVideoView();
        // 权限申请
        initPermission();
        // 注册事件总线
        eventBus = EventBus.getDefault();
        // de.greenrobot.event.EventBus routes each posted object to the public onEventMainThread
        // overload whose parameter type matches, on the main thread.
        eventBus.register(this);
        regToWx();

        Intent intent = getIntent();
        // A launcher MAIN intent that lands on top of an existing task closes this copy, so the
        // running instance is used instead of a second one. Other launches, such as one carrying a
        // push payload, continue.
        if (!isTaskRoot()) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // Passes the "msgData" push payload to the page. A normal launch has no extra, and the
        // JPushBean handler returns at once for null.
        onEventMainThread((JPushBean) intent.getParcelableExtra("msgData"));
    }

    /**
     * 初始化文件路径
     */
    private void initFilePath() {
        // Update files live in a folder named after the installed versionCode. For example,
        // versionCode 42 gives <external files>/update/files/42/assets/index.html, so downloads
        // kept for an older build are not looked up after the app is upgraded.
        int versionCode = AppUtils.getVersionCode(this);
        basePath = getExternalFilesDir(null) + "/update/files/" + versionCode;
        htmlPath = basePath + "/assets/static";
        indexPath = basePath + "/assets";
        mQrcodePath = getExternalFilesDir(null) + "/DownLoad/attachment";
        apkUpgradeFile = getExternalFilesDir(null) + "/apk/partyH5.apk";

        SHU_HTML = "file://" + indexPath + "/index.html?" + System.currentTimeMillis();
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(MainActivity.this);
        String userId = preferencesUtil.get("userId");
        // A saved userId starts MqttxService straight away. setAliass starts it later only when
        // Common.userId is still empty, so this path and that one do not both start it for the
        // same login.
        if (!StringUtils.isBlank(userId)) {
            Common.userId = userId;
            Intent service = new Intent(this, MqttxService.class);
            startService(service);
        }
    }

    /**
     * 申请权限
     */
    private void initPermission() {
        // RxPermissions emits a single Boolean, true only when all six permissions are granted. If
        // any is refused, a toast is shown and the activity finishes 5000 ms later through
        // permissionHander.
        RxPermissions rxPermissions = RxPermissions.getInstance(this);
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            createHtmlDir();
                        } else {
                            Toast.makeText(MainActivity.this, "您拒绝了APP的授权申请，APP无法正常使用，即将退出", Toast.LENGTH_SHORT).show();
                            permissionHander.postDelayed(permissionRunnable, 5000);
                        }
                    }
                });
    }

    /**
     * Created on the main thread with the activity, so its runnables already run there.
     */
    Handler permissionHander = new Handler();
    Runnable permissionRunnable = new Runnable() {
        @Override
        public void run() {
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.finish();
                }
            });
        }
    };

    /**
     * Sets up the main view and loads loadUrl. It creates the chrome client and both bridge
     * helpers, clears cookies, records the URL under "currentUrl", adds the "android" bridge and
     * registers LogoutReceiver. initHtml can call it more than once (after DELETE_FILE_P or
     * WEBVIEW_RELOAD_P), so an earlier receiver is unregistered first.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void init() {
        mMyWebChromeClient = new MyWebChromeClientClass(MainActivity.this, webView);
        recordAppJsBridgeUtis = new RecordAppJsBridgeUtis(this, webView, permissionReq, null);
        urlRecordAppJsBridgeUtis = new RecordAppJsBridgeUtis(this, urlWebwiew, permissionReq, null);
        // Cookies are wiped on every init, including each reload after an update.
        clearWebviewCookie();
        WebSettings settings = webView.getSettings();
        //设置是否允许webview使用File协议
        settings.setAllowFileAccess(true);
        //启用或禁用DOM缓存
        settings.setDomStorageEnabled(true);
        //启用或禁用android中的数据库
        settings.setDatabaseEnabled(true);
        //设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        //设置网页自适应屏幕大小
        settings.setUseWideViewPort(true);
        //设置网页自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        /***
         * 隐藏缩放控件
         */
        settings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= 16) {
            //设置是否允许通过file url加载的Javascript读取本地文件
            settings.setAllowFileAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT > 16) {
            //不需要用户手势来播放媒体
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        /**
         * 禁止缩放
         */
        settings.setSupportZoom(false);
        /**
         * 获取触摸焦点
         */
        webView.requestFocusFromTouch();

        try {
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (method != null) {
                    method.invoke(webView.getSettings(), true);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        Object getUser = new Object() {
            @JavascriptInterface
            public String getUser() {
                return null;
            }
        };
        // Returning false lets the main view load every navigation itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            // When the video has already completed, the view swap happens here; otherwise the
            // completion listener does it once the video ends.
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("----------webview加载完成---videoFlag=" + videoFlag);
                KLog.e("--WebView加载", url);
                webFlag = true;
                if (videoFlag) {
                    mMainId.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);
                }
                UrlPath = url;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                UrlPath = url;
                super.onPageStarted(view, url, favicon);
            }

        });

        // The same chrome client is shared with urlWebwiew in initUrlWebview, so file-chooser and
        // permission callbacks from both views go through one object.
        webView.setWebChromeClient(mMyWebChromeClient);
        LogUtils.i("loadUrl="+loadUrl);
        long startTime = System.currentTimeMillis();
        webView.loadUrl(loadUrl);
        SPUtils.getInstance().put("currentUrl", loadUrl);
        LogUtils.i("time="+(System.currentTimeMillis()-startTime));
        webView.setVisibility(View.VISIBLE);

        // Built after loadUrl; initUrlWebview also needs this instance, which is why it must run
        // after init().
        navJavaScriptInterface = new NavJavaScriptInterface(BusinessLogicProcessing.getSingleton(), UpdateLogicProcessing.getSingleton());
        addJsInteraface();
        // 注册广播
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
        }
        logoutReceiver = new LogoutReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action makes the page run doLoginOut through LogoutReceiver.
        intentFilter.addAction("com.eltelix.hn.party.logout");
        registerReceiver(logoutReceiver, intentFilter);
    }

    /**
     * Both views share one bridge instance under the name "android", so either page reaches the
     * same methods and the same activity state.
     */
    public void addJsInteraface() {
        webView.addJavascriptInterface(navJavaScriptInterface, "android");
        urlWebwiew.addJavascriptInterface(navJavaScriptInterface, "android");
    }

    /**
     * Chrome client that adds the page's media permission handling to MyWebChromeClient.
     */
    class MyWebChromeClientClass extends MyWebChromeClient {

        public MyWebChromeClientClass(Activity activity, WebView webView) {
            super(activity, webView);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // PermissionRequest exists only from API 21; on older systems nothing is granted or
            // denied here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final String[] resources = request.getResources();
                String permissionsStr = "";
                // Only audio capture is mapped to an Android permission. A request for
                // [AUDIO_CAPTURE, VIDEO_CAPTURE] yields RECORD_AUDIO, and once that is granted
                // grant(resources) grants both resources.
                for (String res : resources) {
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(res)) {
                        permissionsStr = Manifest.permission.RECORD_AUDIO;
                    }
                }

                // A request without audio, such as video capture alone, is denied at once.
                if (permissionsStr.length() == 0) {
                    request.deny();
                    return;
                }

                permissionReq.Request(new String[]{permissionsStr},
                        // 请求成功后执行 grant
                        () -> request.grant(resources),
                        // 否则 deny
                        () -> request.deny()
                );
            }
        }
    }

    /**
     * Bridge object exposed as "android". WebView calls these methods on its own bridge thread,
     * not the main thread; startLocation posts its loadUrl with runOnUiThread for that reason.
     */
    public class NavJavaScriptInterface {        //创建供js调用的java类（参数）

        private BusinessLogicProcessing mBusinessLogicProcessing;
        private UpdateLogicProcessing mUpdateLogicProcessing;

        NavJavaScriptInterface(BusinessLogicProcessing businessLogicProcessing, UpdateLogicProcessing updateLogicProcessing) {
            this.mBusinessLogicProcessing = businessLogicProcessing;
            this.mUpdateLogicProcessing = updateLogicProcessing;
        }

        @JavascriptInterface
        public void setBadgeCount(int count) {
            BardgeUtil.setCount(MainActivity.this, count);
        }

        /**
         * Logs in to IM and remembers the id under "currentImId". Then it broadcasts OPEN_SERVICE;
         * on API 26 and later the receiver component is set explicitly, because implicit
         * broadcasts no longer reach receivers declared in the manifest.
         */
        @JavascriptInterface
        public void timLogin(String imId) {
            new TIMLoginUtils().login(imId);
            SPUtils.getInstance().put("currentImId", imId);

            // 启动服务
            Intent intent = new Intent("OPEN_SERVICE");
            if (DeviceUtils.getSDKVersionCode() >= 26) {
                intent.setComponent(new ComponentName(MainActivity.this, TimMsgReceiver.class));
            }
            sendBroadcast(intent);
        }

        @JavascriptInterface
        public void timLogout() {
            new TIMLoginUtils().logout();
        }

        /**
         * The name is checked with isJsFunctionName before it is stored, because the
         * RefreshPageCount handler later splices it into a javascript: URL. On success the unread
         * total both updates the page (through RefreshPageCount) and sets the launcher badge; an
         * error is only logged.
         */
        @JavascriptInterface
        public void getImUnreadCount(String methodName) {
            if (!WebviewActivity.isJsFunctionName(methodName)) {
                return;
            }
            SPUtils.getInstance().put("badgeMethodName", methodName);
            V2TIMManagerImpl.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    KLog.e("IM未读数" + aLong);
                    EventBus.getDefault().post(new RefreshPageCount(aLong.intValue()));
                    setBadgeCount(aLong.intValue());
                }

                @Override
                public void onError(int code, String desc) {
                    Log.e("--test 会话未读数目错误", code + " " + desc);
                }
            });
        }

        /**
         * If userIdData is not valid JSON, userId stays null and handleData is still called with
         * it. The raw string is always passed to the constructor.
         */
        @JavascriptInterface
        public void shareToIm(String userIdData) {
            org.json.JSONObject jsonObject = null;
            String userId = null;
            try {
                jsonObject = new org.json.JSONObject(userIdData);
                userId = jsonObject.optString("userId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new TIMLoginUtils(MainActivity.this, userIdData).handleData(userId);
        }

        /**
         * org.json optString returns "" for missing keys, so absent fields store empty strings.
         * Invalid JSON stores nothing and opens no chat.
         */
        @JavascriptInterface
        public void gotoChatPage(String userIdData) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(userIdData);
                String userId = jsonObject.optString("userId");
                String token = jsonObject.optString("token");
                String shykDesc = jsonObject.optString("shykDesc");
                String appealUrl = jsonObject.optString("appealUrl");
                SPUtils.getInstance().put("currentUserToken", token);
                SPUtils.getInstance().put("shykDesc", shykDesc);
                SPUtils.getInstance().put("appealUrl", appealUrl);

                new TIMLoginUtils(MainActivity.this).handleData(userId);

                KLog.d("聊天页面：" + userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Static setter, so the limit applies to every MyWebChromeClient instance, not just this
         * activity's.
         */
        @JavascriptInterface
        public void setVideoMaxSize(int size) {
            MyWebChromeClient.setVideoMaxSize(size);
        }

        @JavascriptInterface
        public void setVideoMaxDuration(int duration) {
            MyWebChromeClient.setVideoMaxDuration(duration);
        }

        /**
         * 销毁该页面
         */
        @JavascriptInterface
        public void finish() {
            mBusinessLogicProcessing.finish(MainActivity.this);
        }

        /**
         * 退出程序
         */
        @JavascriptInterface
        public void exitApp() {
            mBusinessLogicProcessing.exitApp(MainActivity.this);
        }

        /**
         * 返回上一页面，用于H5
         */
        @JavascriptInterface
        public void goBack() {
            mBusinessLogicProcessing.goBack(MainActivity.this);
        }

        /**
         * 返回上一页面，用于H5
         */
        @JavascriptInterface
        public void onBack() {
            // Back from the main page: isBack returns to true and the processor works on webView.
            isBack = true;
            Log.d("android back", "onBack");
            mBusinessLogicProcessing.onBack(webView, MainActivity.this);
        }

        /**
         * 返回上一页面，用于H5
         */
        @JavascriptInterface
        public void backPressed() {

            // Back from the overlay page: with isBack false, the next onBackPressed closes
            // urlWebwiew rather than navigating webView.
            isBack = false;
            Log.d("android backPressed", "backPressed");

            mBusinessLogicProcessing.onBack(urlWebwiew, MainActivity.this);
        }

        /**
         * 扫描二维码
         */
        @JavascriptInterface
        public void capture() {
            mBusinessLogicProcessing.capture(MainActivity.this);
        }

        @JavascriptInterface
        public void capture123(String result) {
            KLog.d("-------------result=" + result);
            Toast.makeText(MainActivity.this, "设备id： " + result, Toast.LENGTH_SHORT).show();
        }

        /**
         * APP更新
         */
        @JavascriptInterface
        public void checkVersion(String serverAddress, String id, String token, int status) {
            mUpdateLogicProcessing.checkVersion(id, token, status, MainActivity.this, HttpConstantsUtil.UPDATE_HOST);
            MainActivity.this.token = token;
        }

        /**
         * H5版本更新
         */
        @JavascriptInterface
        public void h5CheckVersion(String token) {
            Log.e("h5CheckVersion", "h5CheckVersion");
            // Gets basePath and the shared trace builder, so downloaded H5 files land in the
            // folder for this versionCode.
            mUpdateLogicProcessing.h5CheckVersion(token, basePath, webView, h5VersionContent, MainActivity.this, HttpConstantsUtil.UPDATE_HOST);
        }

        /**
         * 获取设备id
         */
        @JavascriptInterface
        public String getDeviceId() {
            return mBusinessLogicProcessing.getDeviceId(MainActivity.this);
        }

        /**
         * 获取版本名
         */
        @JavascriptInterface
        public String getVersionName() {
            return mBusinessLogicProcessing.getVersionName(MainActivity.this);
        }

        @JavascriptInterface
        public String getUserInfo() {
            return null;
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // Both views are passed so the processor can choose which one shows the URL.
            mBusinessLogicProcessing.openUrl(url, webView, urlWebwiew);
        }

        @JavascriptInterface
        public void openBarUrl(String url, String title) {
            mBusinessLogicProcessing.openBarUrl(url, title, MainActivity.this,
                    WebviewActivity.class);
        }

        @JavascriptInterface
        public void browerOpenUrl(String url) {
            mBusinessLogicProcessing.browerOpenUrl(url, MainActivity.this);
        }

        @JavascriptInterface
        public void deleteAliass() {

        }

        @JavascriptInterface
        public String getHost() {
            return HttpConstantsUtil.UPDATE_HOST;
        }

        @JavascriptInterface
        public void openDangwu() {
            openDangwus(MainActivity.this);
        }

        /**
         * Returns a JSON array of at most 50 notices for that alias, newest first.
         */
        @JavascriptInterface
        public String getNoticeList(String userId) {
            String jsonStr = getNoticeData(userId, MainActivity.this);
            return jsonStr;
        }

        @JavascriptInterface
        public long getNoticeNoReadCount(String userId) {
            long count = getNoticeNoReadCounts(userId, MainActivity.this);
            return count;
        }

        /**
         * id must be a decimal long; Long.parseLong throws NumberFormatException otherwise.
         */
        @JavascriptInterface
        public void updateRead(String id) {
            Long ids = Long.parseLong(id);
            updateReads(ids, MainActivity.this);
        }

        /**
         * Returns "0" when the delete succeeds and "1" when it throws. A non-numeric id fails in
         * parseLong before the try, so it throws instead of returning "1".
         */
        @JavascriptInterface
        public String newsDelete(String id) {
            Long ids = Long.parseLong(id);
            String s = deleteNews(ids, MainActivity.this);
            return s;
        }

        /**
         * 检测网络连接
         */
        @JavascriptInterface
        public String isNetWorkConnected() {
            return mBusinessLogicProcessing.isNetWorkConnected(MainActivity.this);
        }

        /**
         * 下载文件，并用相应的APP打开文件
         */
        @JavascriptInterface
        public void downloadFile(String url, String fileName) {
            Log.e(TAG, "url = " + url);
            Log.e(TAG, "fileName = " + fileName);
            mBusinessLogicProcessing.downloadFile(url, fileName, mQrcodePath, mFileName, OPEN_URL_REQUEST_CODE,
                    MainActivity.this, HttpConstantsUtil.UPDATE_HOST);
        }

        @JavascriptInterface
        public void redGuiyang(String url) {
            Log.e("-Test", "----------------------11");
            // The address opened is this constant, whatever url is passed in.
            mBusinessLogicProcessing.redGuiyang("http://party-login.example/service/person/login?ucode=UCODE_PLACEHOLDER&op=OP_PLACEHOLDER&status=0", "", MainActivity.this,
                    WebviewActivity.class);
        }

        /**
         * 进入远程教育网页
         */
        @JavascriptInterface
        public void distanceLearning(String url) {
            // Uri.encode keeps the token inside one query value; for example "a&b=c" becomes
            // "a%26b%3Dc", so it cannot add parameters.
            String urls = "http://distance-learning.example:999/app/admin/PartyLogin.html?token=" + Uri.encode(url);
            mBusinessLogicProcessing.distanceLearning(urls, "", MainActivity.this,
                    WebviewActivity.class);
        }

        @JavascriptInterface
        public void zms() {
            mBusinessLogicProcessing.zms(MainActivity.this);
        }

        @JavascriptInterface
        public void zrc() {
            mBusinessLogicProcessing.zrc(MainActivity.this);
        }

        @JavascriptInterface
        public void clearCacheData() {
            mBusinessLogicProcessing.clearCacheData(webView, MainActivity.this);
        }

        @JavascriptInterface
        public void h5HideNavigation() {
            hideNavigation();
        }

        @JavascriptInterface
        public void h5ShowNavigation() {
            showNavigation();
        }

        @JavascriptInterface
        public void callNumber(String result) {
            mBusinessLogicProcessing.callNumber(result, MainActivity.this);
        }

        /**
         * The MQTT service starts only when Common.userId is still empty, so the first alias
         * starts it and later calls keep the running one.
         */
        @JavascriptInterface
        public void setAliass(String userId) {
            mBusinessLogicProcessing.setAliass(userId, MainActivity.this);
            KLog.e("test---  " + userId);
            if (TextUtils.isEmpty(Common.userId)) {
                Common.userId = userId;
                Intent service = new Intent(MainActivity.this, MqttxService.class);
                startService(service);
            }

        }

        @JavascriptInterface
        public void screenToggle(int result) {
            mBusinessLogicProcessing.screenToggle(result, MainActivity.this);

        }

        @JavascriptInterface
        public void testJpush() {
            mBusinessLogicProcessing.testJpush(MainActivity.this);
        }

        /**
         * The name is checked and kept in locationMethod for startGetLocation. A cached address in
         * BaiduTool.addressData is returned at once, without a new fix. Otherwise a fix starts
         * only if the GPS provider is on; network-only positioning counts as off and opens the
         * settings screen.
         */
        @JavascriptInterface
        public void startLocation(String locationMethod) {
            if (!WebviewActivity.isJsFunctionName(locationMethod)) {
                return;
            }
            MainActivity.this.locationMethod = locationMethod;
            if (BaiduTool.addressData != null) {
                String resultData = new AddressDataEvent(BaiduTool.addressData).getJsonData();
                String getPhoneCallBack = "javascript:" + locationMethod + "(" + resultData + ")";
                KLog.e("--test 地址内容：", getPhoneCallBack);
                // Bridge methods run off the main thread, and WebView calls must be made on it.
                runOnUiThread(() -> webView.loadUrl(getPhoneCallBack));
                return;
            }
            LocationManager locationManager
                    = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS是否正常启动
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startGetLocation();
            } else {
                // 提示用户开启定位服务
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    Toast.makeText(MainActivity.this, "请先开启位置服务！", Toast.LENGTH_SHORT).show();
                    startActivityForResult(intent, REQUEST_LOCATION);
                } else {
                    Toast.makeText(MainActivity.this, "此设备不支持位置服务", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @JavascriptInterface
        public void stopLocate() {
            Log.e("-Test", "------------stopLocate---------=");
            BaiduTool.getSingleton().stopLocate(MainActivity.this);
        }

        @JavascriptInterface
        public String shareContentToWx(String content, String description, int where, int shareType, String url) {
            Log.e("shareContentToWx", "---------------------content=" + content + ", description=" + description + ", where=" + where
                    + ", shareType=" + shareType + ", url=" + url);
            // Uses the IWXAPI built in regToWx and returns the processor's string result to the
            // page.
            return mBusinessLogicProcessing.shareContentToWx(content, description, where, shareType, url, api, MainActivity.this);
        }
    }

    /**
     * Dispatches on request code: 1 (storage for image upload), 952 (install permission),
     * SDK_PERMISSION_REQUEST (location) and ReqCode (bridge and page requests).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // One dialog is created per denied permission, and each replaces the alertDialog or
            // mDialog field. When rationale may still be shown, "允许" asks again with code 1,
            // looping until granted or "don't ask again"; after that the dialog sends the user to
            // the app's details settings.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //点的是拒绝
                    //用户选择了以下选项不再提示后，下次在弹出权限申请不会弹出系统对话框，只有这一种情况shouldShowRequestPermissionRationale()返回false。
                    //其他情况，包括"禁止"选择都是返回true
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permissions[i])){
                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("权限说明")
                                .setMessage("点击允许才能上传图片")
                                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 1);//再次调用申请
                                    }
                                });
                        alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                    }
                    else{
                        //到这一步就是点了下次不再提示了
                        //您没有授权，请到设置应用中授权
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("权限说明")
                                .setMessage("点击允许才能上传图片")
                                .setPositiveButton("允许",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (mDialog != null && mDialog.isShowing()) {
                                                    mDialog.dismiss();
                                                }
                                                Intent intent = new Intent(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivityForResult(intent, NOT_NOTICE);//直接跳到应用权限界面
                                            }
                                        });
                        mDialog = builder.create();
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                    }
                }
            }
        }else if (requestCode == 952) {
            // An empty grantResults array (request cancelled) counts as denied and opens the
            // unknown-sources settings screen.
            if(grantResults.length>0
                    && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                // 权限已授权，进行版本更新
                UpdateLogicProcessing.getSingleton().upVersion(token, MainActivity.this);
            }else{
                // 权限被拒绝，去设置安装应用界面
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                // On return, onActivityResult calls upVersion for 9527 whatever resultCode the
                // settings screen gives.
                startActivityForResult(intent, 9527);
            }
        } else if (requestCode == SDK_PERMISSION_REQUEST) {
            // All or nothing: a single denied location permission means location is not started.
            boolean isAllowed = true;
            // 权限申请失败的
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllowed = false;
                }
            }
            // 权限全允许
            if (isAllowed) {
                BaiduTool.getSingleton().startLocationNow();
            }
        } else if (requestCode == ReqCode) {
            // Denied lists the refused permissions joined by commas. For [CAMERA granted,
            // RECORD_AUDIO denied] it is "android.permission.RECORD_AUDIO", so HasPermission
            // becomes false, a toast names it, and PermissionCall runs the deny callback.
            String Denied = "";
            for (int i = 0; i < permissions.length; i++) {
                String str = permissions[i];
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (Denied.length() > 0) Denied += ",";
                    Denied += str;
                }
            }
            HasPermission = Denied.length() == 0;
            if (!HasPermission)
                Toast.makeText(this, "请给app权限:" + Denied, Toast.LENGTH_LONG).show();
            // The continuation from permissionReq takes priority over the chrome client's own
            // pending callback. Each is cleared after running, so it runs once.
            if (PermissionCall != null) {
                PermissionCall.run();
                PermissionCall = null;
            } else if (mMyWebChromeClient != null && mMyWebChromeClient.permissionCall != null) {
                mMyWebChromeClient.permissionCall.run();
                mMyWebChromeClient.permissionCall = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When the user returns from location settings, GPS is checked again; a fix starts only if
        // it is now on.
        if (requestCode == REQUEST_LOCATION) {
            LocationManager locationManager
                    = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS是否正常启动
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(MainActivity.this, "开始获取定位...", Toast.LENGTH_SHORT).show();

                startGetLocation();
            } else {

                Toast.makeText(MainActivity.this, "定位服务已关闭...", Toast.LENGTH_SHORT).show();

            }
        }
        // Codes 15 to 18 belong to MyWebChromeClient. The early return keeps them away from the
        // branches below.
        if (requestCode >= 15 && requestCode <= 18) {
            if (mMyWebChromeClient != null) {
                mMyWebChromeClient.webViewCallBack(requestCode, resultCode, intent);
            }
            return;
        }

        // JSONObject.quote wraps and escapes the text, so scanned quotes or backslashes stay
        // inside the JS string; for example He said "hi" becomes "He said \"hi\"".
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            String content = intent.getStringExtra(CaptureActivity.KEY_DATA);
            KLog.e("--test", "扫码结果为" + content);
            // 扫码内容作为JS字符串转义后传入
            webView.loadUrl("javascript:returnScanResult(" + org.json.JSONObject.quote(content) + ")");

        }else if (requestCode == 9527){
            UpdateLogicProcessing.getSingleton().upVersion(token, MainActivity.this);
        } else if (requestCode == FILE_SELECT_CODEB) {
            if (resultCode == RESULT_OK) {
                mMyWebChromeClient.webViewCallBack(requestCode, resultCode, intent);
            } else {
                if (mMyWebChromeClient != null) {
                    mMyWebChromeClient.getmUploadCallbackAboveL();
                }
                mMyWebChromeClient.getmUploadCallbackAboveL().onReceiveValue(null);
            }
        } else if (requestCode == OPEN_URL_REQUEST_CODE && intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            String path = uri.getPath();
            if (FileUtils.isWordOrPdf(path)) {
                File file = new File(path);
                BusinessLogicProcessing.getSingleton().doOpenWord(file, path, this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Teardown order: blank the page and clear its history, detach the view from its parent, then
     * destroy it. After that the receiver, location and bridge helpers are released. IM logout
     * runs on its own thread; only a failure is reported, as a toast.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
        }
        //关闭定位
        BaiduTool.getSingleton().stopBaiduLocate();
        // 释放控件
        if (recordAppJsBridgeUtis != null) {
            recordAppJsBridgeUtis.close();
        }
        if (urlRecordAppJsBridgeUtis != null) {
            urlRecordAppJsBridgeUtis.close();
        }
        // 退出登录IM
        Thread thread = new Thread(() -> TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("logout fail: " + code + "=" + desc);
            }

            @Override
            public void onSuccess() {

            }
        }));
        thread.setName("Logout-Thread");
        thread.start();
        // Clears the stored token and turns off auto-login, so the next launch does not sign in to
        // IM by itself.
        UserInfo.getInstance().setToken("");

        UserInfo.getInstance().setAutoLogin(false);

        eventBus.unregister(this);
        // 启动服务
        Intent intent = new Intent("OPEN_SERVICE");
        if (DeviceUtils.getSDKVersionCode() >= 26) {
            intent.setComponent(new ComponentName(MainActivity.this, TimMsgReceiver.class));
        }
        sendBroadcast(intent);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("ee", "----------------UrlWebviewPath=" + UrlWebviewPath);
        Log.e("ee", "----------------baseUrl=" + baseUrl);
        Log.e("ee", "----------------UrlPath=" + UrlPath);
        // Back while the overlay is visible closes it and consumes the key, so the main page
        // history is untouched.
        if (keyCode == KeyEvent.KEYCODE_BACK && urlWebwiew.getVisibility() == View.VISIBLE) {
            urlWebwiew.loadUrl("about:blank");
            urlWebwiew.setVisibility((View.INVISIBLE));
            webView.setVisibility((View.VISIBLE));
            isBack = true;
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // On a root route a back key goes to the double-press exit. Elsewhere the page's
            // systemGoBack() handles navigation instead of WebView history. Without history the
            // key falls through to super.
            if (INDEX_HTML.equals(UrlPath) || USERINFO_HTML.equals(UrlPath) || ASSESS_HTML.equals(UrlPath) || LOGIN_HTML.equals(UrlPath)) {
                exit();
                return false;
            } else {
                webView.evaluateJavascript("javascript:systemGoBack()", value -> Log.e("evaluateJavascript", "--------value=" + value));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the first press in the double-press exit; 0 makes the first press always show the
     * toast.
     */
    private long exitTime = 0;

    private void exit() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
        // (difference 1500, not over 2000) finishes and stops MqttxService. A press at 12500
        // (difference 2500) only shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // 注销服务
            Intent stopIntent = new Intent(this, MqttxService.class);
            stopService(stopIntent);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("android back", "onBackPressed");
        // With isBack true, a root route starts the double-press exit; otherwise WebView history
        // goes back, and at its start the activity's default back runs. With isBack false the
        // overlay is closed instead.
        if (isBack) {
            if (INDEX_HTML.equals(UrlPath) || USERINFO_HTML.equals(UrlPath) || ASSESS_HTML.equals(UrlPath) || LOGIN_HTML.equals(UrlPath)) {
                exit();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            urlWebwiew.loadUrl("about:blank");
            urlWebwiew.setVisibility((View.INVISIBLE));
            webView.setVisibility((View.VISIBLE));
            isBack = true;
        }
    }

    /**
     * removeAllCookie is followed by CookieSyncManager.sync, so the removal is also written to
     * storage.
     */
    @SuppressWarnings("deprecation")
    public void clearWebviewCookie() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Every resource lookup, including the framework's during inflation, passes through
     * getResourcesResult. That method must therefore not call getResources on this activity again.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        return BusinessLogicProcessing.getSingleton().getResourcesResult(resources);
    }

    /**
     * setZOrderOnTop puts the video surface above the window, so it covers both web views until it
     * is set to GONE.
     */
    private void initVideoView() {
        mVideoView.setZOrderOnTop(true);
        mVideoView.setVideoURI(Uri.parse(getVideoPath()));
        /**
         * 设置视频准备监听事件
         */
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
        // Sets videoFlag; when the page has already finished (webFlag), the view swap happens
        // here.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.d("----------视频动画加载完成---webFlag=" + webFlag);
                videoFlag = true;
                if (webFlag) {
                    mMainId.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 设置播放过程中的错误信息监听事件
         */
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // Returning false leaves playback errors to VideoView's default handling.
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                // The background is cleared only once the first frame renders, so the view is not
                // transparent before any video shows.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {    //开始播放
                    mVideoView.setBackgroundColor(Color.TRANSPARENT);
                }

                return true;

            }
        });
        mVideoView.start();
    }

    private String getVideoPath() {

        final String uriPath = "android.resource://" + getPackageName() + "/" + R.raw.start_anim;

        return uriPath;

    }

    /**
     * Overlay view setup. It matches init() but never caches, checks hosts on navigation, and adds
     * three bridges: the shared "android" object plus a NavJavaS as both "androidUrl" and
     * "native". It needs mMyWebChromeClient and navJavaScriptInterface, so it must follow init().
     */
    public void initUrlWebview() {
        WebSettings settings1 = urlWebwiew.getSettings();
        //设置是否允许webview使用File协议
        settings1.setAllowFileAccess(true);
        //启用或禁用DOM缓存
        settings1.setDomStorageEnabled(true);
        //启用或禁用android中的数据库
        settings1.setDatabaseEnabled(true);
        //设置支持JavaScript
        settings1.setJavaScriptEnabled(true);
        //设置网页自适应屏幕大小
        settings1.setUseWideViewPort(true);
        //设置网页自适应屏幕大小
        settings1.setLoadWithOverviewMode(true);
        settings1.setBuiltInZoomControls(false);
        /***
         * 隐藏缩放控件
         */
        settings1.setDisplayZoomControls(false);
        //设置缓存模式
        settings1.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= 16) {
            //设置是否允许通过file url加载的Javascript读取本地文件
            settings1.setAllowFileAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT > 16) {
            //不需要用户手势来播放媒体
            settings1.setMediaPlaybackRequiresUserGesture(false);
        }

        /**
         * 禁止缩放
         */
        settings1.setSupportZoom(false);
        /**
         * 获取触摸焦点
         */
        urlWebwiew.requestFocusFromTouch();

        try {
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = urlWebwiew.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (method != null) {
                    method.invoke(urlWebwiew.getSettings(), true);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        Object getUser = new Object() {
            @JavascriptInterface
            public String getUser() {
                return null;
            }
        };

        urlWebwiew.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 页面带着原生桥，点到别的站点时交给系统浏览器（站点自己的重定向照常）
                if (request.isForMainFrame() && !request.isRedirect() && !TextUtils.equals(request.getUrl().getHost(), Uri.parse(view.getUrl()).getHost())) {
                    BusinessLogicProcessing.getSingleton().browerOpenUrl(request.getUrl().toString(), MainActivity.this);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                KLog.e("--UrlWebView加载", url);

                // Kept only for the log lines in onKeyDown.
                UrlWebviewPath = url;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                UrlWebviewPath = url;
                super.onPageStarted(view, url, favicon);
            }

        });

        urlWebwiew.setWebChromeClient(mMyWebChromeClient);

        urlWebwiew.addJavascriptInterface(navJavaScriptInterface, "android");
        urlWebwiew.addJavascriptInterface(new NavJavaS(), "androidUrl");
        urlWebwiew.addJavascriptInterface(new NavJavaS(), "native");

    }

    /**
     * Small bridge for overlay pages: finish closes the whole activity, and backPressed closes the
     * overlay.
     */
    class NavJavaS {
        @JavascriptInterface
        public void finish() {
            MainActivity.this.finish();
        }

        @JavascriptInterface
        public void backPressed() {
            // isBack is set before posting, so onBackPressed takes the branch that closes the
            // overlay. The post moves the call from the bridge thread to the view's main thread.
            isBack = false;
            LogUtils.d("backPressed");

            urlWebwiew.post(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }
    }


    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * App-level commands. UPDATE_APP applies an update to the current paths; the other two call
     * page functions. In evaluateJavascript the "javascript:" prefix is read as a JS label, so the
     * call after it still runs.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS commands) {

        switch (commands) {

            case UPDATE_APP:
                BusinessLogicProcessing.getSingleton().updateApp(indexPath, apkUpgradeFile, h5VersionContent, basePath, this);
                break;

            case CLOSE_WINDOW:
                webView.evaluateJavascript("javascript:closeWindow()", null);
                break;

            case NOTICE_NEW:
                webView.evaluateJavascript("javascript:getNoticeNoReadCount()", null);
                break;

            default:
                break;
        }
    }

    /**
     * 接收下载和解压的事件
     *
     * @param commands
     */
    public void onEventMainThread(com.eltelix.otherlibrary.common.constants.TwoLearnConstant.COMMANDS commands) {

        switch (commands) {
            case DELETE_FILE_P:
                FileUtils.deleteAnyone(indexPath);
                FileUtils.deleteAnyone(apkUpgradeFile);
                FileUtils.deleteAnyone(basePath + "/version.dm");
                initHtml();
                break;

            case WEBVIEW_RELOAD_P:
                // 版本比较
                try {
                    // Both stay 0 when versionfile.dm is absent, and the size returns to 0 if
                    // reading fails, before version.dm is written.
                    int nativeVersion = 0;
                    int versionFileSize = 0;
                    File versionfile = new File(basePath, "versionfile.dm");
                    if (versionfile.exists()) {
                        try {
                            nativeVersion = getVersionNum(versionfile);
                            versionFileSize = BusinessLogicProcessing.getSingleton().getVersionFileSize(versionfile);
                            LogUtils.e("versionNum=" + nativeVersion);
                        } catch (IOException e) {
                            versionFileSize = 0;
                            e.printStackTrace();
                        }
                    }

                    BusinessLogicProcessing.getSingleton().createVersionFile(nativeVersion,
                            versionFileSize, "version.dm", basePath, h5VersionContent);
                    UpdateLogicProcessing.getSingleton().createVersionFile(nativeVersion,
                            versionFileSize, "version.dm", basePath, h5VersionContent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileUtils.deleteAnyone(apkUpgradeFile);
                initHtml();
                break;
            default:
                break;
        }
    }

    /**
     * 接收进度条变化的事件
     */
    public void onEventMainThread(ProgressBean bean) {
        switch (bean.getCode()) {
            // 下载中
            case 1:
                int progress = bean.getProgress();
                UpdateLogicProcessing.getSingleton().updateProcess(progress);
                LogUtils.d("progress: " + progress);
                break;

            // 下载完成
            case 2:
                UpdateLogicProcessing.getSingleton().downloadFinish(indexPath, apkUpgradeFile, this);
                break;

            case 3:
                BusinessLogicProcessing.getSingleton().updateApp(indexPath, apkUpgradeFile, h5VersionContent, basePath, this);
                break;

            default:
                break;
        }
    }

    /**
     * Sends one error report as JSON to LOG_HOST + "/appLog/addLog". sysName joins manufacturer
     * and model with no separator. enqueue runs the call off this thread, and both outcomes are
     * ignored, so a failed upload is neither retried nor logged. A new OkHttpClient is built for
     * each event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMainThread(UploadLogEvent event) {
        LogRecord logRecord = new LogRecord();
        logRecord.setError(event.getError());
        logRecord.setType("android");
        logRecord.setSysName(DeviceUtils.getManufacturer() + DeviceUtils.getModel());
        logRecord.setAndroidVersion("Android" + DeviceUtils.getSDKVersionName());
        Gson gson = new Gson();
        String requestStr = gson.toJson(logRecord);
        MediaType JSON_UTF8 = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON_UTF8, requestStr);
        Request request = new Request.Builder()
                .url(HttpConstantsUtil.LOG_HOST + "/appLog/addLog")
                .post(requestBody)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BadgeCountEvent event) {
        BardgeUtil.setCount(MainActivity.this, event.getCount());
    }

    /**
     * Calls the function name saved by getImUnreadCount: a saved "setBadge" and count 5 give
     * "javascript:setBadge(5)". With nothing saved the default "" yields "javascript:(5)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshPageCount pageCount) {
        int count = pageCount.getCount();
        String mathodName = SPUtils.getInstance().getString("badgeMethodName", "");
        webView.loadUrl("javascript:" + mathodName + "(" + count + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressDataEvent event) {
        KLog.e("--test", "回调设置当前地址");
        webView.loadUrl("javascript:setAddress(" + event.getJsonData() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JPushBean bean) {
        if (bean == null) {
            return;
        }
        // msgType is written as a raw JS value and businessId inside single quotes; msgType 3 and
        // businessId 17 give "javascript:H5Open(3,'17')".
        webView.loadUrl("javascript:H5Open(" + bean.getMsgType() + ",'" + bean.getBusinessId() +
                "')");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaiduLocation location)  {
        // fastjson output inside single quotes, so the page gets the JSON as a string to parse,
        // not as an object.
        String paramJson = JSONObject.toJSONString(location);
        LogUtils.i(paramJson);
        webView.loadUrl("javascript:locationReturn('" + paramJson + "')");
    }

    private void hideNavigation() {
        // Only records the page's request in focusFlag.
        focusFlag = true;
    }

    private boolean focusFlag = false;

    private void showNavigation() {
        focusFlag = false;
    }

    /**
     * Callback name saved by startLocation and read by the location listener when a fix arrives.
     */
    String locationMethod;

    private void startGetLocation() {
        Log.e("-Test", "------------startLocation---------=");
        // Fixes without an address are dropped. The first one with an address is sent to the page
        // and cached in BaiduTool.addressData, so later startLocation calls answer from that
        // cache.
        BaiduTool.getSingleton().startLocationNow(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                KLog.e("--test 百度定位", new Gson().toJson(bdLocation));
                if (bdLocation.getAddress() == null) {
                    return;
                }
                KLog.e("--test", bdLocation.getAddress().address);
                runOnUiThread(() -> {
                    String resultData = new AddressDataEvent(bdLocation.getAddress()).getJsonData();
                    String getPhoneCallBack = "javascript:" + locationMethod + "(" + resultData
                            + ")";
                    KLog.e("--test 地址内容：", getPhoneCallBack);
                    BaiduTool.addressData = bdLocation.getAddress();
                    webView.loadUrl(getPhoneCallBack);
                });
            }
        });
    }

    private void createHtmlDir() {
        File updateApk = new File(apkUpgradeFile);
        LogUtils.d("updateApk.exists()=" + updateApk.exists());
        // Each trace entry is tagged with the position taken from a new Throwable's stack trace,
        // followed by the checked value.
        h5VersionContent.append(new Throwable().getStackTrace()[0]
                .getLineNumber()).append("line start--->updateApk.exists()=")
                .append(updateApk.exists())
                .append("--->");
        // 先检查是否有apk安装包解压未完成
        if (updateApk.exists()) {
            BusinessLogicProcessing.getSingleton().updateApp(indexPath, apkUpgradeFile, h5VersionContent, basePath, this);
            return;
        }
        initHtml();
    }

    /**
     * The downloaded page is used only if the static folder and index.html both exist and
     * version.dm holds a higher version than the installed versionCode. With versionCode 42,
     * {"version":43} picks SHU_HTML, while 42 or a missing or unreadable file picks ASSETS_HTML.
     * Both views are then set up and the trace is uploaded.
     */
    private void initHtml() {
        File file = new File(htmlPath);
        File indexHtml = new File(indexPath + "/index.html");
        h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber())
                .append("line ")
                .append("file.getPath()=")
                .append(file.getPath())
                .append("--->");
        LogUtils.d("writeResponseBodyToDisk() file=" + file.getPath());

        if (file.exists() && indexHtml.exists()) {
            try {
                File versionFile = new File(basePath, "version.dm");
                h5VersionContent.append(new Throwable().getStackTrace()[0].
                        getLineNumber()).append("line ")
                        .append("versionFile.exists()=")
                        .append(versionFile.exists())
                        .append("--->");
                if (versionFile.exists()) {
                    int versionNum = getVersionNum(versionFile);
                    int nativeVersion = AppUtils.getVersionCode(this);// 原生版本号
                    h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber())
                            .append("line ")
                            .append("versionNum=")
                            .append(versionNum)
                            .append("--->");
                    h5VersionContent.append(new Throwable().getStackTrace()[0].
                            getLineNumber()).append("line ")
                            .append("nativeVersion=").append(nativeVersion)
                            .append("--->");

                    if (versionNum > nativeVersion) {
                        loadUrl = SHU_HTML;
                    } else {
                        loadUrl = ASSETS_HTML;
                    }
                } else {
                    loadUrl = ASSETS_HTML;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                loadUrl = ASSETS_HTML;
                h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber())
                        .append("line ")
                        .append("e.getMessage()=")
                        .append(e.getMessage())
                        .append("--->");
            } catch (IOException e) {
                e.printStackTrace();
                h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber())
                        .append("line ")
                        .append("e.getMessage()=")
                        .append(e.getMessage())
                        .append("--->");
                loadUrl = ASSETS_HTML;
            }
        } else {
            loadUrl = ASSETS_HTML;
        }

        // init() must come first: initUrlWebview uses the chrome client and bridge it creates.
        init();
        initUrlWebview();
        LogUtils.uploadLog(this, h5VersionContent.toString());
    }

    /**
     * Reads the whole file as JSON. fastjson getIntValue gives 0 for a missing "version", which
     * always selects the bundled page.
     */
    private int getVersionNum(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        String fs = StringUtils.getStreamString(fis);
        JSONObject fjo = JSONObject.parseObject(fs);
        return fjo.getIntValue("version");
    }

    private IWXAPI api;

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Always passes true, so the task goes to the background even when this activity is not its
     * root.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }


    public void openDangwus(Activity activity) {
        Intent intent = new Intent(activity, PartyConsultActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Notices whose Alias equals config, newest Id first, at most 50, serialised with fastjson; no
     * match gives "[]".
     */
    private String getNoticeData(String config, Activity activity) {
        JPushNotificationBeanDao jPushNotificationBeanDao = DaoManager.getInstance().getDaoSession(activity.getApplicationContext()).getJPushNotificationBeanDao();
        List<JPushNotificationBean> list = jPushNotificationBeanDao.queryBuilder().
                where(JPushNotificationBeanDao.Properties.Alias.eq(config)).
                orderDesc(JPushNotificationBeanDao.Properties.Id).
                offset(0).limit(50).list();
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(list));
        LogUtils.d("------------------jsonArray.toString()=" + jsonArray.toString());
        return jsonArray.toString();
    }

    private long getNoticeNoReadCounts(String config, Activity activity) {
        JPushNotificationBeanDao jPushNotificationBeanDao = DaoManager.getInstance().getDaoSession(activity.getApplicationContext()).getJPushNotificationBeanDao();
        // Counts rows with IsRead 0 for that alias; updateReads sets 1, which removes a row from
        // this count.
        QueryBuilder<JPushNotificationBean> where = jPushNotificationBeanDao.queryBuilder().where(JPushNotificationBeanDao.Properties.IsRead.eq(0), JPushNotificationBeanDao.Properties.Alias.eq(config));
        long count = where.count();
        return count;
    }

    private void updateReads(Long id, Activity activity) {
        JPushNotificationBeanDao jPushNotificationBeanDao = DaoManager.getInstance().getDaoSession(activity.getApplicationContext()).getJPushNotificationBeanDao();
        // The row is looked up by its row id and written back with IsRead set to 1.
        JPushNotificationBean jPushNotificationBean = jPushNotificationBeanDao.loadByRowId(id);
        jPushNotificationBean.setIsRead(1);
        jPushNotificationBeanDao.update(jPushNotificationBean);
    }

    private String deleteNews(Long id, Activity activity) {
        try {
            JPushNotificationBeanDao jPushNotificationBeanDao = DaoManager.getInstance().getDaoSession(activity.getApplicationContext()).getJPushNotificationBeanDao();
            jPushNotificationBeanDao.deleteByKey(id);
            return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }

    }

    private Intent getChooseFileIntent(String type) {
        return new Intent(Intent.ACTION_GET_CONTENT);
    }

    /**
     * Registered in init() on the main thread without a handler, so onReceive runs on the main
     * thread, where evaluateJavascript must be called. It makes the page run doLoginOut and
     * ignores the result.
     */
    public class LogoutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Log.e("MainActiity", "onReceive -> LogoutReceiver");

            // 认证失败，退出登录
            webView.evaluateJavascript("javascript:doLoginOut()", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {

                }

            });
        }
    }
}
