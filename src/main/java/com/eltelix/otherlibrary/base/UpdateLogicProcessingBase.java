/*
 * Drives two update checks through one shared instance, a native APK check and an H5 page check,
 * both sent through a Retrofit ApiService. checkVersion queries the server, parses an
 * UpgradeResponse and hands its data to the nine-argument upVersion. That method stores the values
 * in fields, compares the versions and shows a confirm dialog; confirming starts the APK download
 * and opens a progress dialog kept in a field, which updateProcess and downloadFinish later drive.
 * The H5 path goes h5CheckVersion, h5VersionCheck, then the eight-argument upVersion, which
 * compares a local version.dm file and the page's getVersion() before writing a version file and
 * starting the H5 download. Each H5 step appends a trace to a caller-supplied StringBuilder, which
 * is then uploaded.
 */
package com.eltelix.otherlibrary.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.eltelix.otherlibrary.common.interfaces.ApiService;
import com.eltelix.otherlibrary.common.response.UpgradeResponse;
import com.eltelix.otherlibrary.common.util.AppUtils;
import com.eltelix.otherlibrary.common.util.DeviceInfoUtils;
import com.eltelix.otherlibrary.common.util.FileUtils;
import com.eltelix.otherlibrary.common.util.GsonHelper;
import com.eltelix.otherlibrary.common.util.LinDownloadAPk;
import com.eltelix.otherlibrary.common.util.LinDownloadH5;
import com.eltelix.otherlibrary.common.util.LinPermission;
import com.eltelix.otherlibrary.common.util.LogUtils;
import com.eltelix.otherlibrary.common.util.RxToast;
import com.eltelix.otherlibrary.common.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @explain 版本更新处理基类
 */
public class UpdateLogicProcessingBase {
    //进度
    public int progress;
    /**
     * Created lazily by initApiService on the first check, so the base URL comes from the first
     * downAddress passed in; later downAddress values are ignored while this is non-null.
     */
    private ApiService mApiService;
    /**
     * The download progress dialog; it is set only in the confirm callback of progressDialog, and
     * updateProcess reads it.
     */
    private MaterialDialog dialog;
    /**
     * This field and the six after it hold the last arguments given to the nine-argument
     * upVersion, so that the two-argument upVersion can repeat that call later.
     */
    private Integer versionCode;
    private String fileId;
    private Integer fileSize;
    private String versionNmae;
    private String disc;
    private int flag;
    private String key;

    /**
     * Private so that the only instance is the one held by Holder.
     */
    private UpdateLogicProcessingBase() {
    }

    /**
     * The holder idiom builds the instance on the first call, when the JVM initializes Holder.
     */
    public static UpdateLogicProcessingBase getSingleton() {
        return Holder.singleton;
    }

