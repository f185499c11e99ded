// Stand-in for the Tencent TUIKit demo helpers (Tencent IM): logout goes through the IM stand-in
// (V2TIMManagerImpl, in memory); startChat opens the kit's chat screen with a user.
package com.tencent.qcloud.tim.demo.utils;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;

public class TUIUtils {

    /** Answers on the main thread. */
    public static void logout(final V2TIMCallback callback) {
        V2TIMManagerImpl.logout(callback);
    }

    /** Opens the one-to-one chat with the user. */
    public static void startChat(Context context, String chatId) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra(ChatActivity.CHAT_ID, chatId));
    }
}
