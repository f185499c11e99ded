/*
 * Holds one person found for invitation as seven plain fields with getters and setters; no value
 * is checked or derived, and an unset field reads 0 or null.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * A person found by findPersonByLike who can be invited into a help group.
 */
public class PersonBean {

    /**
     * personId is the only id field; this class has no separate row id as the group member beans
     * do.
     */
    private int personId;
    private String personCode;
    private String realName;
    private String personImgUrl;
    /**
     * politiLandscape is kept as plain text exactly as given.
     */
    private String politiLandscape;
    private String workPlace;
    /**
     * communityName and workPlace are free text stored as given; either may be null.
     */
    private String communityName;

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

    public String getPolitiLandscape() {
        return politiLandscape;
    }

    public void setPolitiLandscape(String politiLandscape) {
        this.politiLandscape = politiLandscape;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
