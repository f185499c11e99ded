// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): account service.
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    void logout();
}
