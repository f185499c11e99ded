/*
 * Acts as a singleton facade that turns string- and activity-based calls into Android actions.
 * Most public methods pass their arguments unchanged to the BusinessLogicProcessingBase singleton.
 * A few are done here: exit confirmation, opening URLs in a WebView, a new activity or the
 * browser, dialing, screen-UI flags and font-scale pinning. Results go back as short status
 * strings rather than booleans. State is shared through the single instance: exitTime for the
 * double-press exit, and two Retrofit services that stay null until their init methods run.
 */
package com.eltelix.partybuildingredcloud.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.eltelix.otherlibrary.base.BusinessLogicProcessingBase;
import com.eltelix.otherlibrary.common.interfaces.ApiService;
import com.eltelix.otherlibrary.common.util.AppUtils;
import com.eltelix.partybuildingredcloud.util.HttpConstantsUtil;
import com.eltelix.otherlibrary.common.util.CommonUtils;
import com.eltelix.otherlibrary.common.util.DeviceInfoUtils;
import com.eltelix.otherlibrary.common.util.LogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One instance serves every caller, so exitTime and the two service fields are shared across all
 * activities that use it.
 */
public class BusinessLogicProcessing {
    private static final String TAG = "BusinessLogicProcessing";
    /**
     * Built only by initApiService; it stays null until that runs, and each call replaces it.
     */
    private ApiService mApiService;
    /**
     * Built only by initJpushApiService against the fixed push host; it is null before that call.
     */
    private ApiService mJpushApiService;

    /**
     * Private, so the only way to get an instance is getSingleton.
     */
    private BusinessLogicProcessing(){

    }

    /**
     * Holder idiom: the instance is created when Holder is first loaded, which is the first
     * getSingleton call. JVM class initialization makes that happen exactly once, even with
     * concurrent callers.
     */
    private static class Holder {
        private static BusinessLogicProcessing singleton = new BusinessLogicProcessing();
    }

    public static BusinessLogicProcessing getSingleton() {
        return Holder.singleton;
    }

    /**
     * 结束当前Activity
     * @param activity
     */
    public void finish(Activity activity){
        activity.finish();
    }

    /**
     * 退出程序
     *
     * @param activity
     */
    public void exitApp(Activity activity){
        // Needs two calls within 2000 ms to actually quit; a single call only shows a toast (see
        // exit).
        exit(activity);
    }

    /**
     * 退出到Activity
     *
     * @param activity
     */
    public void goBack(Activity activity){
        activity.finish();
    }

    /**
     * 返回事件
     *
     * @param webView
     */
    public void onBack(WebView webView, Activity activity){
        Log.d("android back","onBack");

        // The log line only traces the call; the back handling itself is done by the base class.
        BusinessLogicProcessingBase.getSingleton().onBack(webView,activity);
    }

    /**
     * 截屏
     *
     * @param activity
     */
    public void capture(Activity activity){
        LogUtils.e("capture");
        BusinessLogicProcessingBase.getSingleton().capture(activity);
    }

