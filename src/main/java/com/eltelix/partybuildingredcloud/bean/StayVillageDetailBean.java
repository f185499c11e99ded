/*
 * Serializable holder for one detail entry with eight string fields, among them ID, ZCTITLE, TYPE
 * and TYPENAME, each read and written through an accessor pair with no checks. Accessor order does
 * not follow field order, and the ZCGZTYPE getter and setter sit apart from each other.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;

/**
 * 进驻详情实体类
 */
public class StayVillageDetailBean implements Serializable {

    /**
     * Holds the same number as StayVillageGroupDetailBean; the id only has to stay stable per
     * class, because Java serialization compares it only against streams of the same class name.
     */
    private static final long serialVersionUID = -100252398324L;

    private String ID;
    private String ZCGZJS;
    private String ZCTITLE;
    /**
     * TYPE and TYPENAME are stored independently, so nothing here keeps the name consistent with
     * the type value.
     */
    private String TYPE;
    private String TYPENAME;
    private String ZCEDIT;
    private String ZCGZTYPE;
    private String ZCXCZP;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getZCGZJS() {
        return ZCGZJS;
    }

    public void setZCGZJS(String ZCGZJS) {
        this.ZCGZJS = ZCGZJS;
    }

    public String getZCTITLE() {
        return ZCTITLE;
    }

    public void setZCTITLE(String ZCTITLE) {
        this.ZCTITLE = ZCTITLE;
    }

    public String getZCEDIT() {
        return ZCEDIT;
    }

    public void setZCEDIT(String ZCEDIT) {
        this.ZCEDIT = ZCEDIT;
    }

    public String getZCXCZP() {
        return ZCXCZP;
    }

    public void setZCXCZP(String ZCXCZP) {
        this.ZCXCZP = ZCXCZP;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getZCGZTYPE() {
        return ZCGZTYPE;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public void setZCGZTYPE(String ZCGZTYPE) {
        this.ZCGZTYPE = ZCGZTYPE;
    }
}
