// Stand-in for the NetEase NIM SDK (an IM cloud): a request of the in-memory IM (MemoryNim) that
// has already succeeded; the result reaches the callback on the main thread.
package com.netease.nimlib.memory;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

class MemoryFuture<T> implements AbortableFuture<T> {

    private final T result;

    MemoryFuture(T result) {
        this.result = result;
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        MemoryNim.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }
}
