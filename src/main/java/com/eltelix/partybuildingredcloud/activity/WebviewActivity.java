/*
 * Hosts a single WebView that loads the intent's "url" extra and lets the page call native
 * features through a bridge object registered under three JavaScript names. Bridge calls go to the
 * BusinessLogicProcessing and UpdateLogicProcessing singletons. Results return to the page by
 * loading "javascript:" URLs: scan results via onActivityResult, and location data via
 * startGetLocation or startLocation. onActivityResult routes each request code to location,
 * chrome-client upload, file-open or scan handling. Page audio permission requests pass through
 * permissionReq, which parks its continuation in PermissionCall while the system prompt is open.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.skateboard.zxinglib.CaptureActivity;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eltelix.party.utils.FileUtils;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.baidu.AddressDataEvent;
import com.eltelix.partybuildingredcloud.baidu.BaiduTool;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.sdk.BusinessLogicProcessing;
import com.eltelix.partybuildingredcloud.sdk.MyWebChromeClient;
import com.eltelix.partybuildingredcloud.sdk.UpdateLogicProcessing;
import com.eltelix.partybuildingredcloud.util.HttpConstantsUtil;
import com.eltelix.partybuildingredcloud.util.RecordAppJsBridgeUtis;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * Fields bound by ButterKnife are null until onCreate calls ButterKnife.bind, so every method that
 * touches the WebView assumes onCreate has run.
 */
public class WebviewActivity extends BaseActivity {
    /**
     * Request code for the file picker result. It is kept distinct from 1001 (scan), 778 (location
     * settings), 8 and 15–18 (chrome client) so each result reaches one branch.
     */
    private static final int OPEN_URL_REQUEST_CODE = 1002;
    /**
     * Name of the page function that receives location JSON. startLocation sets it only after
     * isJsFunctionName accepts it, and the asynchronous location callback in startGetLocation
     * reads it later.
     */
    String locationMethod;
    /**
     * Passed with the location settings screen so onActivityResult can recheck GPS when the user
     * returns.
     */
    private int REQUEST_LOCATION = 778;
    @BindView(R.id.webwiew)
    WebView urlWebwiew;
    @BindView(R.id.ll_progressbar)
    LinearLayout progressbar;
    /**
     * Results with this code carry scanned text under CaptureActivity.KEY_DATA, which is forwarded
     * to the page's returnScanResult.
     */
    int SCAN_REQUEST_CODE = 1001;
    /**
     * Created in regToWx during onCreate and handed to the business layer by shareContentToWx.
     */
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private MyWebChromeClient mMyWebChromeClient;
    /**
     * Read by the PermissionCall runnable when it runs, not when it is built, so it must hold the
     * grant outcome before PermissionCall is invoked.
     */
    private boolean HasPermission;
    /**
     * Request code that tags the requestPermissions call made by permissionReq.
     */
    private static final int ReqCode = 123;
    /**
     * On API 23+ it runs Action at once if every permission is already granted, otherwise it
     * stores a deferred choice in PermissionCall and asks the system. Below 23 permissions are
     * granted at install time, so Action always runs.
     */
    private RecordAppJsBridgeUtis.UsesPermission permissionReq = new RecordAppJsBridgeUtis.UsesPermission() {
        @Override
        public void Request(String[] permissions, Runnable Action, Runnable Deny) {
            if(Build.VERSION.SDK_INT >= 23) {
                boolean bAllPermsHave = true;
                for (String permission : permissions)
                    bAllPermsHave &= checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (bAllPermsHave) Action.run();
                else {
                    // The choice between Action and Deny is deferred until this runnable is
                    // invoked after the permission prompt.
                    PermissionCall = new Runnable() {
                        @Override
                        public void run() {
                            if(HasPermission) Action.run();
                            else Deny.run();
                        }
                    };
                    requestPermissions(permissions, ReqCode);
                }
            } else {
                Action.run();
            }
        }
    };
    /**
     * Holds only the latest pending continuation; a second request before the first resolves
     * replaces it.
     */
    private Runnable PermissionCall;