    /**
     * 检查更新
     */
    public void checkVersion(String versionSection, String accessToken, int type, Activity activity, String downAddress) {
        // When isCommon fails, finish() only schedules the activity to close and does not return,
        // so the check below still runs.
        if (!StringUtils.isCommon(AppUtils.getAppPackageName(activity), AppUtils.getAppName(activity))) {
            activity.finish();
        }
        // Without a token no request is made; type 2 is the case that reports "already latest" to
        // the user, and other types return silently.
        if (TextUtils.isEmpty(accessToken)) {
            if (type == 2) {
                RxToast.info(activity,
                        "已经是最新版本");
            }
            return;
        }
        if (mApiService == null) {
            initApiService(downAddress);
        }
        Map<String, String> map = new HashMap<>();
        // The installed version code is sent as a decimal string, for example 37 becomes "37".
        map.put("version", AppUtils.getVersionCode(activity) + "");
        map.put("uuid", versionSection);
        // toJSONString is given a String, so it serializes it as a quoted JSON string literal
        // rather than parsing it as an object.
        map.put("app_info", JSON.toJSONString("{ test: 1 }"));
        map.put("deviceId", DeviceInfoUtils.getDeviceId(activity));
        //执行查询操作
        mApiService.queryNewVersion(map, accessToken, "android_zchy")
                .enqueue(new Callback<ResponseBody>() {
                    // Runs as a Retrofit callback when the request completes; nothing happens
                    // unless the body is present and non-blank.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The outer try catches the IOException from reading the body; the inner
                        // try catches any parse or null-data failure, so a bad response only
                        // prints a stack trace.
                        try {
                            if (response != null && response.body() != null) {
                                String result = response.body().string();
                                if (StringUtils.isBlank(result)) {
                                    return;
                                }
                                Log.d("APP更新返回result", "result=" + result);
                                //app有版本更新
                                try {
                                    UpgradeResponse response1 =
                                            (UpgradeResponse) GsonHelper.fromJson(result,
                                                    UpgradeResponse.class);
                                    // Only code 0 goes on to the version comparison; any other
                                    // code is dropped without notice.
                                    if (response1.getCode() == 0) {
                                        UpgradeResponse.Data data = response1.getData();
                                        // type is passed as upVersion's flag, so a manual check
                                        // (type 2) also gets the "already latest" toast there.
                                        upVersion(data.getVersion(), data.getUrl(), data.getFileSize(), data.getVersionName(), accessToken, data.getDescp(), type, data.getKey(), activity);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * H5页面版本升级
     *
     * @param accessToken 调用接口的唯一标识
     * @param versionPath h5的.dm文件的路径
     */
    public void h5CheckVersion(String accessToken, String versionPath, WebView webView, StringBuilder
            h5VersionContent, Activity activity, String downAddress) {
        // Only whether a token exists is logged ("***" or empty), never its value.
        Log.e("h5CheckVersion", "tokens=" + (TextUtils.isEmpty(accessToken) ? "" : "***"));
        h5VersionCheck(accessToken, versionPath, webView, h5VersionContent, activity, downAddress);
    }

    /**
     * 创建Retrofit
     */
    private void initApiService(String downAddress) {
        // Retrofit.Builder rejects a base URL it cannot parse or one that does not end in '/', so
        // downAddress must meet that.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(downAddress)
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public void upVersion(Integer versionCode, String fileId, Integer fileSize, String versionNmae, String accessToken,
                          String disc, int flag, String key, Activity activity) {
        this.versionCode = versionCode;
        this.fileId = fileId;
        this.fileSize = fileSize;
        this.versionNmae = versionNmae;
        this.disc = disc;
        this.flag = flag;
        this.key = key;
        // The download URL is the server-given path with the token appended as a query, e.g.
        // fileId "files/app" and token "t1" give "files/app?access_token=t1".
        String url = fileId + "?" + "access_token=" + accessToken;
        LogUtils.e("versionCode=" + versionCode);
        LogUtils.e("urlPath=" + fileId);
        // The update is offered only when the server version is strictly greater; e.g. installed
        // 36 and server 37 prompts, while 37 and 37 falls to the else branch.
        if (AppUtils.getVersionCode(activity) < versionCode) {
            // Without the permission, the dialog is not shown and the method only requests it;
            // showing the dialog then needs another call, such as the two-argument upVersion.
            if (LinPermission.checkPermission(activity, 7)) {
                progressDialog("发现新版本: " + versionNmae, disc, url, activity);
            } else {
                LinPermission.requestPermission(activity, 7);
            }
        } else {
            if (flag == 2) {
                RxToast.info(activity,
                        "当前版本：" + versionNmae + "，已经是最新版本");
            }
        }
    }

    /**
     * appupdateDialog
     */
    public void progressDialog(String title, String disc, String urlPath, Activity activity) {
        // This local dialog shadows the field; only the progress dialog built in the confirm
        // callback is saved to the field.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(title)
                .content(disc)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The download is started before the progress dialog is built, and
                        // fileSize comes from the field set by the last upVersion call.
                        LinDownloadAPk.downApk(activity, urlPath, fileSize);
                        //开启更新进度框
                        dialog = new MaterialDialog.Builder(activity)
                                .title("更新")
                                .content("下载中...")
                                .contentGravity(GravityEnum.CENTER)
                                .progress(false, 100, true)
                                .cancelListener(dialog1 -> {
                                })
                                .negativeText("取消")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Cancelling during download closes the activity and ends
                                        // the whole process, so no partly updated app keeps
                                        // running.
                                        activity.finish();
                                        System.exit(0);
                                    }
                                })
                                .showListener(dialogInterface -> {

                                })
                                .build();
                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // can only wait for downloadFinish or cancel and exit.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // The callback parameter named dialog shadows the field, so the
                        // outer-instance qualifier is needed for updateProcess to find this
                        // dialog.
                        UpdateLogicProcessingBase.this.dialog = dialog;
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //强制退出APP
                        activity.finish();
                        // Declining the update also finishes the activity and exits the process,
                        // so the update is mandatory.
                        System.exit(0);
                    }
                }).build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * H5页面版本升级
     *
     * @param accessToken 调用接口的唯一标识
     * @param versionPath h5的.dm文件的路径
     */
    private void h5VersionCheck(String accessToken, final String versionPath, WebView webView, StringBuilder
            h5VersionContent, Activity activity, String downAddress) {
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        // As in checkVersion, finish() here does not stop the method.
        if (!StringUtils.isCommon(AppUtils.getAppPackageName(activity), AppUtils.getAppName(activity))) {
            activity.finish();
        }
        if (mApiService == null) {
            initApiService(downAddress);
        }
        // The current source line number is taken from a fresh Throwable's top stack frame and
        // written into the trace as a position marker; later appends use the same pattern.
        int lineNumber = new Throwable().getStackTrace()[0].getLineNumber();
        h5VersionContent.append(lineNumber).append("line").append("check start--->");
        LogUtil.d("h5VersionCheck", h5VersionContent.toString());
        Map<String, String> map = new HashMap<>();
        // Unlike checkVersion, a new random 32-character hex id (a UUID without dashes) is sent on
        // every call, and a different client tag is used.
        map.put("deviceId", UUID.randomUUID().toString().replace("-", ""));
        mApiService.queryNewVersion(map, accessToken, "android_zchy_new").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Returning here or on a blank result skips the log upload at the end of
                    // onResponse; every other path uploads the trace.
                    if (response == null || response.body() == null) {
                        return;
                    }
                    String result = response.body().string();
                    h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line " +
                            "result=").append(result).append("--->");
                    if (StringUtils.isBlank(result)) {
                        LogUtils.d("h5------------result is null=" + result);
                        return;
                    }
                    LogUtils.d("h5------------result=" + result);
                    try {
                        UpgradeResponse response1 =
                                (UpgradeResponse) GsonHelper.fromJson(result,
                                        UpgradeResponse.class);
                        if (response1.getCode() == 0) {
                            UpgradeResponse.Data data = response1.getData();
                            // A null data object is skipped; any other parse failure lands in the
                            // catch below and is written to the trace.
                            if (data != null) {
                                upVersion(data.getVersion(), data.getUrl(), data.getFileSize(), accessToken, versionPath, webView, h5VersionContent, activity);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber())
                                .append
                                        ("line Exception--->").append(e.getMessage());
                        LogUtils.d("Exception-----------e.getMessage()=" + e.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append
                            ("line IOException--->").append(e.getMessage());
                    LogUtils.d("IOException-----------e.getMessage()=" + e.getMessage());
                }
                LogUtils.uploadLog(activity, h5VersionContent.toString());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line " +
                        "call--->").append(t.getMessage());
                LogUtils.uploadLog(activity, h5VersionContent.toString());
            }
        });
    }

