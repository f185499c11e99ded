/*
 * Pairs the recipient's id with the note text; both are Strings with plain accessors.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Supervision note (督办) on a ding recipient.
 */
public class NoticDbRequestBean extends BaseRequestBean {

    private String recipientId;
    /**
     * The reason is stored as given; no length or empty check happens here.
     */
    private String reason;

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
