/*
 * Pairs the ding id with the reason text; both are Strings stored as given.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Gives up a ding with a reason.
 */
public class QuitDingRequestBean extends BaseRequestBean {

    private String id;
    /**
     * No empty check is made on the reason here.
     */
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
