// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): the online status of the
// IM account.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    /** Logged in on another client: this one is out and will not log in again by itself. */
    KICKOUT;

    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
