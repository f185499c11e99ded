package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Hands a ding on to, or shares it with, the given recipients (comma-separated person ids).
 */
public class TurnDingRequestBean extends BaseRequestBean {

    private String id;
    private String recipientId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }
}
