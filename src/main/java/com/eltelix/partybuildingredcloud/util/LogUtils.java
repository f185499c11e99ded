/*
 * Sends debug messages to Logcat under one fixed tag.
 */
package com.eltelix.partybuildingredcloud.util;

import android.util.Log;

/**
 * 调试日志。
 */
public class LogUtils {

	private static final String TAG = "partybuildingredcloud";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
