package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.demo.bean.UserInfo;
import com.tencent.qcloud.tim.demo.utils.TUIUtils;

/**
 * 腾讯IM：登录、退出、打开聊天（分享到聊天）。
 * IM 云服务在这里不可用：登录总是成功，只记下当前 IM 用户；没有聊天界面，打开聊天只记日志。
 */
public class TIMLoginUtils {
    private static final String TAG = "TIMLoginUtils";

    // 当前登录的 IM 用户
    private static String loginUser;

    private Activity activity;
    // 要分享的内容（H5 传来的 JSON），为空则只打开聊天
    private String shareData;

    public TIMLoginUtils() {
    }

    public TIMLoginUtils(Activity activity) {
        this.activity = activity;
    }

    public TIMLoginUtils(Activity activity, String shareData) {
        this.activity = activity;
        this.shareData = shareData;
    }

    /**
     * 登录 IM
     */
    public void login(String imId) {
        if (TextUtils.isEmpty(imId)) {
            Log.e(TAG, "login: imId is empty");
            return;
        }
        synchronized (TIMLoginUtils.class) {
            loginUser = imId;
        }
        UserInfo.getInstance().setAutoLogin(true);
        Log.i(TAG, "IM登录成功：" + imId);
    }

    /**
     * 退出 IM
     */
    public void logout() {
        TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                synchronized (TIMLoginUtils.class) {
                    loginUser = null;
                }
                UserInfo.getInstance().setAutoLogin(false);
                Log.i(TAG, "IM退出成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "IM退出失败：" + code + "=" + desc);
            }
        });
    }

    /**
     * 打开与 userId 的聊天；有分享内容时把内容发给他
     */
    public void handleData(String userId) {
        String user;
        synchronized (TIMLoginUtils.class) {
            user = loginUser;
        }
        if (user == null) {
            Log.e(TAG, "IM未登录，不能打开聊天：" + userId);
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "handleData: userId is empty");
            return;
        }
        Log.i(TAG, "打开聊天：" + user + " -> " + userId + (TextUtils.isEmpty(shareData) ? "" : "，分享：" + shareData));
    }
}
