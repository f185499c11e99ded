// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): sent or received message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
