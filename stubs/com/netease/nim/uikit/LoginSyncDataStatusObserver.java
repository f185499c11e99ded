// Stand-in for the NetEase NIM UIKit (the chat UI on the NIM SDK, kept in memory here): whether
// the data sync after login has finished (it finishes with the login itself here).
package com.netease.nim.uikit;

public class LoginSyncDataStatusObserver {

    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private boolean syncCompleted;

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    void onSyncCompleted() {
        syncCompleted = true;
    }

    public void reset() {
        syncCompleted = false;
    }
}
