// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): a session with its latest
// message.
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    /** The session id: a user account or a team id. */
    String getContactId();

    String getContent();

    long getTime();
}
