/*
 * Holds one poor household's card as plain fields: the person's ids and name, the household number
 * and reason, contact details, family size and the responsible member. Getters and setters only
 * store and return values; no field is checked or derived from another, so an unset int reads 0
 * and an unset string reads null.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * A poor household member's card (帮扶对象) from queryPovertyDetailById.
 */
public class MemberPoorBean {

    private int id;
    private int groupId;
    private int personId;
    private String personCode;
    private String realName;
    private String personImgUrl;
    /**
     * Household number kept as a String, separate from the numeric id field above.
     */
    private String povertyNo;
    private String povertyReason;
    /**
     * Stored as given, with no format check.
     */
    private String mobile;
    /**
     * Address text; null when never set.
     */
    private String address;
    /**
     * Count as given; no range check is made, and 0 is also what a never-set field reads.
     */
    private int familyCount;
    /**
     * Group member id of the person responsible for this household.
     */
    private int responsibleRealGroupMemberId;
    /**
     * Display name of the responsible person, held apart from responsibleRealGroupMemberId;
     * setting one does not change the other, so both must be set together to stay consistent.
     */
    private String responsibleRealName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFamilyCount() {
        return familyCount;
    }

    public void setFamilyCount(int familyCount) {
        this.familyCount = familyCount;
    }

    public int getResponsibleRealGroupMemberId() {
        return responsibleRealGroupMemberId;
    }

    public void setResponsibleRealGroupMemberId(int responsibleRealGroupMemberId) {
        this.responsibleRealGroupMemberId = responsibleRealGroupMemberId;
    }

    public String getResponsibleRealName() {
        return responsibleRealName;
    }

    public void setResponsibleRealName(String responsibleRealName) {
        this.responsibleRealName = responsibleRealName;
    }
}
