/*
 * Bridges a WebView's browser-side requests to the hosting Activity: page microphone requests,
 * JavaScript alerts, fullscreen video views and HTML file inputs. For file inputs, the WebView's
 * callback is stored first, either the single-Uri one from openFileChooser or the Uri-array one
 * from onShowFileChooser. Then chooseFile picks a dialog, picker or capture intent from the accept
 * type, and chooseFileFromWay starts it with a request code. Results come back through
 * webViewCallBack, which routes them by request code to chooseBelow or chooseAbove to answer the
 * stored callback. The isDialogClick flag, shared by the dialogs, the picks and the result
 * handler, decides whether cancelling a dialog must answer the page with null.
 */
package com.eltelix.partybuildingredcloud.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltelix.otherlibrary.R;
import com.eltelix.otherlibrary.base.BusinessLogicProcessingBase;
import com.eltelix.otherlibrary.common.util.LogUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class MyWebChromeClient extends WebChromeClient {

    /**
     * One shared match-parent layout, used both for the video view inside its holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private boolean isMatisse = false;
    /**
     * Request code for the document pickers; the result handlers treat it like 17 and read a
     * single Uri from the returned Intent.
     */
    private static final int FILE_SELECT_CODEB = 8;
    /**
     * Callback from the openFileChooser overloads; it takes one Uri, and webViewCallBack checks it
     * before the array callback.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Callback from onShowFileChooser; it takes an array of Uris, or null when nothing was picked.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Black holder added to the decor view while a custom view is shown, null otherwise.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Kept so hideCustomView can tell the WebView its custom view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * These limits are static, so setVideoMaxSize and setVideoMaxDuration affect every instance;
     * while both flags are false, no limit extra is put on the capture intent.
     */
    private static boolean isVideoSizeLimit = false;
    private static boolean isVideoDurationLimit = false;
    private static int videoSize = 10;//录制视频的最大大小(MB)
    private static int videoDuration = 30;//录制视频的最长时间

    private Activity mActivity;
    private WebView mWebView;

    /**
     * Non-null exactly while a fullscreen custom view is shown; showCustomView and hideCustomView
     * use it as their guard.
     */
    private View customView;

    /**
     * Deferred re-check set by permissionReq when a permission is missing; running it after the
     * system permission dialog has answered calls Granted or Denied.
     */
    public Runnable permissionCall;

    private int REQUEST_CODE = 1234;

    private final int ReqCode = 123;

    /**
     * Outcome of the last permissionCall re-check.
     */
    private boolean HasPermission;

    /**
     * On API 23 and up, Granted runs at once when every listed permission is already held;
     * otherwise the system is asked and the outcome is left to permissionCall. Below API 23
     * permissions are granted at install time, so Granted runs immediately.
     */
    private UsesPermission permissionReq = new UsesPermission() {
        @Override
        public void Request(String[] WhatPermsions, Runnable Granted, Runnable Denied) {

            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M) {
                boolean flag=true;
                for(String i:WhatPermsions)
                {
                    if(mActivity.checkSelfPermission(i)!=PackageManager.PERMISSION_GRANTED)
                    {
                        flag=false;
                    }
                }

                if (flag) {
                    Granted.run();
                } else {

                    // Nothing is decided here: Granted or Denied runs only when permissionCall is
                    // run, and it re-checks each permission, so one refusal among several counts
                    // as denied.
                    permissionCall = () -> {
                        HasPermission = true;
                        for (String p : WhatPermsions) {
                            if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                                HasPermission = false;
                            }
                        }
                        if (HasPermission) {
                            Granted.run();
                        } else {
                            Denied.run();
                        }
                    };
                    mActivity.requestPermissions(WhatPermsions,ReqCode);
                }
            } else {
                Granted.run();
            }
        }
    };

    public MyWebChromeClient(Activity activity,WebView webView) {
        mActivity=activity;
        mWebView=webView;
    }

    public ValueCallback<Uri> getmUploadCallbackBelow() {
        return mUploadCallbackBelow;
    }

    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }

    //处理js中对麦克风的使用
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] resources = request.getResources();

            // Only audio capture maps to an Android permission, and a request without it is
            // denied. Example: resources VIDEO_CAPTURE and AUDIO_CAPTURE map to RECORD_AUDIO, and
            // once that is held grant(resources) grants both.
            String permission = "";
            for (String res : resources) {
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(res)) {
                    permission = Manifest.permission.RECORD_AUDIO;
                }
            }
            if (permission.length() == 0) {
                request.deny();
                return;
            }

            // The page's request stays pending until permissionReq runs one of these two, which
            // may be deferred to permissionCall.
            permissionReq.Request(new String[]{permission},
                    () -> request.grant(resources),
                    request::deny);
        }
    }

    //加载进度时的view（自定义进度view）
    @Nullable
    @Override
    public View getVideoLoadingProgressView() {
        // An empty full-size frame, so nothing visible is drawn while a video loads.
        FrameLayout frameLayout = new FrameLayout(mActivity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        hideCustomView(mWebView);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Passes the page's current title to onReceivedTitle on every progress update; here that
        // only calls the default implementation.
        onReceivedTitle(view, view.getTitle());
    }

    //获取标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

        // The alert is shown as a non-cancelable native dialog, so the page's script waits until
        // result.confirm() runs from the button; returning true tells the WebView the alert is
        // handled.
        new AlertDialog.Builder(mActivity).setTitle("").setMessage(message).setPositiveButton("确定",
                new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                result.confirm();// 处理confirm事件
            }
        }).setCancelable(false).show();

        return true;
    }

    private void openFileChooser(ValueCallback<Uri> uploadMsg) {
        Log.e("WangJ", "运行方法 openFileChooser-1");
        mUploadCallbackBelow = uploadMsg;
        chooseFile("*/*", mActivity);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        Log.e("WangJ", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
        mUploadCallbackBelow = uploadMsg;
        chooseFile(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType, mActivity);
    }

    /**
     * The capture hint is only logged; just the accept type is passed on.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        Log.e("WangJ", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + ";" + " capture: " + capture + ")");
        openFileChooser(uploadMsg, (TextUtils.isEmpty(acceptType) ? "*/*" : acceptType));
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        Log.e("WangJ", "运行方法 onShowFileChooser " + "赋值。。");
        mUploadCallbackAboveL = filePathCallback;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        StringBuilder acceptType = new StringBuilder();
        if (acceptTypes.length > 0) {
            for (String type : acceptTypes) {
                acceptType.append(type).append(';');
            }
        }

        String aType;
        if (acceptType.length() > 0) {
            String substrType = acceptType.toString();
            aType = substrType.substring(0, (substrType.length() - 1));
        } else {
            aType = "*/*";
        }

        chooseFile(aType, mActivity);
        // Returning true commits to answering filePathCallback later, from webViewCallBack or from
        // one of the empty-answer paths.
        return true;
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags only changes bits inside the FLAG_FULLSCREEN mask: 0 clears fullscreen and
        // shows the status bar, FLAG_FULLSCREEN sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mActivity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        mActivity.getWindow().getDecorView();

        // The decor view is cast to FrameLayout so the holder can be laid over the whole window,
        // above the WebView.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mActivity);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView(WebView mWebView) {
        // Returning early when nothing is shown also keeps customViewCallback, which is set
        // together with customView, from being used while null.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Black backdrop for fullscreen video; onTouchEvent returns true so touches the video view
     * leaves unhandled stop here instead of reaching the WebView underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @SuppressLint("CheckResult")
    private void chooseFile(String acceptType, Activity context) {
        if (acceptType.contains(";") || "mutiimagevideo/*".equals(acceptType)) {
            String[] items = new String[]{"选择本地图片或拍照", "录制视频", "从图库中选择视频"};
            AlertDialog dialogChooseVideoFile = new AlertDialog.Builder(context)
                    .setTitle("选择方式")
                    .setIcon(R.mipmap.ic_launcher)
                    .setItems(items, (dialog, which) -> {
                        // The item index is used as is: 0 picks images or takes a photo, 1 records
                        // video, 2 picks video from the gallery.
                        chooseFileFromWay(context, which);
                    })
                    .create();
            // Cancelling without picking answers each stored callback with null so the page is not
            // left waiting; after a pick the flag is only reset.
            dialogChooseVideoFile.setOnCancelListener(dialog -> {
                if (!isDialogClick) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    if (mUploadCallbackBelow != null) {
                        mUploadCallbackBelow.onReceiveValue(null);
                    }
                } else {
                    isDialogClick = false;
                }
            });
            dialogChooseVideoFile.show();
        } else if ("mutiimage/*".equals(acceptType) || acceptType.contains("image")) {
            // Image types skip the dialog and open way 0 directly.
            chooseFileFromWay(context, 0);
        } else if ("mutivideo/*".equals(acceptType) || acceptType.contains("video")) {

            PackageManager packageManager = mActivity.getPackageManager();

            // Recording needs a camera; with neither a back nor a front camera the page gets no
            // file.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {

                // The camera permission is requested before offering recording. A denial shows a
                // toast and answers the page with no file.
                RxPermissions.getInstance(mActivity).request(
                        Manifest.permission.CAMERA).subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            String[] items = new String[]{"录制视频", "从图库中选择视频"};
                            // Only two choices here, so the index is shifted by one to reach way 1
                            // (record) and way 2 (gallery video); cancelling follows the same rule
                            // as the other dialogs.
                            AlertDialog dialogChooseCameraVideoFile = new AlertDialog.Builder(context)
                                    .setTitle("选择方式")
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setItems(items, (dialogInterface, i) -> chooseFileFromWay(context, i + 1))
                                    .create();
                            dialogChooseCameraVideoFile.show();
                            dialogChooseCameraVideoFile.setOnCancelListener(dialogCancel -> {
                                Log.e("--test", "dialog cancel");
                                Log.e("--test", "isDialogClick " + isDialogClick);
                                if (!isDialogClick) {
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                    if (mUploadCallbackBelow != null) {
                                        mUploadCallbackBelow.onReceiveValue(null);
                                    }
                                } else {
                                    isDialogClick = false;
                                }
                            });
                        } else {
                            Toast.makeText(context, "请授予权限", Toast.LENGTH_SHORT).show();
                            answerEmptyFileResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed permission check is handled like a denial.
                        KLog.e("检测相机权限抛异常了：" + e.getMessage());
                        Toast.makeText(context, "获取权限失败", Toast.LENGTH_SHORT).show();
                        answerEmptyFileResult();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                Toast.makeText(context, "没有相机设备", Toast.LENGTH_SHORT).show();
                answerEmptyFileResult();
            }
        } else if ("imagewordpdf/*".equals(acceptType)) {
            // Picks PDF documents and allows several; the result returns under FILE_SELECT_CODEB.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.setFlags(4194304);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            try {
                mActivity.startActivityForResult(Intent.createChooser(intent, "选择文件"),
                        FILE_SELECT_CODEB);
            } catch (ActivityNotFoundException ex) {
                LogUtils.v("没有找到想要的文件");
            }

        } else if ("onlyfile/*".equals(acceptType)) {

            // Any openable file; the result returns under FILE_SELECT_CODEB.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            String[] mimetypes = {"*/*"};
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                mActivity.startActivityForResult(Intent.createChooser(intent, "选择文件"),
                        FILE_SELECT_CODEB);
            } catch (ActivityNotFoundException ex) {
                LogUtils.v("没有找到想要的文件");
            }

        } else {

            String[] items = new String[]{"选择本地图片或拍照", "录制视频", "从图库中选择视频"};
            AlertDialog dialogChooseAll = new AlertDialog.Builder(context)
                    .setTitle("选择方式")
                    .setIcon(R.mipmap.ic_launcher)
                    .setItems(items, (dialogChoose, which) -> {
                        chooseFileFromWay(context, which);
                    })
                    .create();
            dialogChooseAll.setOnCancelListener(dialog -> {
                if (!isDialogClick) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    if (mUploadCallbackBelow != null) {
                        mUploadCallbackBelow.onReceiveValue(null);
                    }
                } else {
                    isDialogClick = false;
                }
            });
            dialogChooseAll.show();
        }
    }

    /**
     * Set by chooseFileFromWay and cleared by webViewCallBack, answerEmptyFileResult and the
     * cancel listeners; while true, a cancel does not answer the page with null.
     */
    private boolean isDialogClick = false;

    /**
     * Finishes the page's file input with no file by answering whichever callbacks are stored with
     * null, and clears the pick flag.
     */
    private void answerEmptyFileResult() {
        isDialogClick = false;
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        if (mUploadCallbackBelow != null) {
            mUploadCallbackBelow.onReceiveValue(null);
        }
    }

    /**
     * Each way starts its source with the request code that chooseBelow and chooseAbove match: 0
     * calls selectImageVideo with 15, 1 records video under 17, 2 calls selectMutiVideo with 16,
     * and 3 starts the sound recorder under 18. Any other value starts nothing.
     */
    private void chooseFileFromWay(Activity context, int which) {
        isDialogClick = true;
        if (which == 0) {
            BusinessLogicProcessingBase.getSingleton().selectImageVideo(context,
                    15);
        }

        if (which == 1) {
            dispatchTakeVideoIntent(context);
        }

        if (which == 2) {
            BusinessLogicProcessingBase.getSingleton().selectMutiVideo(context,
                    16);
        }

        if (which == 3) {
            Intent soundIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            soundIntent.setType("audio/*");
            context.startActivityForResult(soundIntent, 18);
        }
    }

    /**
     * 启用录制视频的大小限制，同时关闭时长限制。
     */
    public static void setVideoMaxSize(int sizeLimit) {
        // The size is in megabytes; dispatchTakeVideoIntent multiplies it by 1024 * 1024, so the
        // default 10 becomes 10485760 bytes.
        MyWebChromeClient.videoSize = sizeLimit;
        MyWebChromeClient.isVideoSizeLimit = true;
        MyWebChromeClient.isVideoDurationLimit = false;
    }

    /**
     * 启用录制视频的时长限制，同时关闭大小限制。
     */
    public static void setVideoMaxDuration(int duration) {
        // Passed unchanged as EXTRA_DURATION_LIMIT, which capture apps read as seconds; the
        // default is 30.
        MyWebChromeClient.videoDuration = duration;
        MyWebChromeClient.isVideoDurationLimit = true;
        MyWebChromeClient.isVideoSizeLimit = false;
    }

    /**
     * 拍摄视频
     */
    private void dispatchTakeVideoIntent(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (isVideoSizeLimit) {
            takePictureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, videoSize * 1024 * 1024);
        }
        if (isVideoDurationLimit) {
            takePictureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoDuration);
        }
        // When no app can handle the capture intent, the page is answered with no file instead of
        // being left waiting.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(takePictureIntent, 17);
        } else {
            answerEmptyFileResult();
        }
    }

    /**
     * Handles results of the activities started here, keyed by request code. The single-Uri
     * callback is checked first, so when both callbacks are set chooseBelow handles the result;
     * with neither set, only a toast is shown.
     */
    public void webViewCallBack(int requestCode, int resultCode, Intent data) {
        isDialogClick = false;
        if (getmUploadCallbackBelow() != null) {
            chooseBelow(requestCode, resultCode, data);
        } else if (getmUploadCallbackAboveL() != null) {
            chooseAbove(requestCode, resultCode, data);
        } else {
            Toast.makeText(mActivity, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects Uris by request code and passes on only the first, or null when there are none.
     * Picker results (15, 16) are read only on RESULT_OK; for 17, 8 and 18 the Uri comes from
     * data.getData() whatever the result code, so a cancelled activity with no data yields null.
     * An unknown code also yields null.
     */
    private void chooseBelow(int requestCode, int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseBelow");
        List<Uri> result = new ArrayList<>();
        if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                result = Matisse.obtainResult(data);
            }
        } else if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                result = Matisse.obtainResult(data);
            }
        } else if (requestCode == 17 || requestCode == FILE_SELECT_CODEB) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    result.add(uri);
                }
            }
        } else if (requestCode == 18) {
            if (data != null) {
                Uri audioUri = data.getData();
                if (audioUri != null) {
                    result.add(audioUri);
                }
            }
        }

        if (result.isEmpty()) {
            mUploadCallbackBelow.onReceiveValue(null);
        } else {
            mUploadCallbackBelow.onReceiveValue(result.get(0));
        }
    }

    /**
     * Uses the same request-code rules as chooseBelow, but every Uri is copied into an array, so
     * three picked images give a three-element array.
     */
    private void chooseAbove(int requestCode, int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        List<Uri> result = new ArrayList<>();
        if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                result = Matisse.obtainResult(data);
            }
        } else if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                result = Matisse.obtainResult(data);
            }
        } else if (requestCode == 17 || requestCode == FILE_SELECT_CODEB) {
            if (data != null) {
                Uri audioUri = data.getData();
                if (audioUri != null) {
                    result.add(audioUri);
                }
            }
        } else if (requestCode == 18) {
            if (data != null) {
                Uri audioUri = data.getData();
                if (audioUri != null) {
                    result.add(audioUri);
                }
            }
        }

        if (result.isEmpty()) {
            mUploadCallbackAboveL.onReceiveValue(null);
        } else {
            Uri[] uris = new Uri[result.size()];
            for (int i = 0; i < result.size(); i++) {
                uris[i] = result.get(i);
            }
            mUploadCallbackAboveL.onReceiveValue(uris);
        }
    }

    /**
     * Contract for permission requests: granted runs when every listed permission is held, denied
     * otherwise; permissionReq implements it here.
     */
    public interface UsesPermission {
        void Request(String[] whatPermsions, Runnable granted, Runnable denied);
    }
}
