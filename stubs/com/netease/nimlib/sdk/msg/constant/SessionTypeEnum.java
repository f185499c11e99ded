// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): kind of chat session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None,
    P2P,
    Team
}
