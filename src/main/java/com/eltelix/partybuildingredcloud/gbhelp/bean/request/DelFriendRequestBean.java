package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Deletes a friend relation by its id.
 */
public class DelFriendRequestBean extends BaseRequestBean {

    private String personId;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
