// Stand-in for the Tencent IM SDK (an IM cloud; nothing goes to a server here): entry to its managers,
// the login, and one-to-one (C2C) text messages, all held in this process's memory.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManagerImpl {

    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    /** Every message sent, oldest first; guarded by itself. */
    static final List<V2TIMMessage> MESSAGES = new ArrayList<>();

    private static String loginUser;

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** The user becomes the logged-in one (the signature is the cloud's to check); answers on the main thread. */
    public static void login(String userID, String userSig, final V2TIMCallback callback) {
        synchronized (MESSAGES) {
            loginUser = userID;
        }
        post(callback::onSuccess);
    }

    /** Answers on the main thread. */
    public static void logout(final V2TIMCallback callback) {
        synchronized (MESSAGES) {
            loginUser = null;
        }
        post(callback::onSuccess);
    }

    /** The logged-in user, or null. */
    public static String getLoginUser() {
        synchronized (MESSAGES) {
            return loginUser;
        }
    }

    /** Stores a text from the logged-in user to userID; answers the message on the main thread. */
    public static void sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage message;
        synchronized (MESSAGES) {
            if (loginUser == null) {
                post(() -> callback.onError(6014, "not logged in"));
                return;
            }
            message = new V2TIMMessage(loginUser, userID, text);
            MESSAGES.add(message);
        }
        post(() -> callback.onSuccess(message));
    }

    /** The messages between the logged-in user and userID, oldest first; answers on the main thread. */
    public static void getC2CHistoryMessageList(String userID, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final List<V2TIMMessage> list = new ArrayList<>();
        synchronized (MESSAGES) {
            for (V2TIMMessage m : MESSAGES) {
                if (m.between(loginUser, userID)) {
                    list.add(m);
                }
            }
        }
        post(() -> callback.onSuccess(list));
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
