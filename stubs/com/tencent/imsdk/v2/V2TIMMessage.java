// Stand-in for the Tencent IM SDK (an IM cloud; nothing goes to a server here): a one-to-one text
// message held in memory, with whether its receiver has read it.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private final String sender;
    final String userID;
    private final String text;
    boolean read;

    V2TIMMessage(String sender, String userID, String text) {
        this.sender = sender;
        this.userID = userID;
        this.text = text;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    boolean between(String one, String other) {
        return one != null && (one.equals(sender) && other.equals(userID) || other.equals(sender) && one.equals(userID));
    }
}
