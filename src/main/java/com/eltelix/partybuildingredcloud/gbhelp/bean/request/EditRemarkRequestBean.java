/*
 * Pairs a member id with a remark text; both are Strings with plain accessors.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Sets the remark of a group member.
 */
public class EditRemarkRequestBean extends BaseRequestBean {

    private String id;
    /**
     * The remark is stored as given, including a null or empty text.
     */
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
