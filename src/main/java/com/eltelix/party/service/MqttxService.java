/*
 * Started service that records which user it runs for. On each start it copies Common.userId if
 * that is set and differs from the current copy, and it clears the copy when destroyed. It returns
 * START_STICKY so the system restarts it after being killed, and binding returns null.
 */
package com.eltelix.party.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.eltelix.party.common.Common;

/**
 * 消息服务：按当前用户（Common.userId）接收服务端推来的消息。
 * 消息服务器在这里不可用：服务只在后台运行，记住它为哪个用户运行。
 */
public class MqttxService extends Service {
    private static final String TAG = "MqttxService";

    // 服务当前为之接收消息的用户
    private String userId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Common.userId keeps the previous user; a repeated start for the same user changes
        // nothing and logs nothing.
        if (Common.userId != null && !Common.userId.equals(userId)) {
            userId = Common.userId;
            Log.i(TAG, "消息服务已启动, userId=" + userId);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "消息服务已停止, userId=" + userId);
        userId = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
