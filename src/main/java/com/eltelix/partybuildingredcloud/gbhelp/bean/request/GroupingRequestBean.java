/*
 * Wraps a single String groupId with a plain getter and setter; it stays null until set.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Request keyed only by groupId.
 */
public class GroupingRequestBean extends BaseRequestBean {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
