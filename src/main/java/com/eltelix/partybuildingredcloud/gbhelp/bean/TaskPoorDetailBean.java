/*
 * Holds one poor household's summary as plain mutable properties: each private field has a
 * matching getter and setter that store and return the value as given, with no checks or derived
 * state.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * Summary of the poor household behind a group's tasks, from findTaskPovertyDetailByGroupId.
 */
public class TaskPoorDetailBean {

    /**
     * The person id is an int, so it reads 0 until set, and a 0 cannot be told apart from a
     * missing value.
     */
    private int personId;
    private String realName;
    private String personImgUrl;
    /**
     * povertyNo is a String rather than a number, so leading zeros or letters in it are kept as
     * given.
     */
    private String povertyNo;
    private String povertyReason;
    /**
     * The three counts are ints that default to 0, so an unset count and a count of none look the
     * same to callers of the getters.
     */
    private int helpCrewCount;
    private int povertyImgCount;
    private int recipientsItemCount;

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPersonImgUrl() {
        return personImgUrl;
    }

    public void setPersonImgUrl(String personImgUrl) {
        this.personImgUrl = personImgUrl;
    }

    public String getPovertyNo() {
        return povertyNo;
    }

    public void setPovertyNo(String povertyNo) {
        this.povertyNo = povertyNo;
    }

    public String getPovertyReason() {
        return povertyReason;
    }

    public void setPovertyReason(String povertyReason) {
        this.povertyReason = povertyReason;
    }

    public int getHelpCrewCount() {
        return helpCrewCount;
    }

    public void setHelpCrewCount(int helpCrewCount) {
        this.helpCrewCount = helpCrewCount;
    }

    public int getPovertyImgCount() {
        return povertyImgCount;
    }

    public void setPovertyImgCount(int povertyImgCount) {
        this.povertyImgCount = povertyImgCount;
    }

    public int getRecipientsItemCount() {
        return recipientsItemCount;
    }

    public void setRecipientsItemCount(int recipientsItemCount) {
        this.recipientsItemCount = recipientsItemCount;
    }
}
