/*
 * Shows a web page whose address comes from the launching Intent inside a WebView, with a title
 * bar that follows the page title and a progress bar that follows loading. onCreate reads the
 * extras, may reset a notification counter on a background thread, sets up the WebView and its two
 * clients, and loads the URL last. The title, the current URL and a picture URL set by the page
 * feed a share popup. That popup posts to social platforms, or sends a topic-community request
 * through Volley. Chooser, camera and recorder results come back through onActivityResult by
 * request code. They reach the page either as calls to page JavaScript functions or through the
 * chrome client's pending file callback.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SafeWebViewBridge.InjectedChromeClient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.AssistBean;
import com.eltelix.partybuildingredcloud.dao.AssistBeanDao;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.HostJsScope;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.MediaUtility;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's JavaScript-interface warning is switched off for the whole activity. JavaScript is
 * enabled here, and the chrome client injects HostJsScope into the page under the name
 * webInterface.
 */
@SuppressLint("JavascriptInterface")
public class MainWebActivity extends BaseActivity implements View.OnClickListener {

    private WebView web;
    private PercentRelativeLayout about_titlebar;
    private RelativeLayout about_back;
    private TextView top;
    private ProgressBar web_progress;
    private RelativeLayout web_share_rl;
    /**
     * Kept in a field so onActivityResult can reach the file callbacks that onShowFileChooser
     * leaves pending.
     */
    private WebChromeClient webChromeClient;

    /**
     * Starts as the Intent's title extra and is replaced by each page title the chrome client
     * reports. The share actions and the topic request read whichever value is current.
     */
    private String title;
    private String url;
    /**
     * Stays empty until setTitlePic is called, and is used as the share image.
     */
    private String titlePicUrl = "";
    private boolean isShowTitle;
    private DialogHelper dialogHelper;

    /**
     * Created on first use by insertAssist or queryAssist, then reused.
     */
    private AssistBeanDao dao;

    /**
     * Each share outcome shows a short toast made of the platform name plus a result message.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(MainWebActivity.this, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MainWebActivity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(MainWebActivity.this, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainweb);

        about_titlebar = (PercentRelativeLayout) findViewById(R.id.about_titlebar);
        dialogHelper = new DialogHelper(this);
        web = (WebView) findViewById(R.id.studyresstore_web);
        // Removes, before any page loads, the interface names that some system WebView versions
        // register on their own.
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        top = (TextView) findViewById(R.id.web_title_top);
        web_progress = (ProgressBar) findViewById(R.id.web_progress);
        // The title bar is shown unless the Intent explicitly passes false.
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        // If a moduletype extra is given, the matching notification row's count is set to zero off
        // the main thread. unique() gives at most one row, and when there is none nothing is
        // written.
        final String moduletype = getIntent().getStringExtra("moduletype");
        if(!StringUtils.isEmpty(moduletype)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NotificationBeanDao dao = DaoManager.getInstance().getDaoSession(MainWebActivity.this).getNotificationBeanDao();
                    NotificationBean bean = dao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq(moduletype)).unique();
                    if(bean == null) return;
                    bean.setCount(0);
                    dao.update(bean);
                }
            }).start();
        }

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The WebView stores no passwords and uses no application cache.
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(false);

        // The Intent title is shown until the page reports its own title through onReceivedTitle.
        top.setText(title);
        if (!isShowTitle) {
            about_titlebar.setVisibility(View.GONE);
        }

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // 返回false，意味着请求过程里，不管有多少次的跳转请求（即新的请求地址），均交给webView自己处理。
            }

            // On any certificate error the load is cancelled instead of continuing.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });
        // The client is both installed and stored, so onActivityResult can later answer its
        // chooser callbacks.
        web.setWebChromeClient(webChromeClient = new WebChromeClient(this, "webInterface", HostJsScope.class));
        about_back = (RelativeLayout) findViewById(R.id.about_back);
        web_share_rl = (RelativeLayout) findViewById(R.id.web_share_rl);

        about_back.setOnClickListener(this);
        web_share_rl.setOnClickListener(this);

        // Loaded only after the settings and both clients are in place, so the first navigation
        // already uses them.
        web.loadUrl(url);
    }

    public static String javascript = "javascript:";

    /**
     * Runs script by loading a javascript: URL, so the argument must be a complete expression. For
     * example, doJavascript("f(1)") loads "javascript:f(1)".
     */
    public void doJavascript(String code){
        web.loadUrl(javascript + code);
    }

