// Stand-in for the NetEase NIM UIKit: hooks the Activity hosting a MessageFragment implements.
// The fragment hands each message typed by the user to sendMessage (the host sends it through
// MsgService), lets the host fill in each row's name and avatar (loadNick, then loadAvatar, after
// the fragment's defaults), and passes a tap on a custom message to customClick. The fragment
// does not read the returned booleans.
package com.netease.nim.uikit.session.module;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SendMessageProxy {
    boolean sendMessage(IMMessage message);

    boolean loadAvatar(IMMessage message, HeadImageView avatarImage, TextView nameTextView);

    boolean loadNick(IMMessage message, TextView nameTextView);

    void customClick(IMMessage message);
}
