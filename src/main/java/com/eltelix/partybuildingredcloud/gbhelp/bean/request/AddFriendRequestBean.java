/*
 * Request payload that names the person to add as a friend, both by code and by id, on top of the
 * token fields every request bean inherits from BaseRequestBean; either value stays null unless
 * set.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class AddFriendRequestBean extends BaseRequestBean{

    private  String friendPersonCode;
    private String friendPersonId;

    public String getFriendPersonCode() {
        return friendPersonCode;
    }

    public void setFriendPersonCode(String friendPersonCode) {
        this.friendPersonCode = friendPersonCode;
    }

    public String getFriendPersonId() {
        return friendPersonId;
    }

    public void setFriendPersonId(String friendPersonId) {
        this.friendPersonId = friendPersonId;
    }

}
