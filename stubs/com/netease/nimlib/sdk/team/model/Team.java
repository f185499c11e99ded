// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): a group chat.
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getId();
}
