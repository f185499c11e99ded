// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): online status events,
// delivered on the main thread.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
