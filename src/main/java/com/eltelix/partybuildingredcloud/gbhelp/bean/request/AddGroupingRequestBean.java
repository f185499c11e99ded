/*
 * Request payload for creating a grouping under a group: the parent group id, the new grouping's
 * name and a member id, alongside the inherited token fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class AddGroupingRequestBean extends BaseRequestBean{
    private String groupId;
    private  String groupIngName;
    /**
     * Only one String is held here, and the bean does no checking of it.
     */
    private String groupMemberId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupIngName() {
        return groupIngName;
    }

    public void setGroupIngName(String groupIngName) {
        this.groupIngName = groupIngName;
    }

    public String getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }
}
