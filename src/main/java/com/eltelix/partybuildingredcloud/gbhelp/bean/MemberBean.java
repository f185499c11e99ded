/*
 * Holds a group member's full card: the id, person and identity fields of the member list row,
 * plus politiLandscape, position, work place, mobile and remark. Each field is a plain value with
 * a getter and setter; nothing is validated, and a field not set stays 0 or null, so display code
 * should expect null strings.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * A group member's card from queryGroupMemberById.
 */
public class MemberBean {

    /**
     * Row id of the membership, separate from personId; groupId ties the row to its group.
     */
    private int id;
    private int groupId;
    private int personId;
    private String personCode;
    private String realName;
    private String personImgUrl;
    /**
     * Identity as a number, with identityName as its text; setIdentity does not touch
     * identityName, so a caller that changes one must set the other.
     */
    private int identity;
    private String identityName;
    private String politiLandscape;
    private String position;
    private String workPlace;
    /**
     * Mobile is kept as a String exactly as given, with no format check.
     */
    private String mobile;
    /**
     * Free-text remark; null when never set.
     */
    private String remark;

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

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getPolitiLandscape() {
        return politiLandscape;
    }

    public void setPolitiLandscape(String politiLandscape) {
        this.politiLandscape = politiLandscape;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
