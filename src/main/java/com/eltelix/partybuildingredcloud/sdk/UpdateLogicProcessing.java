/*
 * Exposes one lazily created instance whose public methods pass their arguments unchanged to the
 * matching methods of the UpdateLogicProcessingBase singleton. These cover version checks for the
 * app and for the H5 WebView, version prompts, version-file writing, progress updates and download
 * completion. h5CheckVersion logs before going through the private h5VersionCheck, and
 * initApiService is the only method that builds anything itself, a Retrofit ApiService.
 */
package com.eltelix.partybuildingredcloud.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.otherlibrary.base.UpdateLogicProcessingBase;
import com.eltelix.otherlibrary.common.interfaces.ApiService;
import com.eltelix.otherlibrary.common.util.LogUtils;

import java.io.File;
import java.io.IOException;

import retrofit2.Retrofit;

@SuppressLint("StaticFieldLeak")
public class UpdateLogicProcessing {
    /**
     * Holder idiom: the instance is created when Holder is first loaded, that is on the first
     * getSingleton call, and class initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static UpdateLogicProcessing singleton = new UpdateLogicProcessing();
    }
    private UpdateLogicProcessing() {
    }
    public static UpdateLogicProcessing getSingleton() {
        return UpdateLogicProcessing.Holder.singleton;
    }
    public void checkVersion(String token, String server, int versionCode, Activity mActivity, String sdkToken) {
        UpdateLogicProcessingBase.getSingleton().checkVersion(token, server, versionCode, mActivity, sdkToken);
    }

    public void h5CheckVersion(String token, String server, WebView webview, StringBuilder filePath, Activity activity,String sdkToken) {
        Log.e("h5CheckVersion","tokens="+token);
        h5VersionCheck(token, server, webview, filePath, activity,sdkToken);
    }
    private ApiService mApiService;
    /**
     * Retrofit throws IllegalArgumentException for a base URL whose path does not end with '/'.
     * The created proxy replaces any earlier one in mApiService.
     */
    private void initApiService(String baseUrl) {
        mApiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .build()
                .create(ApiService.class);
    }
    private MaterialDialog dialog;
    private int flag;
    private String key;
    private String disc;
    private String fileId;
    private String versionNmae;
    private Integer fileSize;
    private Integer versionCode;
    public int progress;
    public void upVersion(Integer VersionCode, String fileId, Integer fileSize,
                          String versionName, String publish, String disc, int flag, String key, Activity mActivity) {
        UpdateLogicProcessingBase.getSingleton().upVersion(VersionCode, fileId, fileSize, versionName, publish, disc, flag, key, mActivity);
    }
    public void upVersion(String publish, Activity mActivity) {
        UpdateLogicProcessingBase.getSingleton().upVersion(publish, mActivity);
    }
    private void progressDialog(String publish, String fileId, String disc, Activity mActivity) {
        UpdateLogicProcessingBase.getSingleton().progressDialog(publish, fileId, disc, mActivity);
    }
    private void h5VersionCheck(String token, String server, WebView webview, StringBuilder filePath, Activity activity,String sdkToken) {
        UpdateLogicProcessingBase.getSingleton().h5CheckVersion(token, server, webview, filePath, activity,sdkToken);
    }
    /**
     * The WebView variant takes the WebView and filePath in place of the publish, flag and key
     * arguments of the first overload.
     */
    public void upVersion(Integer VersionCode, String fileId, Integer fileSize,
                             String versionName, String disc, WebView webview, StringBuilder filePath, Activity activity) {
        UpdateLogicProcessingBase.getSingleton().upVersion(VersionCode, fileId, fileSize, versionName, disc, webview, filePath, activity);
    }
    private int getVersionNum(File versionFile) throws IOException {
        LogUtils.i("getVersionNum");
        return UpdateLogicProcessingBase.getSingleton().getVersionNum(versionFile);
    }
    /**
     * Any IOException thrown by the base class reaches the caller unchanged.
     */
    public void createVersionFile(Integer VersionCode, Integer fileSize, String fileId, String versionName,
                                  StringBuilder filePath) throws IOException {
        UpdateLogicProcessingBase.getSingleton().createVersionFile(VersionCode,fileSize, fileId, versionName, filePath);
    }
    private void outputVersionFile(String modelStr, File versionFile) throws IOException {
        UpdateLogicProcessingBase.getSingleton().outputVersionFile(modelStr,versionFile);
    }
    public void updateProcess(int progress) {
        UpdateLogicProcessingBase.getSingleton().updateProcess(progress);
    }
    public void downloadFinish(String path, String fileName1, Activity mActivity) {
        UpdateLogicProcessingBase.getSingleton().downloadFinish(path, fileName1, mActivity);
    }
}
