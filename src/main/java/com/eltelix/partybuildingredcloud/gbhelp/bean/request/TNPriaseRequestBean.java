/*
 * Request payload that sets a praise flag on a group notice by id, alongside the inherited token
 * fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class TNPriaseRequestBean extends BaseRequestBean {

    private String groupNoticeId;

    /**
     * The flag is a String, so this class does not fix which values it accepts.
     */
    private String isPriase;

    public String getGroupNoticeId() {
        return groupNoticeId;
    }

    public void setGroupNoticeId(String groupNoticeId) {
        this.groupNoticeId = groupNoticeId;
    }

    public String getIsPriase() {
        return isPriase;
    }

    public void setIsPriase(String isPriase) {
        this.isPriase = isPriase;
    }
}
