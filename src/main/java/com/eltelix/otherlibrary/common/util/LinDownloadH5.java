/*
 * Downloads a file from a given URL on a background AsyncTask and saves it as apk/partyH5.apk
 * under the app's external files directory. downApk stores the caller's context, activity and
 * trace builder in static fields, then downloadAPK starts UpgradeTask unless the version is
 * negative. The task streams an HTTP 200 body into the file, or on failure shows a toast and posts
 * an UploadLogEvent through EventBus. Each step appends an entry ending in "--->" to the shared
 * trace, which LogUtils.uploadLog sends from the task's finally block and again from
 * onPostExecute. Because the state is static, a second call overwrites the fields a running task
 * still reads.
 */
package com.eltelix.otherlibrary.common.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.AsyncTask;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eltelix.otherlibrary.common.bean.UploadLogEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class LinDownloadH5 {

    private static PendingIntent nullIntent;
    /**
     * Set by downApk before the task starts and read by the task on both threads; mContext is the
     * application context, so it outlives the activity.
     */
    private static Context mContext;
    private static Activity mActivity;
    /**
     * Caller-owned trace builder; entries are appended to it, so the caller's earlier content is
     * kept and uploaded too.
     */
    private static StringBuilder mH5VersionContent;
    /**
     * h5Version must be non-null, because downloadAPK unboxes it for the comparison.
     */
    public static void downApk(Activity context, String h5Url, Integer h5Version, StringBuilder h5VersionContent) {
        mContext=context.getApplicationContext();
        mActivity=context;
        mH5VersionContent=h5VersionContent;
        // Each trace entry is prefixed with the source position of its own statement, taken from a
        // new Throwable's stack trace, so the uploaded log shows where each step happened.
        mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line update start downApk method start=").append("--->");
        String downUrl = h5Url;
        String downPath = null;
        downloadAPK(downUrl, downPath,h5Version);
    }

    private static void downloadAPK(String url, String downPath,Integer h5Version) {
        // A negative version, for example -1, returns before any task exists, so nothing is
        // downloaded and no trace is uploaded.
        if(h5Version<0){
            return;
        }
        // execute runs doInBackground off the main thread, and onPostExecute later runs on the
        // main thread once it returns.
        new UpgradeTask().execute(url);
    }

    static class UpgradeTask extends AsyncTask<String, Integer, Void> {

        /**
         * 后台任务,在子线程执行的
         */
        @Override
        protected Void doInBackground(String... strings) {
            String netUrl = strings[0];
            //联网请求
            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection httpURLConnection=null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(netUrl).openConnection();
                // Both waits are capped at 25 seconds; going over lands in the
                // SocketTimeoutException branch.
                httpURLConnection.setConnectTimeout(25000);
                httpURLConnection.setReadTimeout(25000);
                int code = httpURLConnection.getResponseCode();
                // Only 200 writes the file; any other code, such as 404, is just recorded in the
                // trace.
                if (code == 200) {
                    is = httpURLConnection.getInputStream();
                    String apkPath="/apk/partyH5.apk";
                    String apkFileStr=mContext.getExternalFilesDir(null)+apkPath;
                    File apkFile = new File(apkFileStr);
                    mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line apkFile.getParentFile().exists()=").append(apkFile.getParentFile().exists()).append("--->");
                    // Missing parent folders are created here; if mkdirs fails, the
                    // FileOutputStream below throws FileNotFoundException, which the IOException
                    // branch handles.
                    if (!apkFile.getParentFile().exists()) {
                        LogUtils.d( "apkFileStr="+apkFileStr);
                        mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line apkFileStr=").append(apkFileStr).append("--->");
                        File apkPathFile = new File(apkFileStr);
                        mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line apkPathFile.getParentFile().exists()=").append(apkPathFile.getParentFile().exists()).append("--->");
                        if (!apkPathFile.getParentFile().exists()) {
                            boolean mkdirFlag10=apkPathFile.getParentFile().mkdirs();
                            mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line mkdirFlag10=").append(mkdirFlag10).append("--->");
                            LogUtils.d( "mkdirFlag10="+mkdirFlag10);;
                        }
                    }
                    // Opening the stream replaces any earlier file at this path.
                    fos = new FileOutputStream(apkFile);
                    byte[] bytes = new byte[8024];
                    int length = -1;
                    // read returns -1 at end of stream, and each chunk writes only the bytes
                    // actually read, so a short final read such as 300 bytes does not write stale
                    // buffer data.
                    while (-1 != (length = is.read(bytes))) {
                        fos.write(bytes, 0, length);
                    }
                    fos.flush();
                    LogUtils.d( "apkFile.length()="+apkFile.length());
                } else {
                    //错误烈性
                    mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line conn.getResponseCode()=").append(httpURLConnection.getResponseCode()).append("--->");
                }
            } catch (MalformedURLException e) {
                mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line e.getMessage()=").append(e.getMessage()).append("--->");
                final MalformedURLException e1 = e;
                // Toasts must be shown on the UI thread, so the exception is captured in a final
                // local for the lambda.
                ThreadUtils.runOnUiThread(() -> ToastUtils.showShort("资源下载失败："+e1.getMessage()));
                EventBus.getDefault().post(new UploadLogEvent(e.getMessage()));
            } catch (SocketTimeoutException e) {
                // Timeouts show a toast and post an event but add nothing to the trace.
                final SocketTimeoutException e1 = e;
                ThreadUtils.runOnUiThread(() -> ToastUtils.showShort("资源下载失败："+e1.getMessage()));
                EventBus.getDefault().post(new UploadLogEvent(e.getMessage()));
            } catch (IOException e) {
                final IOException e1 = e;
                ThreadUtils.runOnUiThread(() -> ToastUtils.showShort("资源下载失败："+e1.getMessage()));
                EventBus.getDefault().post(new UploadLogEvent(e.getMessage()));
                e.printStackTrace();
                mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line e.getMessage()=").append(e.getMessage()).append("--->");
            } catch (Exception e) {
                // Exceptions other than IOException show no toast; they are only printed and
                // traced.
                e.printStackTrace();
                mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line e.getMessage()=").append(e.getMessage()).append("--->");
            } finally {
                // Each resource is closed separately so a failed close cannot stop the ones after
                // it; a failed close is only traced.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line e.getMessage()=").append(e.getMessage()).append("--->");
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line e.getMessage()=").append(e.getMessage()).append("--->");
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line finally close").append("--->");
                // The trace is uploaded here and again in onPostExecute, so the same content is
                // sent twice, the second time with the onPostExecute entry added.
                LogUtils.uploadLog(mActivity,mH5VersionContent.toString());
            }
            return null;
        }



        /**
         * Nothing calls publishProgress, so this callback never receives values.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            LogUtils.e( "----------------h5----onPostExecute------------------");
            mH5VersionContent.append(new Throwable().getStackTrace()[0].getLineNumber()).append("line onPostExecute=").append("--->");
            LogUtils.uploadLog(mActivity,mH5VersionContent.toString());
            // Drops the activity reference once the final upload has used it; the static context
            // and trace builder stay set.
            mActivity = null;
        }

        @Override
        protected void onPreExecute() {

        }
    }

}