    /**
     * 获取到截屏图片地址
     *
     * @param result
     * @param activity
     */
    public void capture123(String result, Activity activity){
        KLog.d("-------------result="  + result);
        // Does no processing beyond showing the received string in a short toast after a fixed
        // label.
        Toast.makeText(activity, "设备id： "  + result, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取设备ID
     *
     * @param activity
     * @return
     */
    public String getDeviceId(Activity activity){
        return DeviceInfoUtils.getDeviceId(activity);
    }

    /**
     * 获取版本
     *
     * @param activity
     * @return
     */
    public String getVersionName(Activity activity){
        return AppUtils.getVersionName(activity);
    }

    /**
     * 打开一个链接
     *
     * @param url
     * @param webView
     * @param urlWebView
     */
    public void openUrl(String url, WebView webView, WebView urlWebView){
        // Returns at once for a null or empty url; otherwise swaps which of the two WebViews is
        // visible.
        openExternalUrl(url, webView, urlWebView);
    }

    /**
     * 打开有带标题栏的链接
     *
     * @param url
     * @param title
     * @param activity
     * @param clazz
     */
    public void openBarUrl(String url, String title, Activity activity, Class clazz){
        // The target activity receives url and title as extras (see openOtherUrl).
        openOtherUrl(url, title, activity, clazz);
    }

    /**
     * 打开系统浏览器
     *
     * @param url
     * @param activity
     */
    public void browerOpenUrl(String url, Activity activity) {
        openBrowerUrl(url, activity);
    }

    /**
     * 判断网络是否连接
     *
     * @param activity
     * @return
     */
    public String isNetWorkConnected(Activity activity){
        // Maps the boolean to "1" for connected and "-1" for not connected, so callers compare
        // strings.
        if(CommonUtils.isNetWorkConnected(activity)){
            return "1";
        }else{
            return "-1";
        }
    }

    /**
     * 下载文件
     *
     * @param fileName
     * @param qrcodePath
     * @param file
     * @param dirPath
     * @param OPEN_URL_REQUEST_CODE
     * @param mActivity
     */
    public void downloadFile(final String fileName, final String qrcodePath, final String file, String dirPath, final int OPEN_URL_REQUEST_CODE, final Activity mActivity, String curDraftId) {
        // Every argument, including curDraftId, is forwarded unchanged.
        BusinessLogicProcessingBase.getSingleton().downloadFile(fileName, qrcodePath, file, dirPath, OPEN_URL_REQUEST_CODE, mActivity, curDraftId);
    }

    /**
     * 打开带标题的链接
     *
     * @param url
     * @param title
     * @param activity
     * @param clazz
     */
    public void redGuiyang(String url, String title, Activity activity, Class clazz){
        Log.e("-Test","----------------------11");
        // Behaves exactly like openBarUrl; the log line is the only difference.
        openOtherUrl(url, title, activity, clazz);
    }

    /**
     * 远程教学
     *
     * @param url
     * @param title
     * @param activity
     * @param clazz
     */
    public void distanceLearning(String url, String title, Activity activity, Class clazz){
        // The title argument is ignored and "" is sent instead, so the target activity's "title"
        // extra is always empty.
        openOtherUrl(url, "", activity, clazz);
    }

    /**
     * 自定义
     *
     * @param activity
     */
    public void zms(Activity activity){
        openZms(activity);
    }

    /**
     * 自定义
     *
     * @param activity
     */
    public void zrc(Activity activity){
        openZrc(activity);
    }

    /**
     * 清除Webview缓存和数据
     *
     * @param webView
     * @param activity
     */
    public void clearCacheData(WebView webView, Activity activity){
        clearData(webView, activity);
    }

    /**
     * 打电话
     *
     * @param phoneNo
     * @param activity
     */
    public void callNumber(String phoneNo, Activity activity){
        callNumbers(phoneNo, activity);
    }

    /**
     * 设置别名
     *
     * @param id
     * @param activity
     */
    public void setAliass(String id, Activity activity){
        // Goes through the private setAlias, which forwards to the base class.
        setAlias(id, activity);
    }

    /**
     * 删除别名
     *
     */
    public void deleteAliass(){

    }

    /**
     * 切换横竖屏
     *
     * @param uiTag
     * @param activity
     */
    public void screenToggle(int uiTag, final Activity activity){

        final int flag = uiTag;
        // Posts to the UI thread so toggleScreen changes the window on the main thread whatever
        // thread the caller is on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleScreen(flag ,activity);
            }
        });
    }

    /**
     * 提示更新成功
     *
     * @param activity
     */
    public void testJpush(Activity activity){
        Log.e("MainActivity","-----------testJpush----------------");
        // Toast.show needs a thread with a Looper, so the toast is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 分享
     *
     * @param title           标题
     * @param description     描述内容
     * @param where           分享到哪里去
     * @param shareType       分享类型
     * @param url             图片路径或者是网页路径
     * @param activity
     * @return
     */
    public String shareContentToWx(String title, String description, int where, int shareType, String url, IWXAPI wxApi, Activity activity){
        Log.e("shareContentToWx","---------------------content=" + title + ", description=" + description + ", where=" + where + ", shareType=" + shareType + ", url=" + url);
        // Reverses the convention of isNetWorkConnected: success becomes "0" and failure "1". For
        // example, shareToWx returning true yields "0".
        if(shareToWx(title, description, where, shareType, url, wxApi, activity)){
            return "0";
        }else{
            return "1";
        }
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public String getUserInfo(){
        // Always returns null, so callers must handle a null result.
        return null;
    }

    /**
     * 开始设置别名
     *
     * @param id
     * @param activity
     */
    public void startSetAlias(String id, Activity activity){
        BusinessLogicProcessingBase.getSingleton().startSetAlias(id, activity);
    }

    /**
     * 切换横竖屏
     *
     * @param uiTag
     * @param activity
     */
    public void toggleScreen(int uiTag, Activity activity){
        // Runs on the caller's thread; screenToggle is the wrapper that moves this call onto the
        // UI thread.
        BusinessLogicProcessingBase.getSingleton().toggleScreen(uiTag, activity);
    }

    protected void hideBottomUIMenu(Activity activity) {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            // From API 19 on, hiding the navigation bar is combined with fullscreen and immersive
            // sticky. The bars then reappear briefly on an edge swipe and hide again by
            // themselves.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    protected void showBottomUIMenu(Activity activity) {
        //显示虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = activity.getWindow().getDecorView();
            // View.VISIBLE and SYSTEM_UI_FLAG_VISIBLE are both 0, so either branch clears every
            // system UI flag and restores the bars.
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void exit(Activity activity){
        // Because exitTime starts at 0, the first call always shows the toast. Example: a call at
        // time t sets exitTime to t. A second call at t+1500 quits, while one at t+2500 shows the
        // toast again and resets exitTime.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(activity.getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            activity.finish();
            // Finishing the activity first lets it start closing; System.exit(0) then ends the
            // whole process, including other activities.
            System.exit(0);
        }
    }

    private void openExternalUrl(final String url,final WebView webView,final WebView urlWebView){
        // A null or empty url leaves both WebViews as they are.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Posting to the WebView runs the visibility changes and loadUrl on the UI thread. After
        // it runs only urlWebView is shown.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.INVISIBLE);
                urlWebView.setVisibility(View.VISIBLE);
                urlWebView.loadUrl(url);
            }
        });
    }

    private void openOtherUrl(String url,String title,Activity activity, Class clazz){
        //构建一个Intent
        Intent intent = new Intent(activity,clazz);
        //通过Intent对象启动另外一个Activity
        intent.putExtra("url",url);
        // The extras use the keys "url" and "title"; the started activity must read the same keys.
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    private void openBrowerUrl(String url,Activity activity){
        if (TextUtils.isEmpty(url)){
            return;
        }
        // ACTION_VIEW lets the system choose a handler for the URI. startActivity throws
        // ActivityNotFoundException if nothing can handle it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(intent);
    }

    /**
     * Time in milliseconds of the last exit prompt; 0 means no prompt has been shown yet.
     */
    private long exitTime = 0;

    /**
     * 下载文件
     * */
    public class FileDownloadRun implements Runnable{

        /**
         * Holds everything the background write needs, captured at construction so run takes no
         * arguments.
         */
        Response<ResponseBody> mResponseBody;
        String mQrcodePath;
        String mFileName;
        int OPEN_URL_REQUEST_CODE;
        Activity mActivity;

        public FileDownloadRun(Response<ResponseBody> mResponseBody,
                               String mQrcodePath,
                               String mFileName,
                               int OPEN_URL_REQUEST_CODE,
                               Activity mActivity){

            // Plain field copies; the response body is read later, when run executes.
            this.mResponseBody = mResponseBody;
            this.mQrcodePath = mQrcodePath;
            this.mFileName = mFileName;
            this.OPEN_URL_REQUEST_CODE = OPEN_URL_REQUEST_CODE;
            this.mActivity = mActivity;
        }

        @Override
        public void run() {
            // Runs on whichever thread executes this Runnable. The boolean result of the write is
            // discarded. Retrofit's body() is null for a non-successful response, and that null is
            // passed on as is.
            writeResponseBodyToDisk(mResponseBody.body(), mQrcodePath, mFileName, OPEN_URL_REQUEST_CODE, mActivity);
        }
    }

    /**
     * 将base64转换成文件
     * */
    private void base64ToFile(String base64, String qrcodePath, final String file, final int OPEN_URL_REQUEST_CODE, final Activity mActivity){
        // Forwards the base64 text and target path to the base class unchanged.
        BusinessLogicProcessingBase.getSingleton().base64ToFile(base64, qrcodePath, file, OPEN_URL_REQUEST_CODE, mActivity);
    }

    /**
     * 保存文件
     * */
    private void saveFile(String dirPath, File futureStudioIconFile, String file, int OPEN_URL_REQUEST_CODE, Activity mActivity){
        // The File argument is forwarded unchanged together with the directory and file name.
        BusinessLogicProcessingBase.getSingleton().saveFile(dirPath, futureStudioIconFile, file, OPEN_URL_REQUEST_CODE, mActivity);
    }

    public void downloadFileByUrl(final String file, final String dirPath, final String url, final int OPEN_URL_REQUEST_CODE, final Activity mActivity, String curDraftId) {
        // Forwards the url, target directory and draft id to the base class.
        BusinessLogicProcessingBase.getSingleton().downloadFileByUrl(file, dirPath, url, OPEN_URL_REQUEST_CODE, mActivity, curDraftId);
    }

    /**
     * 初始化ApiService
     * @param curDraftId
     * @param attFileIds
     * @param OPEN_URL_REQUEST_CODE
     * @param baseUrl
     */
    private void initApiService(String curDraftId, final String attFileIds, final int OPEN_URL_REQUEST_CODE, String baseUrl) {
        // Retrofit's baseUrl throws IllegalArgumentException for an invalid URL or a path without
        // a trailing '/'. Only baseUrl is used here; no converter factory is added, so the service
        // methods can only use raw types such as ResponseBody.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();
        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * 写入response到本地
     * @param body
     * @param qrcodePath
     * @param file
     * @param OPEN_URL_REQUEST_CODE
     * @param mActivity
     * @return
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String qrcodePath, String file, final int OPEN_URL_REQUEST_CODE, Activity mActivity) {
        // Returns the base class's result unchanged, so success or failure is decided there.
        return BusinessLogicProcessingBase.getSingleton().writeResponseBodyToDisk(body, qrcodePath, file, OPEN_URL_REQUEST_CODE, mActivity);
    }

    /**
     * 显示文件夹位置对话框
     * @param dirPath
     * @param OPEN_URL_REQUEST_CODE
     * @param mActivity
     */
    public void showDirDialog(String dirPath, int OPEN_URL_REQUEST_CODE, Activity mActivity){
        // Forwards the directory and request code to the base class.
        BusinessLogicProcessingBase.getSingleton().showDirDialog(dirPath, OPEN_URL_REQUEST_CODE, mActivity);
    }

    /**
     * 打开文件夹位置
     *
     * @param dirPath
     * @param OPEN_URL_REQUEST_CODE
     * @param mActivity
     */
    public void openDir(String dirPath, int OPEN_URL_REQUEST_CODE, Activity mActivity){
        // Forwards the directory and request code to the base class.
        BusinessLogicProcessingBase.getSingleton().openDir(dirPath, OPEN_URL_REQUEST_CODE, mActivity);
    }

    /**
     * 打开word文档
     *
     * @param yourFile
     * @param type
     * @param activity
     */
    public void doOpenWord(File yourFile, String type, Activity activity){

        // Passes the file and the type string through to the base class.
        BusinessLogicProcessingBase.getSingleton().doOpenWord(yourFile, type, activity);

    }

    /**
     * 自定义
     *
     * @param activity
     */
    private void openZms(Activity activity){
        // Reached from the public zms method.
        BusinessLogicProcessingBase.getSingleton().openZms(activity);
    }

    /**
     * 自定义
     *
     * @param activity
     */
    private void openZrc(Activity activity){
        // Reached from the public zrc method.
        BusinessLogicProcessingBase.getSingleton().openZrc(activity);
    }

    /**
     * 清除WebView的缓存数据
     *
     * @param webView
     * @param activity
     */
    private void clearData(WebView webView, Activity activity){
        // Reached from clearCacheData.
        BusinessLogicProcessingBase.getSingleton().clearData(webView, activity);
    }

    /**
     * 清除webView的cookie
     *
     * @param activity
     */
    public void clearWebviewCookie(Activity activity){
        // Forwards the activity to the base class for the cookie clearing.
        BusinessLogicProcessingBase.getSingleton().clearWebviewCookie(activity);
    }

    /**
     * 打电话
     *
     * @param phoneNo
     * @param activity
     */
    private void callNumbers(String phoneNo, Activity activity) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNo));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user. A null phoneNo becomes the URI "tel:null".
        activity.startActivity(intent);
    }

    /**
     * 设置别名
     * @param id
     * @param activity
     */
    private void setAlias(String id, Activity activity){
        // Reached from setAliass.
        BusinessLogicProcessingBase.getSingleton().setAlias(id, activity);
    }

    private void initJpushApiService() {
        // Unlike initApiService, the base URL here is fixed to the constant push host.
        String baseUrl = HttpConstantsUtil.JPUSH_HOST;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();
        // Replaces any earlier mJpushApiService on each call.
        mJpushApiService = retrofit.create(ApiService.class);
    }

    /**
     * 分享
     * @param title
     * @param description
     * @param where
     * @param wxApi
     * @param activity
     * @return
     */
    private boolean shareToWx(final String title, final String description, final int where, final int shareType, final String url, IWXAPI wxApi, Activity activity){
        // Returns the base class's boolean, which shareContentToWx turns into "0" or "1".
        return BusinessLogicProcessingBase.getSingleton().shareToWx(title, description, where, shareType, url, wxApi, activity);
    }

    private boolean share(String content, String description, int where, IWXAPI wxApi){
        // Passes content, description, destination and the IWXAPI through to the base class.
        return BusinessLogicProcessingBase.getSingleton().share(content, description, where, wxApi);
    }

    private boolean shareLink(String title, String description, String url, int where, IWXAPI wxApi, Activity activity){
        // Passes title, description, url, destination and the IWXAPI through to the base class.
        return BusinessLogicProcessingBase.getSingleton().shareLink(title, description, url, where, wxApi, activity);
    }

    /**
     * 选择图像或视频
     *
     * @param activity
     * @param requestCode
     */
    public void selectImageVideo(Activity activity, int requestCode){
        // Passes the request code through to the base class unchanged.
        BusinessLogicProcessingBase.getSingleton().selectImageVideo(activity, requestCode);
    }

    /**
     * 选择多视频
     *
     * @param activity
     * @param requestCode
     */
    public void selectMutiVideo(Activity activity, int requestCode){
        // Passes the request code through to the base class unchanged.
        BusinessLogicProcessingBase.getSingleton().selectMutiVideo(activity, requestCode);
    }

    /**
     * 选择多图或视频
     *
     * @param activity
     * @param requestCode
     */
    public void selectMutiImageVideo(Activity activity, int requestCode){
        // Passes the request code through to the base class unchanged.
        BusinessLogicProcessingBase.getSingleton().selectMutiImageVideo(activity, requestCode);
    }

    /**
     * 创建版本文件
     *
     * @param size
     * @param type
     * @param rscId
     * @param dirPath
     * @param remark
     * @throws IOException
     */
    public void createVersionFile(Integer size,Integer type,String rscId, final String dirPath, StringBuilder remark) throws IOException {
        // An IOException from the base class propagates to the caller unchanged.
        BusinessLogicProcessingBase.getSingleton().createVersionFile(size, type, rscId, dirPath, remark);
    }

    /**
     * 输出版本文件
     *
     * @param dirPath
     * @param file
     * @throws IOException
     */
    public void outputVersionFile(final String dirPath, File file) throws IOException{
        // An IOException from the base class propagates to the caller unchanged.
        BusinessLogicProcessingBase.getSingleton().outputVersionFile(dirPath, file);
    }

    /**
     * 获取资源结果，字体缩放固定为1
     *
     * @param resources
     * @return
     */
    public Resources getResourcesResult(Resources resources){

        // A null resources object is returned as it is. Otherwise a font scale other than 1 is
        // reset, so text ignores the system font-size setting. For example, a user scale of 1.3
        // becomes 1.
        if( resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale=1;
            // The Configuration edited is the one returned by getConfiguration, and
            // updateConfiguration applies it together with the current display metrics.
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return  resources;
    }

    /**
     * 更新app
     * @param dirPath
     * @param path
     * @param urlPath
     * @param fileName
     * @param activity
     */
    public void updateApp(String dirPath,String path, StringBuilder urlPath , String fileName, Activity activity){
        // Passes the directory, path, URL builder and file name through to the base class.
        BusinessLogicProcessingBase.getSingleton().updateApp(dirPath, path, urlPath, fileName, activity);
    }

    /**
     * 获取版本文件大小
     *
     * @param file
     * @return
     * @throws IOException
     */
    public int getVersionFileSize(File file) throws IOException{
        // Returns the base class's size unchanged; an IOException propagates to the caller.
        return BusinessLogicProcessingBase.getSingleton().getVersionFileSize(file);
    }

}
