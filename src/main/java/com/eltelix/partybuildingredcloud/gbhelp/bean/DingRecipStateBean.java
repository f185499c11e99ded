/*
 * Holds one recipient of one ding, linked to it by dingId, with the person's id, code, name, photo
 * url and identity name, two status codes and an update time. All members are plain getters and
 * setters with no checks, so unset ints and the date read 0 and unset strings read null.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One recipient of a ding with its read and handling state, for the read-confirm lists.
 */
public class DingRecipStateBean {

    private int id;
    /**
     * Links this record to its ding.
     */
    private int dingId;
    private int personId;
    private String personCode;
    private String realName;
    private String personImgUrl;
    private String identityName;
    /**
     * state and isRead are set independently, so nothing here keeps the two codes consistent with
     * each other.
     */
    private int state;
    private int isRead;
    /**
     * Raw long with no unit applied here; 0 when unset.
     */
    private long updateDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDingId() {
        return dingId;
    }

    public void setDingId(int dingId) {
        this.dingId = dingId;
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

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
