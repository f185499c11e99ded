/*
 * Combines the target group, the person and the identity code as three Strings set independently.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Adds a found person to a group with an identity (人员类型).
 */
public class SearchGMRequestBean extends BaseRequestBean {

    private String groupId;
    private String personId;
    /**
     * identity is held as text, so an int code such as a UseTypeBean id is passed as
     * String.valueOf(id).
     */
    private String identity;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
