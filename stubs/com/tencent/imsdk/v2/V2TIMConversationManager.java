// Stand-in for the Tencent IM SDK (an IM cloud): conversations. No message ever arrives in this
// stand-in, so nothing is unread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMConversationManager {

    /** Answers on the main thread. */
    public void getTotalUnreadMessageCount(final V2TIMValueCallback<Long> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0L);
            }
        });
    }
}
