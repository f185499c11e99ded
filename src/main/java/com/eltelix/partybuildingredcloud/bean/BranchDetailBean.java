/*
 * Serializable holder for a detailed member record: identity and contact fields, answering
 * statistics, points, branch and area membership, a set of EXTEND_ and ZC-prefixed attributes, and
 * a password field. Every field is a String behind a getter and setter that store or return the
 * value unchanged, with no parsing, trimming or null checks. Any reading of the text as a number
 * or a flag happens in the calling code.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;

/**
 * 组织架构详情实体类
 */
public class BranchDetailBean implements Serializable {
    /**
     * Kept fixed so that streams written before a compatible change still deserialize; altering it
     * makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -100252340933L;

    private String ACCOUNT;
    /**
     * Held as text even though it is a count, so callers must parse it, and a blank or non-numeric
     * value reaches them unchanged.
     */
    private String ANSWERDAY;//答题天数
    /**
     * Also text, so any percent sign or decimal format is whatever the source supplied; nothing
     * here rounds it or checks its range.
     */
    private String ANSWERRETA;//答题正确率
    private String AREANAME;//党员所属班级
    private String CHANNELID;//所属支部
    private String DEPTID;
    private String EXTEND_CNJN;//村内职务
    /**
     * The EXTEND_ fields are strings rather than booleans, so the class fixes no allowed values,
     * and comparing them against a yes or no form is left to the reader.
     */
    private String EXTEND_DYSFG;//党员是否干部
    private String EXTEND_DYZRQ;//是否是党员志愿服务先锋岗队员
    private String EXTEND_SGDZ;//是否是固定党员活动（即集中居住党员）
    private String EXTEND_WXD;//本人是否为外识党员
    private String ID;
    private String IMAGEURL;
    private String MOBILE;
    private String NATIONAL;
    /**
     * Stored as an unparsed string; this class neither assumes nor checks any date format.
     */
    private String PARTYTIME;
    /**
     * Like every other field it is not transient, so it is included whenever an instance goes
     * through Java serialization.
     */
    private String PASSWORD;
    private String PCDWZW;//担任本党支部组织职务
    /**
     * Points are a string, so summing or sorting by points needs an explicit parse; compared as
     * text, "10" sorts before "9".
     */
    private String POINTS;//党员积分
    private String POSITION;//担任那些职务
    private String SEX;//性别
    private String STATUS;
    private String USERNAME;
    private String ZCAREA;//专属区域
    private String ZCISSJ;//事件审核
    private String ZCROLE;//角色
    private String ZCZW;//职位

    public String getACCOUNT() {
        return ACCOUNT;
    }

    public void setACCOUNT(String ACCOUNT) {
        this.ACCOUNT = ACCOUNT;
    }

    public String getANSWERDAY() {
        return ANSWERDAY;
    }

    public void setANSWERDAY(String ANSWERDAY) {
        this.ANSWERDAY = ANSWERDAY;
    }

    public String getANSWERRETA() {
        return ANSWERRETA;
    }

    public void setANSWERRETA(String ANSWERRETA) {
        this.ANSWERRETA = ANSWERRETA;
    }

    public String getAREANAME() {
        return AREANAME;
    }

    public void setAREANAME(String AREANAME) {
        this.AREANAME = AREANAME;
    }

    public String getCHANNELID() {
        return CHANNELID;
    }

    public void setCHANNELID(String CHANNELID) {
        this.CHANNELID = CHANNELID;
    }

    public String getDEPTID() {
        return DEPTID;
    }

    public void setDEPTID(String DEPTID) {
        this.DEPTID = DEPTID;
    }

    public String getEXTEND_CNJN() {
        return EXTEND_CNJN;
    }

    public void setEXTEND_CNJN(String EXTEND_CNJN) {
        this.EXTEND_CNJN = EXTEND_CNJN;
    }

    public String getEXTEND_DYSFG() {
        return EXTEND_DYSFG;
    }

    public void setEXTEND_DYSFG(String EXTEND_DYSFG) {
        this.EXTEND_DYSFG = EXTEND_DYSFG;
    }

    public String getEXTEND_DYZRQ() {
        return EXTEND_DYZRQ;
    }

    public void setEXTEND_DYZRQ(String EXTEND_DYZRQ) {
        this.EXTEND_DYZRQ = EXTEND_DYZRQ;
    }

    public String getEXTEND_SGDZ() {
        return EXTEND_SGDZ;
    }

    public void setEXTEND_SGDZ(String EXTEND_SGDZ) {
        this.EXTEND_SGDZ = EXTEND_SGDZ;
    }

    public String getEXTEND_WXD() {
        return EXTEND_WXD;
    }

    public void setEXTEND_WXD(String EXTEND_WXD) {
        this.EXTEND_WXD = EXTEND_WXD;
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

    public String getNATIONAL() {
        return NATIONAL;
    }

    public void setNATIONAL(String NATIONAL) {
        this.NATIONAL = NATIONAL;
    }

    public String getPARTYTIME() {
        return PARTYTIME;
    }

    public void setPARTYTIME(String PARTYTIME) {
        this.PARTYTIME = PARTYTIME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getPCDWZW() {
        return PCDWZW;
    }

    public void setPCDWZW(String PCDWZW) {
        this.PCDWZW = PCDWZW;
    }

    public String getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(String POINTS) {
        this.POINTS = POINTS;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getZCAREA() {
        return ZCAREA;
    }

    public void setZCAREA(String ZCAREA) {
        this.ZCAREA = ZCAREA;
    }

    public String getZCISSJ() {
        return ZCISSJ;
    }

    public void setZCISSJ(String ZCISSJ) {
        this.ZCISSJ = ZCISSJ;
    }

    public String getZCROLE() {
        return ZCROLE;
    }

    public void setZCROLE(String ZCROLE) {
        this.ZCROLE = ZCROLE;
    }

    public String getZCZW() {
        return ZCZW;
    }

    public void setZCZW(String ZCZW) {
        this.ZCZW = ZCZW;
    }

    /**
     * The SEX accessors come last even though the field sits between POSITION and STATUS; method
     * order has no effect at run time.
     */
    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }
}
