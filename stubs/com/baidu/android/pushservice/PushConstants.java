// Stand-in for Baidu push's constants: the login type passed to PushManager.startWork.
package com.baidu.android.pushservice;

public class PushConstants {
    public static final int LOGIN_TYPE_API_KEY = 0;
}