    public static String jsString(String value) {
        return JSONObject.quote(value == null ? "" : value).replace("%", "\\u0025");
    }

    class JavaScriptInterface{

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void setTitlePic(String url) {
            titlePicUrl = url;
        }

        @JavascriptInterface
        public void startVideo(){
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
            startActivityForResult(intent, RECORD_VIDEO);
        }

        @JavascriptInterface
        public void insertAssist(String messageId, String userId, String messageGroupId, String messageTime, String messageType, String messageContent){
            if(dao == null){
                dao = DaoManager.getInstance().getDaoSession(MainWebActivity.this).getAssistBeanDao();
            }
            AssistBean assistBean = new AssistBean();
            assistBean.setMessageId(messageId);
            assistBean.setUserId(userId);
            assistBean.setMessageGroupId(messageGroupId);
            assistBean.setMessageTime(messageTime);
            assistBean.setMessageType(messageType);
            assistBean.setMessageContent(messageContent);
            dao.insertOrReplace(assistBean);
        }

        @JavascriptInterface
        public void queryAssist(String messageGroupId, int offset, int limit){
            if(dao == null){
                dao = DaoManager.getInstance().getDaoSession(MainWebActivity.this).getAssistBeanDao();
            }
            List<AssistBean> list = dao.queryBuilder().offset(offset).limit(limit).where(AssistBeanDao.Properties.MessageGroupId.eq(messageGroupId)).build().list();
            Gson gson = new Gson();
            String newlistjson = gson.toJson(list);
            doJavascript("fun_returnAssist(" + jsString(newlistjson) + ")");
        }

        @JavascriptInterface
        public void startAudio(){
            Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            startActivityForResult(intent, RECORD_AUDIO);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_back:
                if (web.canGoBack()) {
                    web.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                break;
            case R.id.web_share_rl:
                showPopupWindowShare();
                break;
        }
    }

