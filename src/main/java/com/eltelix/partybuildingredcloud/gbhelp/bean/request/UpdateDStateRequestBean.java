package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Sets a ding recipient's state (2 confirmed, 3 done).
 */
public class UpdateDStateRequestBean extends BaseRequestBean {

    private String id;
    private String dingRecipientId;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDingRecipientId() {
        return dingRecipientId;
    }

    public void setDingRecipientId(String dingRecipientId) {
        this.dingRecipientId = dingRecipientId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
