/*
 * Plain holder for the detail of one leave record: twelve string fields, each with its setter
 * placed before its getter, all storing and returning values unchanged. Unlike BranchBean and the
 * other beans beside it, it does not implement Serializable, so it cannot go through Java
 * serialization or be passed as a Serializable extra without change.
 */
package com.eltelix.partybuildingredcloud.bean;

/**
 * 个人请假详情实体类
 */
public class PersonLeaveDetailBean {

    private String PICTURE;
    private String AREANAME;
    private String NEXTDEALNAME;
    private String KQID;
    private String REMARKS;
    private String IMAGEURL;
    private String USERNAME;
    /**
     * The end and start times are independent strings; nothing here checks their format or that
     * the end comes after the start.
     */
    private String ENDTIME;
    private String STARTTIME;
    /**
     * TYPE and LEAVETYPE are separate fields with no link enforced between them, so each must be
     * filled from its own source value.
     */
    private String TYPE;
    private String AREAID;
    private String LEAVETYPE;

    /**
     * Stores the value as given; an empty or null picture is not replaced by any default.
     */
    public void setPICTURE(String PICTURE) {
        this.PICTURE = PICTURE;
    }

    public String getPICTURE() {
        return PICTURE;
    }

    public void setAREANAME(String AREANAME) {
        this.AREANAME = AREANAME;
    }

    public String getAREANAME() {
        return AREANAME;
    }

    public void setNEXTDEALNAME(String NEXTDEALNAME) {
        this.NEXTDEALNAME = NEXTDEALNAME;
    }

    public String getNEXTDEALNAME() {
        return NEXTDEALNAME;
    }

    public void setKQID(String KQID) {
        this.KQID = KQID;
    }

    public String getKQID() {
        return KQID;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setSTARTTIME(String STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public String getSTARTTIME() {
        return STARTTIME;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setAREAID(String AREAID) {
        this.AREAID = AREAID;
    }

    public String getAREAID() {
        return AREAID;
    }

    public void setLEAVETYPE(String LEAVETYPE) {
        this.LEAVETYPE = LEAVETYPE;
    }

    public String getLEAVETYPE() {
        return LEAVETYPE;
    }
}
