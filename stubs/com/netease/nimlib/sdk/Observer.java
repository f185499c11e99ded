// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): a listener for SDK events.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
