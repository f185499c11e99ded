/*
 * Carries one group member row: ids, name, photo and identity, plus a check flag that starts false
 * and changes only through setCheck. The getters and setters store and return values as given,
 * with no validation or copying.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * Group member offered by findGroupMemberByIds when a ding is handed on or shared. The check flag is
 * the row's selection in the choose-person list and is never sent by the server.
 */
public class GroupMemBean {

    /**
     * Id of this member row, held apart from personId and groupId; the three are separate fields
     * and nothing here requires them to match.
     */
    private int id;
    private int groupId;
    private int personId;
    private String personCode;
    private String realName;
    private String personImgUrl;
    /**
     * Numeric identity code; identityName holds its text, and the two are set independently, so
     * nothing keeps them in step.
     */
    private int identity;
    private String identityName;
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
