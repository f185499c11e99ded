// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): message service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Session id meaning "no chat screen open". */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** Tells the SDK which session the user is looking at. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** One entry per session, latest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();
}
