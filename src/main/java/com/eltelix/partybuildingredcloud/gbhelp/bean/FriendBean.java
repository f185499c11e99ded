/*
 * Holds one friend entry in mutable fields: the friend's person code and id, image URL, a
 * politiLandscape int with its name, the real name and a record id. No validation or Parcelable
 * support.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

public class FriendBean {

    private String friendPersonCode;
    private int friendPersonId;
    /**
     * Defaults to an empty string rather than null, so a fresh object returns a non-null value
     * here until a setter stores something else, including null.
     */
    private String friendPersonImgUrl = "";
    private int id;
    /**
     * The int politiLandscape and the String politiLandscapeName are set separately; nothing here
     * keeps them matched.
     */
    private int politiLandscape;
    private String politiLandscapeName;
    private String realName;

    public String getFriendPersonCode() {
        return friendPersonCode;
    }

    public void setFriendPersonCode(String friendPersonCode) {
        this.friendPersonCode = friendPersonCode;
    }

    public int getFriendPersonId() {
        return friendPersonId;
    }

    public void setFriendPersonId(int friendPersonId) {
        this.friendPersonId = friendPersonId;
    }

    public String getFriendPersonImgUrl() {
        return friendPersonImgUrl;
    }

    public void setFriendPersonImgUrl(String friendPersonImgUrl) {
        this.friendPersonImgUrl = friendPersonImgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPolitiLandscape() {
        return politiLandscape;
    }

    public void setPolitiLandscape(int politiLandscape) {
        this.politiLandscape = politiLandscape;
    }

    public String getPolitiLandscapeName() {
        return politiLandscapeName;
    }

    public void setPolitiLandscapeName(String politiLandscapeName) {
        this.politiLandscapeName = politiLandscapeName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
