// Stand-in for the NetEase NIM UIKit (the chat UI on the NIM SDK; the SDK is kept in memory here,
// see com.netease.nimlib.memory.MemoryNim): login and the UIKit's account cache.
package com.netease.nim.uikit;

import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

    private static String account;

    /** Logs in; the callback gets the LoginInfo on the main thread. */
    public static AbortableFuture<LoginInfo> doLogin(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = MemoryNim.get().login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                LoginSyncDataStatusObserver.getInstance().onSyncCompleted();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    /** Forgets the account cached at login. */
    public static void clearCache() {
        account = null;
    }
}
