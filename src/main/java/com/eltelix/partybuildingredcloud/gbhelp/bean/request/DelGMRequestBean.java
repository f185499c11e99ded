/*
 * Pairs a group id with a person id, both Strings, as the two keys of one removal.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Removes a person from a help group.
 */
public class DelGMRequestBean extends BaseRequestBean {

    /**
     * Neither setter checks the other field, so a request can be built with only one id set.
     */
    private String groupId;
    private String personId;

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
}
