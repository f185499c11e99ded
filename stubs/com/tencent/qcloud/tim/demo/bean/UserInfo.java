// Stand-in for the Tencent TUIKit demo's login state (Tencent IM): kept in memory.
package com.tencent.qcloud.tim.demo.bean;

public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private String token;
    private boolean autoLogin;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