    /**
     * Accepts a plain or dotted JavaScript identifier: "app.onLocation" and "$cb" match, while
     * "f()", "a;b" and "1x" do not. The name is spliced directly into a javascript: URL.
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    /**
     * Returns false for null; matches() requires the entire string to fit the pattern, not just a
     * prefix.
     */
    static boolean isJsFunctionName(String name) {
        return name != null && JS_FUNCTION_NAME.matcher(name).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Binding must come first because the next two calls dereference the bound WebView and
        // progress bar.
        ButterKnife.bind(this);
        // Settings, clients and the bridge are installed before initView calls loadUrl, so the
        // first page already sees the bridge.
        initUrlWebview();
        initView();
        regToWx();
    }

    private void regToWx() {
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
    }

    @Override
    public void initView() {
        super.initView();
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Shown here and hidden by onPageFinished; onPageStarted does not show it again, so it
        // covers the first load only.
        progressbar.setVisibility(View.VISIBLE);
        KLog.e(url);
        urlWebwiew.loadUrl(url);
    }

    /**
     * Shows an indeterminate progress dialog that a touch outside cannot dismiss.
     */
    private void loading() {
        new MaterialDialog.Builder(this)
                .content("正在加载中...")
                .progress(true, -1)
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }

    public void initUrlWebview() {

        // Kept in a field because onActivityResult forwards upload and media results to this
        // client.
        mMyWebChromeClient = new CustomMyWebChromeClient(WebviewActivity.this, urlWebwiew);

        WebSettings webSettings = this.urlWebwiew.getSettings();
        //是否可访问本地文件
        webSettings.setAllowFileAccess(true);
        // 是否支持localStroage 或 WebSQL
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);//设置可以js交互
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(false);//不显示内置缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
            webSettings.setAllowFileAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            //允许视频自动播放
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setSupportZoom(false);
        //获取焦点
        this.urlWebwiew.requestFocusFromTouch();
        // getMethod throws NoSuchMethodException instead of returning null, and each reflection
        // failure is only printed, so setup continues with the remaining settings either way.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //通过反射允许file url加载的页面访问任意来源
                Method localMethod = this.urlWebwiew.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);
                if (localMethod != null) {
                    localMethod.invoke(this.urlWebwiew.getSettings(), Boolean.TRUE);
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

        //getUser 接口对象，返回 null
        Object getUser = new Object() {
            @JavascriptInterface
            public String getUser() {
                return null;
            }

        };

        //设置Web视图
        this.urlWebwiew.setWebViewClient(new WebViewClient() {

            // Example: on a page from a.example, a tap on a main-frame link to b.example goes to
            // browerOpenUrl and returns true, leaving the WebView on the current page. Same-host
            // links, redirects and sub-frame loads return false and load inside the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 页面带着原生桥，点到别的站点时交给系统浏览器（站点自己的重定向照常）
                if (request.isForMainFrame() && !request.isRedirect() && !TextUtils.equals(request.getUrl().getHost(), Uri.parse(view.getUrl()).getHost())) {
                    BusinessLogicProcessing.getSingleton().browerOpenUrl(request.getUrl().toString(), WebviewActivity.this);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebviewActivity", url);
                super.onPageFinished(view, url);
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        this.urlWebwiew.setWebChromeClient(mMyWebChromeClient);
        //交互调用
        this.urlWebwiew.addJavascriptInterface(new NavJavaS(BusinessLogicProcessing.getSingleton(), UpdateLogicProcessing.getSingleton()), "android");
        this.urlWebwiew.addJavascriptInterface(new NavJavaS(BusinessLogicProcessing.getSingleton(), UpdateLogicProcessing.getSingleton()), "androidUrl");
        this.urlWebwiew.addJavascriptInterface(new NavJavaS(BusinessLogicProcessing.getSingleton(), UpdateLogicProcessing.getSingleton()), "native");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch does not return; 778 matches none of the codes below, so nothing else runs
        // for it.
        if (requestCode == REQUEST_LOCATION) {
            //这个地方判断定位服务是否开启
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(this, "开始获取定位...", Toast.LENGTH_SHORT).show();
                startGetLocation();
            } else {
                Toast.makeText(this, "定位服务已关闭...", Toast.LENGTH_SHORT).show();
            }
        }

        // Codes 15 through 18 go to the chrome client whatever the result code, including
        // cancellations.
        if (requestCode >= 15 && requestCode <= 18) {

            if (mMyWebChromeClient != null) {
                mMyWebChromeClient.webViewCallBack(requestCode, resultCode, data);
            }
        } else if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                mMyWebChromeClient.webViewCallBack(requestCode, resultCode, data);
            } else {
                if (mMyWebChromeClient != null) {
                    mMyWebChromeClient.getmUploadCallbackAboveL();
                }
                mMyWebChromeClient.getmUploadCallbackAboveL().onReceiveValue(null);
            }
        } else if (requestCode == OPEN_URL_REQUEST_CODE) {//打开文件返回结果
            // A cancel, a missing intent or a missing Uri ends handling here without notifying the
            // page.
            if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
            String path = data.getData().getPath();
            // Only paths that FileUtils classes as Word or PDF are opened; any other picked file
            // is ignored.
            if (FileUtils.isWordOrPdf(path)) {
                File file = new File(path);
                BusinessLogicProcessing.getSingleton().doOpenWord(file, path, WebviewActivity.this);
            }
        } else if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Gson quotes and escapes the text, so ab"c becomes "ab\"c" and a null result
                // becomes null in the script call.
                String result = data.getStringExtra(CaptureActivity.KEY_DATA);
                // 扫码内容作为 JS 字符串字面量传入，避免注入
                urlWebwiew.loadUrl("javascript:returnScanResult(" + new Gson().toJson(result) + ")");
            }

        }
    }

    /**
     * The location callback may arrive off the UI thread, so the WebView call is posted with
     * runOnUiThread. Fixes without an address are dropped, and the page is not notified of them.
     */
    private void startGetLocation() {
        Log.e("-Test", "------------startLocation---------=");
        BaiduTool.getSingleton().startLocationNow(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                KLog.e("--test 百度定位", new Gson().toJson(bdLocation));
                if (bdLocation.getAddress() == null) return;
                KLog.e("--test", bdLocation.getAddress().address);
                runOnUiThread(() -> {
                    AddressDataEvent addressDataEvent = new AddressDataEvent(bdLocation.getAddress());
                    // Builds a call such as javascript:app.onLocation({...}) from the validated
                    // name and the address JSON.
                    String call = "javascript:" + locationMethod + "(" + addressDataEvent.getJsonData() + ")";
                    KLog.e("--test 地址内容：", call);
                    // Caching the address lets a later startLocation answer immediately without
                    // starting a new fix.
                    BaiduTool.addressData = bdLocation.getAddress();
                    urlWebwiew.loadUrl(call);
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        Log.d("android back", "onBackPressed");
        if (urlWebwiew.canGoBack() && !urlWebwiew.getUrl().equals(getIntent().getStringExtra("url"))) {
            urlWebwiew.goBack();
        } else {
            EventBus.getDefault().post(TwoLearnConstant.COMMANDS.CLOSE_WINDOW);
            finish();
        }
    }

    @Override
    public void rl_back_click(View view) {
        // The title-bar back button follows the same history-or-close path as the hardware key.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView with the activity suspends its processing while the activity is in
        // the background.
        if (Build.VERSION.SDK_INT >= 11) {
            urlWebwiew.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 11) {
            urlWebwiew.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resumeTimers acts on all WebViews in the process, not just this one. After destroy, this
        // WebView must not be used.
        urlWebwiew.resumeTimers();
        urlWebwiew.destroy();
    }

    //处理网页的录音权限请求
    class MyWebChromeClientClass extends MyWebChromeClient {
        public MyWebChromeClientClass(Activity activity, WebView view) {
            super(activity, view);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= 21) {
                String[] resources = request.getResources();
                String permission = "";

                for (String str : resources)
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(str)) permission = Manifest.permission.RECORD_AUDIO;

                if (permission.length() == 0) request.deny();
                else permissionReq.Request(new String[]{permission}, () -> request.grant(resources), () -> request.deny());
            }
        }
    }

    //用于处理系统title
    class CustomMyWebChromeClient extends MyWebChromeClient {
        public CustomMyWebChromeClient(Activity activity, WebView view) {
            super(activity, view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("ANDROID_LAB", "TITLE=" + title);
            if (title.contains("index")) {
                title = getIntent().getStringExtra("title");
            }
            setTitleBar(title, true, -1);
        }

    }

    class NavJavaS {
        private BusinessLogicProcessing mBusinessLogicProcessing;
        private UpdateLogicProcessing mUpdateLogicProcessing;

        NavJavaS(BusinessLogicProcessing businessLogicProcessing, UpdateLogicProcessing updateLogicProcessing) {
            this.mBusinessLogicProcessing = businessLogicProcessing;
            this.mUpdateLogicProcessing = updateLogicProcessing;
        }

        @JavascriptInterface
        public void setVideoMaxSize(int maxByte) {
            // The size limit is set statically on MyWebChromeClient, so it applies to every client
            // instance, not just this page's.
            MyWebChromeClient.setVideoMaxSize(maxByte);
        }

        @JavascriptInterface
        public void setVideoMaxDuration(int duration) {
            MyWebChromeClient.setVideoMaxDuration(duration);
        }

        @JavascriptInterface
        public void finish() {
            WebviewActivity.this.finish();
        }

        @JavascriptInterface
        public void backPressed() {
            Log.d("android backPressed", "backPressed");
            // onBackPressed reads WebView history, so it runs on the view's UI thread.
            urlWebwiew.post(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void exitApp() {
            mBusinessLogicProcessing.exitApp(WebviewActivity.this);
        }

        /**
         * 返回
         */
        @JavascriptInterface
        public void goBack() {
            mBusinessLogicProcessing.goBack(WebviewActivity.this);
        }

        /**
         * 二维码
         */
        @JavascriptInterface
        public void capture() {
            mBusinessLogicProcessing.capture(WebviewActivity.this);
        }

        @JavascriptInterface
        public void capture123(String result) {
            KLog.d("-------------result=" + result);
            Toast.makeText(WebviewActivity.this, "设备id： " + result, Toast.LENGTH_SHORT).show();
        }

        /**
         * 升级
         *
         * @param name
         * @param url
         * @param version
         */
        @JavascriptInterface
        public void checkVersion(String name, String url, String version, int lock) {
            // The name argument is not passed on; the host comes from getHost.
            mUpdateLogicProcessing.checkVersion(url, version, lock, WebviewActivity.this, getHost());
        }

        /**
         * 获取设备号
         */
        @JavascriptInterface
        public String getDeviceId() {
            return mBusinessLogicProcessing.getDeviceId(WebviewActivity.this);
        }

        /**
         * 获取当前版本
         */
        @JavascriptInterface
        public String getVersionName() {
            return mBusinessLogicProcessing.getVersionName(WebviewActivity.this);
        }

        @JavascriptInterface
        public String getHost() {
            // Returns a fixed constant rather than anything derived from the current page.
            return HttpConstantsUtil.UPDATE_HOST;
        }

        /**
         * 获取 用户信息
         */
        @JavascriptInterface
        public String getUserInfo() {
            // Always returns null, so the page receives null.
            return null;
        }

        /**
         * 打开url
         *
         * @param journalID
         * @param title
         */
        @JavascriptInterface
        public void openBarUrl(String journalID, String title) {
            // This activity's class is passed to the business layer along with the journal id and
            // title.
            mBusinessLogicProcessing.openBarUrl(journalID, title, WebviewActivity.this, WebviewActivity.class);
        }

        @JavascriptInterface
        public void browerOpenUrl(String url) {
            mBusinessLogicProcessing.browerOpenUrl(url, WebviewActivity.this);
        }

        @JavascriptInterface
        public void deleteAliass() {
        }

        /**
         * 网络是否连接
         */
        @JavascriptInterface
        public String isNetWorkConnected() {
            return mBusinessLogicProcessing.isNetWorkConnected(WebviewActivity.this);
        }

        /**
         * 党建公共服务平台
         *
         */
        @JavascriptInterface
        public void redGuiyang(String token) {
            Log.e("-Test", "----------------------11");
            String url = "http://party-service.example/service/person/login?ucode=YOUR_UCODE&op=YOUR_OP_TOKEN&status=0";
            // Opens a fixed login URL with an empty title.
            mBusinessLogicProcessing.redGuiyang(url, "", WebviewActivity.this, WebviewActivity.class);
        }


        /**
         * 需要 token 跳转至“远程教育”首页
         *
         * @param token
         */
        @JavascriptInterface
        public void distanceLearning(String token) {
            // Uri.encode percent-escapes the token, so "a&b=c" becomes "a%26b%3Dc" and cannot add
            // query parameters.
            String url = "http://learning.example:999/app/admin/PartyLogin.html?token=" + Uri.encode(token);
            mBusinessLogicProcessing.distanceLearning(url, "", WebviewActivity.this, WebviewActivity.class);
        }

        /**
         * 智慧农商
         */
        @JavascriptInterface
        public void zms() {
            mBusinessLogicProcessing.zms(WebviewActivity.this);
        }

        /**
         * 手机银行
         */
        @JavascriptInterface
        public void zrc() {
            mBusinessLogicProcessing.zrc(WebviewActivity.this);
        }

        /**
         * 清除缓存
         */
        @JavascriptInterface
        public void clearCacheData() {
            // The WebView itself is passed so the business layer can clear it along with the app's
            // stored data.
            mBusinessLogicProcessing.clearCacheData(urlWebwiew, WebviewActivity.this);
        }

        /**
         * 拨打电话
         *
         * @param number
         */
        @JavascriptInterface
        public void callNumber(String number) {
            mBusinessLogicProcessing.callNumber(number, WebviewActivity.this);
        }

        @JavascriptInterface
        public void setAliass(String uid) {
            mBusinessLogicProcessing.setAliass(uid, WebviewActivity.this);
        }

        /**
         * 屏幕切换
         *
         * @param type
         */
        @JavascriptInterface
        public void screenToggle(int type) {
            mBusinessLogicProcessing.screenToggle(type, WebviewActivity.this);
        }

        @JavascriptInterface
        public void testJpush() {
            mBusinessLogicProcessing.testJpush(WebviewActivity.this);
        }

        @JavascriptInterface
        public void stopLocate() {
            Log.e("-Test", "------------stopLocate---------=");
            BaiduTool.getSingleton().stopLocate(WebviewActivity.this);
        }

        @JavascriptInterface
        public void startLocation(String methodName) {
            if (!isJsFunctionName(methodName)) {
                Log.e("-Test", "------------startLocation invalid method name---------=");
                return;
            }
            locationMethod = methodName;
            if (BaiduTool.addressData != null) {
                AddressDataEvent addressDataEvent = new AddressDataEvent(BaiduTool.addressData);
                String call = "javascript:" + methodName + "(" + addressDataEvent.getJsonData() + ")";
                runOnUiThread(() -> urlWebwiew.loadUrl(call));
            } else {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startGetLocation();
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // resolveActivity returns null when nothing can handle the settings intent,
                    // and launching it then would throw.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        Toast.makeText(WebviewActivity.this, "请先开启位置服务！", Toast.LENGTH_SHORT).show();
                        startActivityForResult(intent, REQUEST_LOCATION);
                    } else {
                        Toast.makeText(WebviewActivity.this, "此设备不支持位置服务", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        /**
         * 微信分享
         */
        @JavascriptInterface
        public String shareContentToWx(String content, String description, int where, int shareType, String url) {
            // Returns the business layer's string result straight to the page, using the api
            // registered during onCreate.
            Log.e("shareContentToWx", "---------------------content=" + content + ", description=" + description + ", where=" + where + ", shareType=" + shareType + ", url=" + url);
            return mBusinessLogicProcessing.shareContentToWx(content, description, where, shareType, url, api, WebviewActivity.this);
        }

    }


}
