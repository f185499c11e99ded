/*
 * Serves as a single shared helper that a hosting activity or its web pages call for screen, web,
 * file, push and sharing actions. Most public methods forward to a worker method that does the
 * work. A download goes from downloadFile to either base64 decoding or an HTTP fetch. Fetched
 * bytes are written on a new thread by FileDownloadRun and writeResponseBodyToDisk, and saveFile
 * then posts the gallery entry, toast, dialog or document viewer to the UI thread. State shared by
 * every caller includes exitTime for the double-press exit, two lazily built Retrofit services,
 * and the handler and runnable that repeat the 30-second push-alias check until a device is found.
 */
package com.eltelix.otherlibrary.base;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.skateboard.zxinglib.CaptureActivity;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.eltelix.otherlibrary.R;
import com.eltelix.otherlibrary.common.constants.TwoLearnConstant;
import com.eltelix.otherlibrary.common.Common;
import com.eltelix.otherlibrary.common.interfaces.ApiService;
import com.eltelix.otherlibrary.common.jpush.ExampleUtil;
import com.eltelix.otherlibrary.common.jpush.TagAliasOperatorHelper;
import com.eltelix.otherlibrary.common.util.AppUtils;
import com.eltelix.otherlibrary.common.util.Base64Util;
import com.eltelix.otherlibrary.common.util.CommonUtils;
import com.eltelix.otherlibrary.common.util.DeviceInfoUtils;
import com.eltelix.otherlibrary.common.util.FileUtils;
import com.eltelix.otherlibrary.common.util.LogUtils;
import com.eltelix.otherlibrary.common.util.SharedPreferencesUtil;
import com.eltelix.otherlibrary.common.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.observers.DisposableObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Only one instance exists, so its fields are shared by every activity that calls it.
 */
public class BusinessLogicProcessingBase {
    private static final String TAG = "BusinessLogicProcessingBase";

    /**
     * Time in milliseconds of the last "press again" prompt. Starting at 0 means the first exit
     * call always prompts, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    /**
     * Built on the first HTTP download from that call's base URL and reused afterwards, so a later
     * call with a different base URL still uses the first one.
     */
    private ApiService mApiService;
    /**
     * Built on the first setAlias call by initJpushApiService.
     */
    private ApiService mJpushApiService;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that first calls
     * getSingleton, so the delayed alias checks run on that thread.
     */
    Handler handler = new Handler();
    /**
     * The most recently scheduled MyRunable. Each startSetAlias call replaces it, and
     * removeCallbacks uses it to drop a pending check.
     */
    Runnable runnable;

    /**
     * The constructor is private, so the only way to get an instance is getSingleton.
     */
    private BusinessLogicProcessingBase() {
    }

    /**
     * Returns the instance held by Holder. The JVM creates it when Holder is first loaded, which
     * happens on the first call here, and class initialization makes that creation thread-safe.
     */
    public static BusinessLogicProcessingBase getSingleton() {
        return Holder.singleton;
    }

    /**
     * Holder is loaded only when getSingleton first reads it, which delays creation of the
     * singleton and of its Handler until then.
     */
    private static class Holder {
        private static BusinessLogicProcessingBase singleton = new BusinessLogicProcessingBase();
    }

    /**
     * @function 关闭当前activity
     */
    public void finish(Activity activity) {
        activity.finish();
    }

    /**
     * @function 退出程序
     */
    public void exitApp(Activity activity) {
        // The app closes only when this is called twice within two seconds. See exit.
        exit(activity);
    }

    /**
     * @function 关闭当前activity
     */
    public void goBack(Activity activity) {
        activity.finish();
    }

