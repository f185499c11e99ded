/*
 * Thin wrappers over android.util.Log that all write under one fixed tag. The upload method also
 * logs the text locally, then posts it on the default EventBus for a subscriber to send on.
 */
package com.eltelix.otherlibrary.common.util;

import android.content.Context;
import android.util.Log;

import com.eltelix.otherlibrary.common.bean.UploadLogEvent;

import de.greenrobot.event.EventBus;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "otherlibrary";

    public static void v(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * 上传日志：发出 UploadLogEvent，由 H5 外壳发到日志服务器
     */
    public static void uploadLog(Context context, String content) {
        Log.i(TAG, "uploadLog: " + content);
        EventBus.getDefault().post(new UploadLogEvent(content));
    }
}
