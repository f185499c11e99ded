// Stand-in for the Tencent TUIKit demo helpers (Tencent IM; nothing is sent here): logout always
// succeeds.
package com.tencent.qcloud.tim.demo.utils;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;

public class TUIUtils {

    /** Answers on the main thread. */
    public static void logout(final V2TIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