    /**
     * @function 监听手机返回键
     */
    public void onBack(final WebView webView, Activity activity) {
        Log.d("android back", "onBack");
        // Posting to the WebView moves the history check and goBack onto the UI thread, so onBack
        // can be called from a non-UI thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // While history exists, the WebView steps back one page. At the first page, the
                // activity's own back handling runs.
                if (webView.canGoBack()) {
                    //判断条件为当加载了多个页面时，当后退时当退回到最初的页面时，执行activity的返回键逻辑，否则回退网页操作
                    webView.goBack();
                } else {
                    // 如果不是web首页,则按返回键直接关闭当前的Activity,自己的页面逻辑控制子类自行处理
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * @function 打开摄像头扫描二维码
     */
    public void capture(Activity activity) {
        // The feature check covers devices that have only a front camera.
        PackageManager pm = activity.getPackageManager();
        // Scanning proceeds when the device reports a camera, rear or front.
        boolean hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);

        // With no camera the method only logs, and no activity is started.
        if (hasCamera) {
            // RxPermissions emits true once the camera permission is granted. A denial or an error
            // is only logged, so the caller gets no callback in those cases.
            RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA).subscribeWith(new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean value) {
                    if (value) {
                        KLog.e("有打开相机权限，开始扫描...");
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        // The scan result comes back to the activity's onActivityResult with
                        // request code 1001, so that handler must test for this same number.
                        activity.startActivityForResult(intent, 1001);
                    } else {
                        KLog.e("没有打开相机权限，弹出对话框...");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KLog.e("检测相机权限抛异常了：" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            KLog.e("没有相机设备");
        }
    }

    /**
     * @function 获取扫描二维码返回结果
     */
    public void capture123(String data, Activity activity) {
        // Shows the received scan text in a short toast, labelled as a device id.
        KLog.d("-------------result=" + data);
        Toast.makeText(activity, "设备id： " + data, Toast.LENGTH_SHORT).show();
    }

    /**
     * @function 获取设备码
     */
    public String getDeviceId(Activity activity) {
        return DeviceInfoUtils.getDeviceId(activity);
    }

    /**
     * @function 获取应用版本号
     */
    public String getVersionName(Activity activity) {
        return AppUtils.getVersionName(activity);
    }

    /**
     * @function 打开新的网页
     * @param url 打开url
     * @param webView 隐藏自身
     * @param loResultWebView 显示并加载url
     */
    public void openUrl(String url, WebView webView, WebView loResultWebView) {
        // Hides the calling WebView and loads url into the second one. See openExternalUrl.
        openExternalUrl(url, webView, loResultWebView);
    }

    /**
     * @function 带标题栏的web
     */
    public void openBarUrl(String url, String title, Activity activity, Class cls) {
        // Starts cls with the url and title extras. See openOtherUrl.
        openOtherUrl(url, title, activity, cls);
    }

    /**
     * @function 打开H5系统浏览器
     */
    public void browerOpenUrl(String url, Activity activity) {
        openBrowerUrl(url, activity);
    }

    /**
     * @function 判断是否有网络
     */
    public String isNetWorkConnected(Activity activity) {
        // Returns string codes rather than a boolean: "1" when connected and "-1" when not.
        if (CommonUtils.isNetWorkConnected(activity)) {
            return "1";
        } else {
            return "-1";
        }
    }

    /**
     * @function 下载文件
     */
    public void downloadFile(String url, String fileName, String mQrcodePath, String mFileName, int OPEN_URL_REQUEST_CODE, Activity activity, String BASE_LOG_HTTPU) {
        Log.e(TAG, "url = " + url);
        Log.e(TAG, "fileName = " + fileName);
        // An empty url ends the call without any download or message.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The mFileName argument is replaced here before use, and the result begins with "/"
        // because it is appended straight to mQrcodePath. With no fileName and no "/" in the url,
        // the caller's mFileName is kept as passed.
        if (TextUtils.isEmpty(fileName)) {
            int i = url.lastIndexOf("/");
            if (i != -1) {
                mFileName = url.substring(i) + ".png";
            }
        } else {
            // A fileName of "report.pdf" becomes "/report.pdf".
            mFileName = "/" + fileName;
        }
        //如果下载地址超过1024尝试使用base64存储到本地来解析
        if (url.length() > 1024) {
            // This path decodes and writes synchronously on the caller's thread, while the URL
            // path below works asynchronously.
            base64ToFile(url, mQrcodePath, mFileName, OPEN_URL_REQUEST_CODE, activity);
        } else {
            //通过链接访问的方式下载文件
            downloadFileByUrl(url, mQrcodePath, mFileName, OPEN_URL_REQUEST_CODE, activity, BASE_LOG_HTTPU);
        }
    }

    /**
     * @function 打开带标题栏的网页
     */
    public void redGuiyang(String url, String title, Activity activity, Class cls) {
        Log.e("-Test", "----------------------11");
        // Opens cls with the url and title extras, exactly as openBarUrl does.
        openOtherUrl(url, title, activity, cls);
    }

    /**
     * @function 远程培训
     */
    public void distanceLearning(String url, String title, Activity activity, Class cls) {
        // Starts cls with the url and an empty title extra.
        openOtherUrl(url, "", activity, cls);
    }

    /**
     * @function 调用政务服务APP
     */
    public void zms(Activity activity) {
        openZms(activity);
    }


    /**
     * @function 调用人才APP
     */
    public void zrc(Activity activity) {
        openZrc(activity);
    }

    /**
     * @function 清空缓存
     */
    public void clearCacheData(WebView webView, Activity activity) {
        // Clears WebView databases, history, form data, the app cache directory and cookies on the
        // UI thread. See clearData.
        clearData(webView, activity);
    }

    /**
     * @function 拨打电话
     */
    public void callNumber(String number, Activity activity) {
        // Opens the dialer with the number filled in; see callNumbers.
        callNumbers(number, activity);
    }

    /**
     * @function 绑定devicesId
     */
    public void setAliass(String userId, Activity activity) {
        // Stores the user id and starts the push alias binding and its retry loop. See setAlias.
        setAlias(userId, activity);
    }

    public void deleteAliass() {

    }

    public String getUserInfo() {
        return null;
    }

    /**
     * @function 切换横竖屏
     */
    public void screenToggle(final int flag, final Activity activity) {
        // Orientation and system UI flags are changed on the UI thread, so a call from a
        // background thread is marshalled here first.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleScreen(flag, activity);
            }
        });
    }

