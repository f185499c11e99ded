// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): a pending request such as
// a login.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
