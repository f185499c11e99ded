/*
 * Wraps the IM SDK for login, logout and opening a one-to-one chat. login and logout change
 * UserInfo's auto-login flag only when the SDK reports success. handleData requires a logged-in
 * user: without shareData it opens the chat straight away; with shareData it first sends that text
 * as a message and opens the chat only after the send succeeds.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.demo.bean.UserInfo;
import com.tencent.qcloud.tim.demo.utils.TUIUtils;

/**
 * 腾讯IM：登录、退出、打开聊天（分享到聊天）。
 * 登录用户由 IM SDK 记着；聊天界面用 IM 组件的（TUIUtils.startChat）。
 */
public class TIMLoginUtils {
    private static final String TAG = "TIMLoginUtils";

    /**
     * Passed to TUIUtils.startChat, so handleData needs an instance built with an Activity.
     */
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
        // A null or empty id is logged and ignored without calling the SDK.
        if (TextUtils.isEmpty(imId)) {
            Log.e(TAG, "login: imId is empty");
            return;
        }
        // H5 只给 imId，没有 userSig（由 IM 云校验）
        V2TIMManagerImpl.login(imId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Auto-login is turned on only after the SDK confirms the login.
                UserInfo.getInstance().setAutoLogin(true);
                Log.i(TAG, "IM登录成功：" + imId);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "IM登录失败：" + code + "=" + desc);
            }
        });
    }

    /**
     * 退出 IM
     */
    public void logout() {
        TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Auto-login is turned off only after the SDK confirms the logout.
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
        // Checked before the userId, so a missing login is what gets logged.
        if (V2TIMManagerImpl.getLoginUser() == null) {
            Log.e(TAG, "IM未登录，不能打开聊天：" + userId);
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "handleData: userId is empty");
            return;
        }
        if (TextUtils.isEmpty(shareData)) {
            TUIUtils.startChat(activity, userId);
            return;
        }
        // 分享内容作为一条消息发到聊天里，再打开聊天
        V2TIMManagerImpl.sendC2CTextMessage(shareData, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                TUIUtils.startChat(activity, userId);
            }

            @Override
            public void onError(int code, String desc) {
                // A failed send leaves the chat unopened; only the error is logged.
                Log.e(TAG, "分享失败：" + code + "=" + desc);
            }
        });
    }
}