    /**
     * h5创建更新文件
     */
    public void upVersion(final Integer versionCode, String fileId, final Integer fileSize, String accessToken,
                          final String versionPath,
                          final WebView webView, final StringBuilder h5VersionContent, final Activity activity) {
        // The token is appended as in the APK path.
        final String urlPathH5 = fileId + "?" + "access_token=" + accessToken;
        LogUtils.e("versionCode=" + versionCode);
        LogUtils.e("urlPathH5=" + fileId);
        LogUtils.e("fileSize=" + fileSize);
        h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
        h5VersionContent.append("line basePath=");
        h5VersionContent.append(versionPath).append("--->");
        // The version file read here is named version.dm inside versionPath.
        final File versionFile = new File(versionPath, "version.dm");
        h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
        h5VersionContent.append("line versionFile" +
                ".exists()=").append(versionFile.exists()).append("--->");
        // A readable local version that is equal to or greater than the server version ends the
        // check; a missing file or an IOException while reading falls through to the page check.
        if (versionFile.exists()) {
            try {
                int versionNum = getVersionNum(versionFile);
                LogUtils.e("versionNum=" + versionNum);
                h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
                h5VersionContent.append("line versionNum=");
                h5VersionContent.append(versionNum).append("--->");
                // For example, local 5 and server 5 returns, while local 4 and server 5 continues.
                if (versionNum >= versionCode) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
                h5VersionContent.append("line e.getMessage()=");
                h5VersionContent.append(e.getMessage()).append("--->");
            }
        }

        //创建升级文件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback receives the script's result encoded as JSON, so a numeric string
                // from the page arrives wrapped in double quotes.
                webView.evaluateJavascript("javascript:getVersion()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String code) {
                        LogUtils.d("--------code=" + code);

                        h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append
                                ("line " +
                                "code=").append(code).append("--->");
                        // A blank result ends the callback before the trace is uploaded.
                        if (StringUtils.isBlank(code)) {
                            return;
                        }
                        String versionC;
                        try {
                            // Quotes are stripped before parsing, e.g. "\"12\"" becomes "12" and
                            // parses to 12; a result such as null makes parseInt throw, which the
                            // catch records.
                            versionC = code.replaceAll("\"", "");
                            LogUtils.d("--------versionC=" + versionC);
                            // With page version 12 and server version 13, the file versionfile.dm
                            // is written and then the H5 download starts; if the file write
                            // throws, the download is skipped.
                            if (Integer.parseInt(versionC) < versionCode) {
                                createVersionFile(versionCode,
                                        fileSize,
                                        "versionfile.dm",
                                        versionPath,
                                        h5VersionContent);
                                LinDownloadH5.downApk(activity, urlPathH5, fileSize, h5VersionContent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber())
                                    .append
                                            ("line Exception=").append(e.getMessage()).append("--->");
                        }
                        LogUtils.uploadLog(activity, h5VersionContent.toString());
                    }
                });
            }
        });
    }

    /**
     * Reads the file as a JSON object and returns its "version" field; fastjson's getIntValue
     * gives 0 when the key is absent.
     */
    public int getVersionNum(File versionFile) throws IOException {
        InputStream in = new FileInputStream(versionFile);
        String streamString = StringUtils.getStreamString(in);
        return JSONObject.parseObject(streamString).getIntValue("version");
    }

    /**
     * @param versionCode 版本号
     * @param apkSize     安装包大小
     * @param filePath    版本文件所在目录
     * @param fileName    .dm文件名
     */
    public void createVersionFile(Integer versionCode,
                                  Integer apkSize,
                                  String fileName,
                                  String filePath,
                                  StringBuilder h5VersionContent) throws IOException {

        // Writes {"version":versionCode,"apkSize":apkSize} to fileName inside filePath and creates
        // the directory and the file when they do not exist.
        LogUtils.e("--------versionCode=" + versionCode);
        LogUtils.e("--------apkSize=" + apkSize);
        LogUtils.e("--------basePath=" + filePath);
        JSONObject versionJson = new JSONObject();
        versionJson.put("version", versionCode);
        versionJson.put("apkSize", apkSize);
        File filePath1 = new File(filePath);
        h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
        h5VersionContent.append("line filePath" +
                ".exists()=").append(filePath1.exists()).append("--->");
        // When the directory is missing, mkdirs creates it and the empty file is created before
        // writing; the mkdirs and createNewFile results are only traced, not checked.
        if (!filePath1.exists()) {
            boolean createPath = filePath1.mkdirs();
            h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
            h5VersionContent.append("line createPath=");
            h5VersionContent.append(createPath).append("--->");
            File versionFile = new File(filePath, fileName);
            boolean createFile = versionFile.createNewFile();
            h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
            h5VersionContent.append("line createFile=");
            h5VersionContent.append(createFile).append("--->");
            outputVersionFile(versionJson.toJSONString(), versionFile);
        } else {
            // When the directory exists, the file is created only if absent; either way the write
            // below replaces any earlier content.
            File versionFile = new File(filePath, fileName);
            h5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber());
            h5VersionContent.append("line versionFile" +
                    ".exists()=").append(versionFile.exists()).append("--->");
            if (!versionFile.exists()) {
                versionFile.createNewFile();
            }
            outputVersionFile(versionJson.toJSONString(), versionFile);
        }
    }

    /**
     * FileOutputStream truncates an existing file, so the result holds only the given content,
     * encoded with the platform default charset.
     */
    public void outputVersionFile(String content, File versionFile) throws IOException {
        FileOutputStream fos = new FileOutputStream(versionFile);
        fos.write(content.getBytes());
        fos.flush();
        fos.close();
    }

    /**
     * 版本下载进度
     *
     * @param currentSize 当前进度
     */
    public void updateProcess(int currentSize) {
        // Relies on the progress dialog set by the confirm button of progressDialog; the value is
        // a percentage, since that dialog was built with a maximum of 100.
        dialog.setProgress(currentSize);
    }

    /**
     * 下载完成提示安装
     */
    public void downloadFinish(String versionPath, String apkPath, Activity activity) {
        // Fills the bar before the install prompt replaces it.
        updateProcess(100);
        LogUtils.d("更新包下载完成: ");
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("更新")
                .content("更新包下载完成，请点击确认安装")
                .positiveText("确认")
                .onPositive((dialog1, which) -> {
                    // Deletes both given paths and then installs from a fixed path under the app's
                    // external files directory, DownLoad/apk/party.apk, not from apkPath.
                    FileUtils.deleteAnyone(versionPath);
                    FileUtils.deleteAnyone(apkPath);
                    com.blankj.utilcode.util.AppUtils.installApp(activity.getExternalFilesDir(null) + "/DownLoad" +
                            "/apk/party.apk");
                }).build();
        // The prompt cannot be dismissed, so the user can only confirm and go to install.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * appupdateDialog
     */
    public void upVersion(String accessToken, Activity activity) {
        // Repeats the nine-argument upVersion with the stored fields and a fresh token; before any
        // such call the fields are null and flag is 0.
        upVersion(versionCode, fileId, fileSize, versionNmae, accessToken, disc, flag, key, activity);
    }

    /**
     * Holder is loaded only when getSingleton first reads it, which gives lazy creation that the
     * JVM makes thread-safe.
     */
    private static class Holder {
        private static UpdateLogicProcessingBase singleton = new UpdateLogicProcessingBase();
    }
}
