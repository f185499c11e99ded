/*
 * Request payload pairing a grouping id with the members to add to it, plus the inherited token
 * fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class AddGroupMemRequestBean extends BaseRequestBean{
    private  String groupIngId;
    /**
     * All member ids travel in this one String; no splitting or checking happens here.
     */
    private String ids;

    public String getGroupIngId() {
        return groupIngId;
    }

    public void setGroupIngId(String groupIngId) {
        this.groupIngId = groupIngId;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
