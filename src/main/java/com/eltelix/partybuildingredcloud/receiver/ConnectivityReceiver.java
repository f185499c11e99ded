/*
 * Reacts to connectivity-change broadcasts by looking up the active network. When a network is
 * available it posts the integer 1 on the default EventBus for subscribers. When none is available
 * it only logs.
 */
package com.eltelix.partybuildingredcloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

/**
 * 
 * @ClassName ConnectivityReceiver
 * @Description 网络状态广播接收者
 */
public class ConnectivityReceiver extends BroadcastReceiver {
	ConnectivityManager connectivityManager;
	NetworkInfo info;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			KLog.d("aaa", "网络状态已经改变");
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			info = connectivityManager.getActiveNetworkInfo();
			if (info != null && info.isAvailable()) {
				String name = info.getTypeName();
				KLog.d("aaa", "当前网络名称：" + name);
				// Only the available case posts, so subscribers get no event when connectivity is
				// lost.
				EventBus.getDefault().post(1);
			} else {
				KLog.d("aaa", "没有可用网络");
			}

		}
	}
}
