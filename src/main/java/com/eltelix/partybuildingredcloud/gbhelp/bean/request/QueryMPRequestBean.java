/*
 * Pairs a group id with a person id; both are Strings, and neither is checked against the other.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Poor household card of one person in a group.
 */
public class QueryMPRequestBean extends BaseRequestBean {

    private String groupId;
    /**
     * An int person id, as in TaskPoorDetailBean, must be converted to text before it is set here.
     */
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
