/*
 * Request payload that answers a message by id with a receive status and a refusal reason, on top
 * of the inherited token fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class MessageRefuseRequestBean extends BaseRequestBean {

    /**
     * Status is a free String, so this class places no limit on its values.
     */
    private String receiveStatus;

    private String id;

    private String refuseReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
