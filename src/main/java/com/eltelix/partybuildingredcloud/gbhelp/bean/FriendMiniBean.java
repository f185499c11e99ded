/*
 * Holds one person record as four plain fields reached only through getters and setters; no value
 * is checked, copied or derived, so a field never set reads 0 for id and null for each of the
 * three strings.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * A person found by findPersonRelationBykey.
 */
public class FriendMiniBean {

    private int id;
    private String personCode;
    private String realName;
    private String personImgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
