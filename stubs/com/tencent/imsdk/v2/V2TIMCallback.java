// Stand-in for the Tencent IM SDK (an IM cloud; nothing is sent here): result of a request.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
