/*
 * Serializable record for one area entry, holding AREAID, LEVELTYPE and NAME as strings with
 * pass-through getters and setters.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;

/**
 * 乡镇所有的实体类
 */
public class CountryBean implements Serializable {

    /**
     * Fixed so that instances serialized earlier still read back after compatible field changes.
     */
    private static final long serialVersionUID = -1002523428023L;

    private String AREAID;
    private String LEVELTYPE;
    private String NAME;

    public String getAREAID() {
        return AREAID;
    }

    public void setAREAID(String AREAID) {
        this.AREAID = AREAID;
    }

    public String getLEVELTYPE() {
        return LEVELTYPE;
    }

    public void setLEVELTYPE(String LEVELTYPE) {
        this.LEVELTYPE = LEVELTYPE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
