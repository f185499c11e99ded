package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Poor household summary of a group.
 */
public class TaskPoorDetRequestBean extends BaseRequestBean {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
