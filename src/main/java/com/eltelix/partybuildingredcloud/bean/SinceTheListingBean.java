/*
 * Serializable pair of CONTENT and TIME strings with pass-through accessors.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;

/**
 * 党员查看支部列表成员信息实体类
 */
public class SinceTheListingBean implements Serializable {

    /**
     * Fixed version id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -100252340325L;

    private String CONTENT;
    private String TIME;

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }
}
