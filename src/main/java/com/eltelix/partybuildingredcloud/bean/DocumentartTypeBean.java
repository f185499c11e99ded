/*
 * Serializable pairing of an ID with a TYPENAME, both strings that are set and read without
 * validation.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;

/**
 * 三会一课类型实体类
 */
public class DocumentartTypeBean implements Serializable {

    /**
     * Fixed version id; changing it stops previously serialized instances from being read.
     */
    private static final long serialVersionUID = -1002523408883L;

    private String ID;
    private String TYPENAME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }
}
