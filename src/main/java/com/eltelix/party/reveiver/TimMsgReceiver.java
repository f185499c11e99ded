/*
 * Reacts only to the OPEN_SERVICE action. It asks the IM conversation manager for the total unread
 * count and passes it to BardgeUtil to set the launcher badge. The query is asynchronous: the
 * badge is set in the success callback, and an error is only logged.
 */
package com.eltelix.party.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.eltelix.party.utils.BardgeUtil;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * IM 消息：收到 OPEN_SERVICE（IM 登录后、H5 外壳关闭时）按 IM 的未读总数更新桌面角标
 */
public class TimMsgReceiver extends BroadcastReceiver {
    private static final String TAG = "TimMsgReceiver";
    private static final String ACTION_OPEN_SERVICE = "OPEN_SERVICE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_OPEN_SERVICE.equals(intent.getAction())) {
            return;
        }
        // The callback runs after onReceive has returned, so it holds the application context
        // rather than the receiver's.
        final Context appContext = context.getApplicationContext();
        V2TIMManagerImpl.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                // The Long is narrowed to int; a count of 0 makes BardgeUtil clear the badge.
                BardgeUtil.setCount(appContext, count.intValue());
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "IM未读数错误：" + code + " " + desc);
            }
        });
    }
}
