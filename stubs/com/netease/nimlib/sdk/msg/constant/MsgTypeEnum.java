// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): kind of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    custom
}
