// Stand-in for the Tencent IM SDK (an IM cloud; nothing is sent here): result of a request that
// answers a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