    /**
     * Builds a new bottom popup on each call. The true argument makes it focusable, so it takes
     * input while it is open.
     */
    private void showPopupWindowShare() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_share, null);
        LinearLayout wechat_ll = (LinearLayout) contentView.findViewById(R.id.wechat_ll);
        LinearLayout wxcircle_ll = (LinearLayout) contentView.findViewById(R.id.wxcircle_ll);
        LinearLayout topiccommunity_ll = (LinearLayout) contentView.findViewById(R.id.topiccommunity_ll);


        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //实例化一个PopupWindow
        final PopupWindow popupWindow = new PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.sharepopwindow_anim_style);

        // One listener serves all three items and tells them apart by view id.
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.wxcircle_ll: {
                        // Shares the current page URL, using the title as both text and heading
                        // and titlePicUrl as the image. Results are reported through
                        // umShareListener.
                        new ShareAction(MainWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withText(title).withTitle(title).withTargetUrl(web.getUrl()).withMedia(new
                                UMImage(MainWebActivity.this, titlePicUrl)).share();
                        popupWindow.dismiss();
                        break;
                    }
                    case R.id.wechat_ll: {
                        new ShareAction(MainWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withText(title).withTitle(title).withTargetUrl(web.getUrl()).withMedia(new
                                UMImage(MainWebActivity.this, titlePicUrl)).share();
                        popupWindow.dismiss();
                        break;
                    }
                    // The topic share needs a logged-in user. Without one, the method returns
                    // before dismissing, so the popup stays open behind the dialog.
                    case R.id.topiccommunity_ll: {
                        //判断是否登陆
                        if(TwoLearnApplication.getInstance().getUserBean() == null) {
                            // The first listener opens LoginActivity and finishes this activity.
                            // The second only closes the dialog.
                            dialogHelper.showRemoveConfirm("登陆后才能使用该功能","知道了","去登陆", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    dialogHelper.dismissProgressDialog();
                                    Intent intent = new Intent();
                                    intent.setClass(MainWebActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    dialogHelper.dismissProgressDialog();

                                }
                            });

                            return;
                        }

                        // The dialog collects the user's text and hands it to shareTopicCommunity.
                        // That method reads the user id, which is why it runs only after the login
                        // check above.
                        dialogHelper.showTopicShare(new contentCallback() {
                            @Override
                            public void responseContent(String content) {
                                shareTopicCommunity(content);
                            }
                        });
                        popupWindow.dismiss();
                        break;
                    }
                }
            }
        };
        wechat_ll.setOnClickListener(onclick);
        wxcircle_ll.setOnClickListener(onclick);
        topiccommunity_ll.setOnClickListener(onclick);


        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KLog.i("mengdd", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        //要为popupWindow设置一个背景才有效
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));


        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the current URL, the title, the user id and the entered text to the topic-share
     * endpoint, with a progress toast shown meanwhile.
     */
    private void shareTopicCommunity(String content) {
        showProgressToast("分享中...", R.color.main_tab_selected_color);

        JSONObject json = new JSONObject();
        try {
            json.put("token", TwoLearnConstant.TOKEN);
            json.put("shareurl", web.getUrl());
            json.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
            json.put("sharetitle", title);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.TOPIC_SHARE, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d("response", "response:" + response.toString());
                        cancelProgressToast();
                        // Success needs code 200 and a non-null returnValue. A missing code counts
                        // as -1. Any other reply just removes the progress toast with no message.
                        if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {//分享成功
                            dialogHelper.toast("分享话题社区成功", Toast.LENGTH_SHORT);
                            dialogHelper.dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors, including timeouts, are all reported as a network problem.
                cancelProgressToast();
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
            }
        });
        //设置是否缓存
        request.setShouldCache(false);
        // Sent asynchronously, so both listeners run later, after this method has returned.
        EduVolleyManager.getInstance().addToRequestQueue(request);
    }


    /**
     * These differ from REQUEST_FILE_PICKER (1). onActivityResult sends every other request code
     * to the share library.
     */
    public static final int RECORD_VIDEO = 2;
    public static final int RECORD_AUDIO = 3;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KLog.e("canGoBack", "canGoBack:" + web.canGoBack());
        // The hardware back key navigates WebView history while there is any. Otherwise it falls
        // through to the default handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When the chooser is cancelled or returns no Intent, result stays null and null is
        // delivered to the page.
        if (requestCode == WebChromeClient.REQUEST_FILE_PICKER) {
            Uri result = null;
            if (resultCode == RESULT_OK && intent != null) {
                result = intent.getData();
            }
            if (webChromeClient.mFilePathCallbacks != null) {
                // onShowFileChooser waits for a value on this callback
                webChromeClient.mFilePathCallbacks.onReceiveValue(result != null ? new Uri[]{result} : null);
            }
            if (webChromeClient.mFilePathCallback != null) {
                if (result != null) {
                    // The single-Uri callback gets a file URI built from the path that
                    // MediaUtility resolves, rather than the content URI.
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    result = Uri.fromFile(new File(path));
                    webChromeClient.mFilePathCallback.onReceiveValue(result);
                } else {
                    webChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }
            // Both callbacks are cleared after being answered, so a later chooser starts with only
            // its own callback pending.
            webChromeClient.mFilePathCallback = null;
            webChromeClient.mFilePathCallbacks = null;
        }else if (requestCode == RECORD_VIDEO) {
            try {
                AssetFileDescriptor assetFileDescriptor = getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                InputStream inputStream = assetFileDescriptor.createInputStream();

                File dirfile = new File(Environment.getExternalStorageDirectory(), "recordvideo.mp4");//自定义文件路径
                FileOutputStream fileOutputStream = new FileOutputStream(dirfile);

                doJavascript("fun_setVideoUrl("+jsString(dirfile.getAbsolutePath())+")");

                byte[] buffer = new byte[1024];//缓冲区
                int len = 0;
                while ((len = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                }
                inputStream.close();
                fileOutputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RECORD_AUDIO) {
            // A cancelled recorder returns no data and is ignored.
            if (intent == null || intent.getData() == null) {
                return;
            }
            try {
                Uri uri = intent.getData();
                // Takes the first row's DATA column as the file path and passes it to
                // fun_setAudioUrl. Any failure here is rethrown as a RuntimeException.
                Cursor actualimagecursor = getContentResolver().query(uri, null, null, null, null);
                actualimagecursor.moveToFirst();
                doJavascript("fun_setAudioUrl("+jsString(actualimagecursor.getString(actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)))+")");
                actualimagecursor.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            // Every other request code goes to the share library, which needs it to finish
            // platform sign-in and share flows.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * For a content URI, takes the DATA path from the first row. A path not starting with /mnt
     * gets "/mnt/" in front, e.g. "storage/emulated/0/a.mp4" becomes
     * "/mnt/storage/emulated/0/a.mp4". That file is deleted if it exists.
     */
    private void deleteDefaultFile(Uri uri) {

        String fileName = null;
        if (uri != null) {

            KLog.d("Scheme", uri.getScheme().toString());
            if (uri.getScheme().toString().equals("content")) {
                Cursor cursor = this.getContentResolver().query(uri, null,
                        null, null, null);
                if (cursor.moveToNext()) {
                    //部分手机返回的是/mnt/sdcard/上面，而其他手机一般返回的是storage/emulated/
                    //统一返回/mnt/结构，方便删除文件。
                    fileName = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    int _id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    if (!fileName.startsWith("/mnt")) {
                        fileName = "/mnt/" + fileName;
                    }
                    KLog.d("fileName", fileName);

                }
            }

        }

        File fdelete = new File(fileName);
        if (fdelete.exists()) {
            fdelete.delete();
            KLog.d("delete", "删除成功");
        }

    }


    /**
     * Adds progress, title and file-chooser handling on top of InjectedChromeClient, which injects
     * the given class into the page under the given name.
     */
    public class WebChromeClient extends InjectedChromeClient {
        Activity mContext;

        /**
         * Pending chooser answers: one takes a single Uri, the other an array. onActivityResult
         * answers whichever is set, then clears both.
         */
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;

        // Constant to identify the requests
        public static final int REQUEST_FILE_PICKER = 1;

        /**
         * The activity is kept so the chooser can be started for a result that returns to
         * onActivityResult.
         */
        public WebChromeClient(Activity activity, String injectedName, Class injectedCls) {
            super(injectedName, injectedCls);
            mContext = activity;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Passed straight to the parent so the injected bridge keeps its own dialog handling.
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {

            // JS调用（包括一些异常情况）一般都会走到该方法
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Reads the title again on every progress step, so the title bar and share title
            // follow the page even before a title callback arrives.
            onReceivedTitle(view, view.getTitle());
            // At 100 the bar is hidden. Any lower value shows it again if hidden and sets its
            // value, so each new navigation brings it back.
            if (newProgress == 100) {
                web_progress.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (web_progress.getVisibility() == View.GONE) {
                    web_progress.setVisibility(View.VISIBLE);
                }
                KLog.e("newProgress", "newProgress:" + newProgress);
                web_progress.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Writes to the activity's title field rather than the parameter, so later shares and
            // the topic request use the page title.
            MainWebActivity.this.title = title;
            top.setText(title);
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser (
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback stays pending until onActivityResult answers it. Returning true tells
            // the WebView this app will deliver the result. The chooser accepts any openable type.
            mFilePathCallbacks = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
            return true;
        }

    }
    /**
     * showTopicShare uses this to hand back the text the user entered for a topic share.
     */
    public interface contentCallback{
        public void responseContent(String content);
    }
}
