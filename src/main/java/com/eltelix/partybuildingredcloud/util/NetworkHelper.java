/*
 * Answers whether the device has a network from the active NetworkInfo, and offers a dialog that
 * sends the user to the wireless settings.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 网络状态检查。
 */
public class NetworkHelper {

	/** 有已连接的网络 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		// No active network, or no connectivity service, counts as unavailable.
		return info != null && info.isConnected();
	}

	/** 当前网络可用 */
	public static boolean checkNetState(Context context) {
		NetworkInfo info = activeNetwork(context);
		// This checks isAvailable rather than isConnected, so it can be true before a connection
		// is established.
		return info != null && info.isAvailable();
	}

	/** 提示没有网络，可去系统设置打开 */
	public static void showNoNetWorkDlg(final Context context) {
		// The context must be able to show a dialog window, such as an Activity.
		new AlertDialog.Builder(context)
				.setTitle("网络不可用")
				.setMessage("当前网络不可用，请检查您的网络设置!")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service is treated like having no active network.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
