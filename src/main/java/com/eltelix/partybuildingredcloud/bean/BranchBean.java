/*
 * Serializable holder for one member in the branch structure. Its seven string fields each have a
 * plain getter and setter with no checks, so any value, including null, is stored and returned
 * exactly as given.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;

/**
 * 组织架构实体类
 */
public class BranchBean implements Serializable {

    /**
     * Fixing the version id keeps earlier serialized instances readable after compatible edits;
     * changing it makes reading an older stream fail with InvalidClassException.
     */
    private static final long serialVersionUID = -100252340932L;

    /**
     * Default serialization keys on field names, so renaming one, such as ACCOUNT, leaves it null
     * when an older stream is read.
     */
    private String ACCOUNT;
    private String CHANNELID;//所属支部
    private String ID;
    private String IMAGEURL;
    private String MOBILE;
    private String POSITION;//支委
    private String USERNAME;//支书

    public String getACCOUNT() {
        return ACCOUNT;
    }

    public void setACCOUNT(String ACCOUNT) {
        this.ACCOUNT = ACCOUNT;
    }

    public String getCHANNELID() {
        return CHANNELID;
    }

    public void setCHANNELID(String CHANNELID) {
        this.CHANNELID = CHANNELID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }
}
