// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): a pending request whose
// result is handed to the callback on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
