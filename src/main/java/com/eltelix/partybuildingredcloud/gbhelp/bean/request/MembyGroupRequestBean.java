/*
 * Request payload naming a group and a grouping within it by id, alongside the inherited token
 * fields; neither value is required or checked here.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class MembyGroupRequestBean extends BaseRequestBean{
    private String groupId;
    private String groupIngId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupIngId() {
        return groupIngId;
    }

    public void setGroupIngId(String groupIngId) {
        this.groupIngId = groupIngId;
    }
}