    /**
     * @function 测试推送，弹出提示
     */
    public void testJpush(Activity activity) {
        Log.e("MainActivity", "-----------testJpush----------------");
        // The toast is posted to the UI thread because this method may be reached from a
        // background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @function 分享内容到微信
     */
    public String shareContentToWx(String shareTitle, String shareContent, int shareSceneIndex, int shareTypeIndex, String shareUrl, IWXAPI iwxapi, Activity activity) {
        Log.e("shareContentToWx", "---------------------content=" + shareTitle + ", description=" + shareContent + ", where=" + shareSceneIndex + ", shareType=" + shareTypeIndex + ", url=" + shareUrl);
        // Maps the result to strings: "0" when the request was sent and "1" otherwise. For
        // example, a blank shareUrl with shareTypeIndex 1 gives "1".
        if (shareToWx(shareTitle, shareContent, shareSceneIndex, shareTypeIndex, shareUrl, iwxapi, activity)) {
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * 调用Matisse选择图片
     */
    public void selectImageVideo(Activity activity, int requestCode) {
        // Picks up to 9 images, with a camera option whose FileProvider authority is the package
        // name plus ".fileprovider". That authority has to be declared by the app. Results arrive
        // in onActivityResult under requestCode.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"))
                .capture(true)
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * @function 调用Matisse选择多个视频
     */
    public void selectMutiVideo(Activity activity, int requestCode) {
        // Same limits as selectImageVideo, but only videos are offered.
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"))
                .capture(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * @function 调用Matisse选择图片、视频
     */
    public void selectMutiImageVideo(Activity activity, int requestCode) {
        // Offers all media types, up to 9 items, in portrait. Unlike the two methods above, it
        // does not call capture(true).
        Matisse.from(activity)
                .choose(MimeType.ofAll(), false)
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "PhotoPicker"))
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * Example: a prompt at t=10000 sets exitTime. A second call at 11500 differs by 1500, which is
     * at most 2000, so the app exits. A call at 12500 instead prompts again and resets exitTime.
     */
    private void exit(Activity activity) {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(activity.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            activity.finish();
            // System.exit(0) ends the whole process, not just this activity, so any other open
            // activities go with it.
            System.exit(0);
        }
    }

    private void openExternalUrl(final String url, final WebView webView, final WebView loResultWebView) {
        // An empty url leaves both WebViews as they are.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The visibility swap and the load run together on the WebView's thread, so the second
        // view is already visible when it starts loading.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.INVISIBLE);
                loResultWebView.setVisibility(View.VISIBLE);
                loResultWebView.loadUrl(url);
            }
        });
    }

    /**
     * The extras are stored under the keys "url" and "title", so the started activity has to read
     * those exact keys.
     */
    private void openOtherUrl(String url, String title, Activity activity, Class cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    private void openBrowerUrl(String url, Activity activity) {
        // An empty url starts no activity. Any other string is parsed and handed to whatever app
        // handles ACTION_VIEW for it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * @function 解析base64存储到文件
     */
    public void base64ToFile(String url, String mQrcodePath, String mFileName, int OPEN_URL_REQUEST_CODE, Activity activity) {
        // Decodes url as base64 into mQrcodePath + mFileName, then calls saveFile only if
        // generateFile reports success.
        File parentFile = new File(mQrcodePath);
        LogUtils.d("writeResponseBodyToDisk() file=" + parentFile.getPath());
        // The directory is created before the containment check, because a canonical path is
        // worked out from the folder.
        if (!parentFile.exists())
            parentFile.mkdirs();
        // Plain concatenation, so mFileName must begin with a separator; downloadFile ensures it
        // does.
        String filePath = mQrcodePath + mFileName;
        File resultFile = new File(filePath);
        try {
            // Rejects names that resolve outside the folder after canonicalization, such as
            // "/../x.png", and then writes nothing.
            if (!isInsideFolder(parentFile, resultFile)) {
                LogUtils.e("base64ToFile() file outside folder: " + filePath);
                return;
            }
            //把 Base 64 字符串转成文件形式
            boolean b = Base64Util.generateFile(url, filePath);
            LogUtils.e("---------------b=" + b);
            //保存文件并提示
            if (b) {
                saveFile(filePath, resultFile, mFileName, OPEN_URL_REQUEST_CODE, activity);
            }
        } catch (Exception e) {
            // Every exception, including one from the canonical path lookup, is printed and
            // swallowed, so the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * @function 保存文件
     */
    public void saveFile(String filePath, File resultFile, String mFileName, int OPEN_URL_REQUEST_CODE, Activity activity) {
        // Posted to the UI thread because writeResponseBodyToDisk calls this from the
        // FileDownloadRun thread, and toasts and dialogs need the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Image files are added to the gallery and confirmed with a toast. Other files get
                // a toast with the path and a directory dialog.
                if (FileUtils.isImage(mFileName)) {
                    try {
                        ContentValues values = new ContentValues();
                        // Every image is recorded with MIME type image/jpeg, whatever its
                        // extension.
                        values.put(MediaStore.Images.Media.DATA, resultFile.getAbsolutePath());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(resultFile.getPath()))));//通知媒体库扫描该文件，使其出现在相册中
                    Toast.makeText(activity, "保存到相册成功！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "下载成功，文件路径：" + filePath, Toast.LENGTH_LONG).show();
                    // The dialog's button starts a document picker whose result returns under
                    // OPEN_URL_REQUEST_CODE.
                    showDirDialog(filePath, OPEN_URL_REQUEST_CODE, activity);
                }
                // This test runs after the branch above, not instead of it, so a document first
                // gets the directory dialog and then an attempt to open it.
                if (FileUtils.isWordOrPdf(mFileName)) {
                    doOpenWord(resultFile, filePath, activity);
                }
            }
        });
    }

    /**
     * @function 根据下载地址下载文件
     */
    public void downloadFileByUrl(String url, final String mQrcodePath, final String mFileName, final int OPEN_URL_REQUEST_CODE, final Activity activity, String urlBase) {
        try {
            // The service is created only once, from this first call's urlBase.
            if (mApiService == null) {
                initApiService(mQrcodePath, mFileName, OPEN_URL_REQUEST_CODE, urlBase);
            }
            // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main
            // thread, so the streaming to disk is moved to its own thread.
            mApiService.downloadQrcode(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "server contacted and has file");
                        // Each successful response gets a new thread running FileDownloadRun.
                        Thread thread = new Thread(new FileDownloadRun(response, mQrcodePath, mFileName, OPEN_URL_REQUEST_CODE, activity));
                        thread.start();
                    } else {
                        // A response outside the 2xx range is only logged; nothing is written and
                        // no toast appears.
                        Log.d(TAG, "server contact failed");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is only logged.
                    Log.e(TAG, "error");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No converter is added, so the endpoints return raw ResponseBody. Retrofit rejects a base URL
     * that does not end in "/".
     */
    private void initApiService(String mQrcodePath, String mFileName, int OPEN_URL_REQUEST_CODE, String urlBase) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(urlBase)
                .build();
        mApiService = retrofit.create(ApiService.class);
    }


    /**
     * @function 根据网络地址下载文件写入本地
     */
    public boolean writeResponseBodyToDisk(ResponseBody body, String mQrcodePath, String mFileName, int OPEN_URL_REQUEST_CODE, Activity activity) {
        // Streams body into mQrcodePath + mFileName and hands the finished file to saveFile. It
        // returns false on a containment failure or any IOException.
        try {
            File parentFile = new File(mQrcodePath);
            Log.e(TAG, "writeResponseBodyToDisk() file=" + parentFile.getPath());
            if (!parentFile.exists())
                parentFile.mkdirs();

            String filePath = mQrcodePath + mFileName;
            File resultFile = new File(filePath);
            // A name that resolves outside mQrcodePath returns false before any stream is opened.
            if (!isInsideFolder(parentFile, resultFile)) {
                Log.e(TAG, "writeResponseBodyToDisk() file outside folder: " + filePath);
                return false;
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The copy uses a 4096-byte buffer, so the whole download is never held in memory
                // at once.
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(resultFile);

                while (true) {
                    // read gives -1 at the end of the stream, and otherwise the number of bytes
                    // filled, which may be less than 4096. Only that many bytes are written.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                // Flushed before the path is handed on, so the bytes are on disk by the time
                // saveFile's posted work reads the file.
                outputStream.flush();

                // saveFile only posts work to the UI thread, so this returns before the toast or
                // dialog appears.
                saveFile(filePath, resultFile, mFileName, OPEN_URL_REQUEST_CODE, activity);

                return true;
            } catch (IOException e) {
                e.printStackTrace();

                // A failed read or write returns false without any message to the user, and can
                // leave a partly written file.
                return false;
            } finally {
                // The streams are closed even after a failure. An IOException from close falls
                // through to the outer catch and returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // This catches IOException from the canonical path lookup or from closing the streams.
            return false;
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links before the prefix test.
     */
    private boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        // The trailing separator stops sibling folders from matching. With folder "/data/qr", the
        // path "/data/qr2/a.png" would pass a bare prefix test but fails against "/data/qr/".
        if (!folderPath.endsWith(File.separator)) {
            folderPath += File.separator;
        }
        return file.getCanonicalPath().startsWith(folderPath);
    }

    /**
     * @function 弹出对话框，选择目录
     */
    public void showDirDialog(String filePath, int OPEN_URL_REQUEST_CODE, Activity activity) {
        // The dialog shows filePath only as text. The positive button opens the picker at a fixed
        // location not derived from filePath.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("是否打开目录")
                .content("文件路径：" + filePath)
                .positiveText("打开")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openDir("content://com.android.externalstorage.documents/document/primary:DownLoad%2fattachment", OPEN_URL_REQUEST_CODE, activity);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // The negative button does nothing beyond the dialog's own dismissal.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .build();
        dialog.show();

    }

    /**
     * @function 打开指定目录
     */
    public void openDir(String initUri, int OPEN_URL_REQUEST_CODE, Activity activity) {
        Uri uri = Uri.parse(initUri);

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        // This key is the literal value of DocumentsContract.EXTRA_INITIAL_URI; a picker that does
        // not support it opens at its default location.
        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        // The chosen document is returned to the activity's onActivityResult under
        // OPEN_URL_REQUEST_CODE.
        activity.startActivityForResult(intent, OPEN_URL_REQUEST_CODE);
    }

    /**
     * @function 打开相应的文档
     */
    public void doOpenWord(File resultFile, String filePath, Activity activity) {
        // Only ActivityNotFoundException is caught. A path matching none of the four types starts
        // nothing, and since the whole path is searched, ".doc" in a folder name also counts as a
        // match.
        try {
            // Matches the extension anywhere in the path. ".docx" and ".xlsx" already contain
            // ".doc" and ".xls", so the first test of each pair decides. For presentations,
            // ".ppt" also matches ".pptx".
            if (filePath.lastIndexOf(".doc") != -1 || filePath.lastIndexOf(".docx") != -1) {
                // word文档
                activity.startActivity(FileUtils.getWordFileIntent(activity, resultFile));
            } else if (filePath.lastIndexOf(".pdf") != -1) {
                // pdf文档
                activity.startActivity(FileUtils.getPdfFileIntent(activity, resultFile));
            } else if (filePath.lastIndexOf(".xls") != -1 || filePath.lastIndexOf(".xlsx") != -1) {
                // excel文档
                activity.startActivity(FileUtils.getExcelFileIntent(activity, resultFile));
            } else if (filePath.lastIndexOf(".ppt") != -1) {
                // This handles presentations; both ".ppt" and ".pptx" paths reach it.
                activity.startActivity(FileUtils.getPPTFileIntent(activity, resultFile));
            }
        } catch (ActivityNotFoundException e) {
            // If no installed app can open the document, the user gets a toast instead of a crash.
            LogUtils.d("没有找到软件打开文档：" + e.toString());
            Toast.makeText(activity, "没有找到软件打开文档", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * @function 打开政务服务APP，未安装则跳转到下载页
     */
    public void openZms(Activity activity) {
        // getLaunchIntentForPackage returns null when the package is not installed. In that case a
        // download page is opened in the browser instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.digitalchina.guiyang");
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.digitalchina.guiyang");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

    }

    /**
     * @function 打开人才APP，未安装则跳转到下载页
     */
    public void openZrc(Activity activity) {
        // Uses the same installed-or-download fallback as openZms, with a different package and
        // page.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.bksx.mobile.guiyangzhurencai");
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Uri uri = Uri.parse("http://app.gyrc.cn/App/download.html");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * @function 清除WebView缓存
     */
    public void clearData(final WebView webView, final Activity activity) {
        // WebView methods must run on the UI thread, so the whole clearing sequence is posted
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // These two database names are the ones the WebView stores its data under;
                    // deleteDatabase returns false without error when one is absent.
                    activity.deleteDatabase("WebView.db");
                    activity.deleteDatabase("WebViewCache.db");
                    webView.clearHistory();
                    webView.clearFormData();
                    File appCacheDir = activity.getCacheDir();

                    // The path of the app's cache directory is passed to FileUtils.deleteAnyone.
                    FileUtils.deleteAnyone(appCacheDir.getPath());

                    //清除WebView的cookie
                    clearWebviewCookie(activity);
                } catch (Exception e) {
                    // All steps share one try block, so an exception skips the rest, including the
                    // cookie clearing.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @function 清除WebView的cookie
     */
    public void clearWebviewCookie(Activity activity) {
        // createInstance must come before CookieSyncManager.getInstance, which otherwise throws
        // IllegalStateException. sync() then saves the removal to storage.
        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * @function 拨打电话
     */
    private void callNumbers(String number, Activity activity) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        activity.startActivity(intent);
    }

    /**
     * @function 绑定device
     */
    public void setAlias(final String userId, Activity activity) {
        LogUtils.e("-------------alias=" + userId);
        //校验不通过则关闭当前页面
        if (!StringUtils.isCommon(AppUtils.getAppPackageName(activity), AppUtils.getAppName(activity)))
            activity.finish();
        // MyRunable reads Common.userId when it queries and retries, so it is set before any check
        // is scheduled.
        Common.userId = userId;
        // The id is saved before the empty and format checks, so an empty or invalid id is still
        // stored.
        new SharedPreferencesUtil(activity).setParam("userId", userId);
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, R.string.error_alias_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(userId)) {
            Toast.makeText(activity, R.string.error_tag_gs_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        //先根据别名删除之前已有的别名绑定
        if (mJpushApiService == null) initJpushApiService();
        // Earlier bindings for this alias are deleted first. Both callbacks continue to
        // startSetAlias, so binding goes ahead whatever the deletion outcome, including an HTTP
        // error response.
        mJpushApiService.deleteAliases(userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.e("删除别名绑定的设备成功！" + response.toString());
                startSetAlias(userId, activity);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.e("删除别名绑定的设备失败！" + t.getMessage());
                startSetAlias(userId, activity);
            }
        });
    }

    /**
     * The base URL is TwoLearnConstant.HOST plus "jpush/". The trailing slash is what Retrofit
     * requires.
     */
    private void initJpushApiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(TwoLearnConstant.HOST + "jpush/")
                .build();
        mJpushApiService = retrofit.create(ApiService.class);
    }

    /**
     * Sends one set-alias request, then schedules a check in 30 seconds. The check calls this
     * method again until the server reports a device.
     */
    public void startSetAlias(String userId, Activity activity) {
        LogUtils.e("开始设置别名");
        // 通过 TagAliasOperatorHelper 设置别名，action 2 为设置操作
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // The shared sequence is incremented before use, so each request is passed a new number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = userId;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(activity.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        //30秒后检测是否绑定成功，如果失败则再次执行设置操作
        runnable = new MyRunable(activity);
        // Each call schedules a new check without removing one that is still pending. Only the
        // newest is kept in runnable.
        handler.postDelayed(runnable, 30000);
    }

    /**
     * 根据别名查询设备
     */
    class MyRunable implements Runnable {
        /**
         * The activity is held so that a retry can pass it back to startSetAlias.
         */
        private Activity mActivity;

        public MyRunable(Activity activity) {
            mActivity = activity;
        }
        @Override
        public void run() {
            // Each run builds its own Retrofit client with the same base URL as
            // initJpushApiService.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(TwoLearnConstant.HOST + "jpush/")
                    .build();
            // The query uses the current Common.userId, not the id in use when this runnable was
            // created.
            retrofit.create(ApiService.class).getDevicesByAliase(Common.userId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    LogUtils.e("根据别名查询设备成功！" + response.toString());
                    try {
                        // For a non-2xx response body() is null, so the exception lands in the
                        // catch below and leads to a retry.
                        String string = response.body().string();
                        LogUtils.e("response.body().string()=" + string);
                        // A non-empty "registration_ids" array means a device is bound. An empty
                        // or missing array sets the alias again and schedules another check 30
                        // seconds later.
                        JSONArray jsonArray = JSONObject.parseObject(string).getJSONArray("registration_ids");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // This stops the loop by dropping any pending post of the current
                            // runnable; the run in progress has already fired.
                            handler.removeCallbacks(runnable);
                        } else {
                            startSetAlias(Common.userId, mActivity);
                        }
                    } catch (Exception e) {
                        // A parse failure is treated like an empty result and retries.
                        startSetAlias(Common.userId, mActivity);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtils.e("根据别名查询设备失败！" + t.getMessage());
                    // A network failure also retries, so the loop runs until a check finds a
                    // device.
                    startSetAlias(Common.userId, mActivity);
                }
            });
        }
    }

    /**
     * @function 切换横竖屏
     */
    public void toggleScreen(int num, Activity activity) {
        // 1 means landscape with the navigation bar hidden. Any other value, including 0, means
        // portrait with the bar shown.
        if (num == 1) {
            //横屏
            int orientation = activity.getResources().getConfiguration().orientation;
            Configuration mConfiguration = activity.getResources().getConfiguration();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Already in landscape: returns without changing orientation or system UI.
                return;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The navigation bar is hidden only when the orientation actually changes.
            hideBottomUIMenu(activity);
        } else {
            int orientation = activity.getResources().getConfiguration().orientation;
            Configuration mConfiguration = activity.getResources().getConfiguration();
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                return;
            }
            //竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Restores the system UI that hideBottomUIMenu changed.
            showBottomUIMenu(activity);
        }
    }

    /**
     * From API 19 the flags hide both the navigation and status bars. Immersive sticky lets a
     * swipe show them briefly, after which they hide again.
     */
    protected void hideBottomUIMenu(Activity activity) {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            // The three flags are combined with bitwise OR into one value.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * On API 19 and up, the full flag value is replaced, not just the navigation bits.
     */
    protected void showBottomUIMenu(Activity activity) {
        //显示虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag that hideBottomUIMenu set.
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * @function 分享内容到微信
     * @param title 要分享的标题
     * @param content 分享的内容
     * @param shareSceneIndex 分享场景 0：朝好友分享， 1：朝朋友圈分享
     * @param shareTypeIndex 分享类型 0：分享文字。 1：分享链接
     * @param shareUrl 分享链接的地址(当分享类型时1：分享链接)
     */
    public boolean shareToWx(String title, String content, int shareSceneIndex, int shareTypeIndex, String shareUrl, IWXAPI iwxapi, Activity activity) {
        //分享文字
        if (shareTypeIndex == 0) {
            //0：微信好友, 1：微信朋友圈, 2：微信收藏
            if (shareSceneIndex == 0) {
                // Text goes to a chat session. Type 0 with scene 0 returns share()'s result
                // directly.
                return share(title, content, SendMessageToWX.Req.WXSceneSession, iwxapi);
            } else if (shareSceneIndex == 1) {
                // The Moments timeline needs the installed app to report an API level of at least
                // the constant below. Anything lower falls through to return false.
                int wxSdkVersion = iwxapi.getWXAppSupportAPI();
                // 支持分享到朋友圈的最低微信版本
                if (wxSdkVersion >= 553779201) {
                    return share(title, content, SendMessageToWX.Req.WXSceneTimeline, iwxapi);
                }
            }
        } else if (shareTypeIndex == 1) {
            // A link share with a blank url returns false before the scene is looked at.
            if (StringUtils.isBlank(shareUrl)) {
                return false;
            }

            //0：微信好友, 1：微信朋友圈, 2：微信收藏
            if (shareSceneIndex == 0) {
                return shareLink(shareUrl, title, content, SendMessageToWX.Req.WXSceneSession, iwxapi, activity);
            } else if (shareSceneIndex == 1) {
                int wxSdkVersion = iwxapi.getWXAppSupportAPI();
                // 支持分享到朋友圈的最低微信版本
                if (wxSdkVersion >= 553779201) {
                    return shareLink(shareUrl, title, content, SendMessageToWX.Req.WXSceneTimeline, iwxapi, activity);
                }
            }
        }
        // Every unhandled combination ends here with false, such as scene 2 or an unknown type.
        return false;
    }

    /**
     * @function 分享文本内容
     * @param title 分享标题
     * @param content 文本内容
     * @param wxScene 分享场景
     * @return 是否发送成功
     */
    public boolean share(String title, String content, int wxScene, IWXAPI iwxapi) {
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        // The title becomes the shared text, and content goes into the description.
        textObj.text = title;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = content;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds labels this request; shareLink sets no transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wxScene;
        // sendReq reports whether the request was handed to the app, not whether the user finished
        // sharing.
        return iwxapi.sendReq(req);
    }

    /**
     * @function 分享链接内容
     * @param url 链接地址
     * @param title 链接标题
     * @param content 链接内容
     * @param wxScene 分享场景
     */
    public boolean shareLink(String url, String title, String content, int wxScene, IWXAPI iwxapi, Activity activity) {
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // The link the recipient opens.
        webpage.webpageUrl = url;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        // 使用应用图标作为缩略图
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        // The launcher icon is encoded as PNG bytes to serve as the link's thumbnail.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // No transaction id is set here, unlike in share().
        req.message = msg;
        req.scene = wxScene;
        return iwxapi.sendReq(req);
    }


    /**
     * @function 生成版本信息文件
     */
    public void createVersionFile(Integer versionCode, Integer apkSize, String versionFileName, String filePath, StringBuilder sb) throws IOException {
        // Writes versionCode and apkSize as JSON into filePath/versionFileName, creating the
        // folder and file when missing. Progress is added to sb.
        LogUtils.e("--------versionCode=" + versionCode);
        LogUtils.e("--------apkSize=" + apkSize);
        LogUtils.e("--------basePath=" + filePath);
        // The keys are "version" and "apkSize". getVersionFileSize later reads "apkSize" back from
        // this file.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", versionCode);
        jsonObject.put("apkSize", apkSize);

        File versionFile = null;

        File file = new File(filePath);
        // Each append records the top frame's position from a new Throwable's stack trace, a label
        // and a "--->" separator, building a trace in the caller's builder.
        sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line filePath.exists()=").append(file.exists()).append("--->");
        // Both branches end by writing the same JSON. The only difference is whether the folder
        // had to be created first.
        if (!file.exists()) {
            boolean createPath = file.mkdirs();// 创建文件夹
            sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line createPath=").append(createPath).append("--->");
            versionFile = new File(filePath, versionFileName);
            boolean flag = versionFile.createNewFile();// 创建文件
            sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line createFile=").append(flag).append("--->");
            // Written right after the empty file is created, so a new file always gets the JSON.
            outputVersionFile(jsonObject.toJSONString(), versionFile);
        } else {
            versionFile = new File(filePath, versionFileName);
            sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line versionFile.exists()=").append(versionFile.exists()).append("--->");
            if (!versionFile.exists()) {
                versionFile.createNewFile();
            }
            // An existing file is overwritten with the new JSON.
            outputVersionFile(jsonObject.toJSONString(), versionFile);
        }
    }

    /**
     * @function 写入文件
     */
    public void outputVersionFile(String str, File file) throws IOException {
        // A FileOutputStream opened without the append flag truncates the file first.
        // str.getBytes() uses the platform default charset, which is UTF-8 on Android.
        FileOutputStream out = new FileOutputStream(file);  // 覆盖方式
        out.write(str.getBytes());
        out.flush();
        out.close();
    }

    /**
     * @function 重置字体大小
     */
    public Resources getResourcesResult(Resources resources) {
        // Example: a system font scale of 1.3 is forced back to 1.0, so text keeps the same size
        // whatever the user's font setting.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = (float) 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        // Returns the same object it was given, changed in place; null is returned as null.
        return resources;
    }

    /**
     * @function 更新App
     */
    public void updateApp(String indexPath, String apkUpgradeFile, StringBuilder sb, String filePath, Activity activity) {

        // Runs on a new thread. It deletes indexPath first, then, if the upgrade archive exists,
        // unzips it there using the size stored in the version file, and finally uploads the trace
        // in sb.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //先删除已有的数据
                FileUtils.deleteAnyone(indexPath);
                // If the archive is missing, nothing is unzipped but the trace is still uploaded.
                File resultFile = new File(apkUpgradeFile);
                LogUtils.e("--------resultFile.exists()=" + resultFile.exists());
                sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line resultFile.exists()=").append(resultFile.exists()).append("--->");
                if (resultFile.exists()) {
                    try {
                        //创建文件夹
                        File file = new File(indexPath);
                        if (!file.exists()) {
                            boolean mkFlag = file.mkdirs();
                            sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line mkFlag=").append(mkFlag).append("--->");
                        }
                        // The name is fixed here, while createVersionFile takes its name as a
                        // parameter, so callers must pass "versionfile.dm" for the two to find the
                        // same file.
                        File versionFile = new File(filePath, "versionfile.dm");
                        LogUtils.e("--------versionFile.exists()=" + versionFile.exists());
                        sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line versionFile.exists()=").append(versionFile.exists()).append("--->");
                        if (versionFile.exists()) {
                            // The expected size handed to unzip comes from the "apkSize" value in
                            // the version file.
                            FileUtils.unzip(resultFile.getAbsolutePath(), indexPath, getVersionFileSize(versionFile), sb);
                        } else {
                            //先删除已有的数据
                            FileUtils.deleteAnyone(indexPath);
                            FileUtils.deleteAnyone(apkUpgradeFile);
                            // Without a version file, both the target folder and the archive are
                            // deleted, and the early return skips the upload.
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The IOException message is added to the trace, and the upload below
                        // still runs.
                        sb.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line e.getMessage()=").append(e.getMessage()).append("--->");
                    }
                }
                // sb is written on this thread and then uploaded, so the caller should not touch
                // it while the thread runs.
                LogUtils.uploadLog(activity, sb.toString());
            }
        }).start();

    }

    /**
     * Reads the whole file as text and returns its "apkSize" value. fastjson's getIntValue gives 0
     * when the key is absent.
     */
    public int getVersionFileSize(File versionFile) throws IOException {
        StringBuilder str = new StringBuilder();
        JSONObject json = null;
        str.append(StringUtils.getStreamString(new FileInputStream(versionFile)));
        json = JSONObject.parseObject(str.toString());
        return json.getIntValue("apkSize");
    }

    /**
     * 在子线程中把下载的响应写入本地文件
     */
    public class FileDownloadRun implements Runnable {
        /**
         * The fields keep everything writeResponseBodyToDisk needs until the thread runs.
         */
        Response<ResponseBody> mResponseBody;
        String mQrcodePath;
        String mFileName;
        int OPEN_URL_REQUEST_CODE;
        Activity mActivity;

        public FileDownloadRun(Response<ResponseBody> mResponseBody, String mQrcodePath, String mFileName, int requestCode, Activity mActivity) {
            this.mResponseBody = mResponseBody;
            this.mQrcodePath = mQrcodePath;
            this.mFileName = mFileName;
            OPEN_URL_REQUEST_CODE = requestCode;
            this.mActivity = mActivity;
        }

        @Override
        public void run() {
            // Runs on the download thread. Success leads to saveFile, which posts the user-facing
            // work to the UI thread.
            writeResponseBodyToDisk(mResponseBody.body(), mQrcodePath, mFileName, OPEN_URL_REQUEST_CODE, mActivity);
        }
    }

}
