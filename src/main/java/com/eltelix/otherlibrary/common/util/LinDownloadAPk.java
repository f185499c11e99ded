/*
 * Downloads an installer on a new background thread into the app's external files directory and
 * reports progress on the EventBus. download posts a code-1 ProgressBean each time the
 * whole-percent value changes, then a code-2 bean at 100 once the stream ends. On any IOException
 * it shows a Toast on the UI thread and posts an UploadLogEvent with the message instead.
 */
package com.eltelix.otherlibrary.common.util;

import android.app.Activity;
import android.widget.Toast;

import com.eltelix.otherlibrary.common.bean.ProgressBean;
import com.eltelix.otherlibrary.common.bean.UploadLogEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到 DownLoad/apk/party.apk，进度以 ProgressBean 发出（1 下载中，2 下载完成）
 */
public class LinDownloadAPk {
    private static final String APK_PATH = "/DownLoad/apk/party.apk";

    /**
     * @param url      下载地址
     * @param fileSize 安装包大小（字节），服务器没给长度时用它算进度
     */
    public static void downApk(final Activity activity, final String url, final Integer fileSize) {
        // Returns at once; the named thread runs the whole download, and no handle is kept to
        // cancel it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(activity, url, fileSize);
            }
        }, "LinDownloadAPk").start();
    }

    private static void download(final Activity activity, String url, Integer fileSize) {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Both the connect and each read wait at most 25 seconds.
            conn.setConnectTimeout(25000);
            conn.setReadTimeout(25000);
            int code = conn.getResponseCode();
            // A non-200 status goes through the same failure path as a network error.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("response code " + code);
            }
            // getContentLength gives -1 when the length is unknown; fileSize then stands in. If
            // both are missing, total stays at or below 0, so no code-1 events are posted, only
            // the final code-2 one.
            long total = conn.getContentLength();
            if (total <= 0 && fileSize != null) {
                total = fileSize;
            }
            // The file name is fixed, so each download overwrites the previous one.
            File apkFile = new File(activity.getExternalFilesDir(null) + APK_PATH);
            if (!apkFile.getParentFile().exists()) {
                apkFile.getParentFile().mkdirs();
            }
            is = conn.getInputStream();
            fos = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            long current = 0;
            int lastProgress = -1;
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                current += len;
                if (total > 0) {
                    // Worked example: with total 2,000,000 and current 1,010,000, 101,000,000 /
                    // 2,000,000 gives 50. The long arithmetic keeps large files from overflowing,
                    // and min caps the result at 100 when total understates the real size.
                    int progress = (int) Math.min(100, current * 100 / total);
                    // Posting only on a change limits code-1 events to at most 101 per download.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        EventBus.getDefault().post(new ProgressBean(1, progress));
                    }
                }
            }
            fos.flush();
            LogUtils.d("apkFile.length()=" + apkFile.length());
            // Posted once the stream ends, with the progress fixed at 100.
            EventBus.getDefault().post(new ProgressBean(2, 100));
        } catch (final IOException e) {
            e.printStackTrace();
            // The Toast has to be shown on the UI thread, and this code runs on the download
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "安装包下载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            EventBus.getDefault().post(new UploadLogEvent(e.getMessage()));
        } finally {
            // Streams are closed and the connection released whether the download succeeded or
            // failed.
            close(is);
            close(fos);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Null-safe close that logs an IOException instead of throwing it, so the cleanup in finally
     * always finishes.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
