/*
 * Pairs the sub-team id with its new name, both Strings stored as given.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Renames a sub-team (分组).
 */
public class EditGroupingRequestBean extends BaseRequestBean {

    private String id;
    /**
     * No trimming or empty check is done on the name here.
     */
    private String groupIngName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupIngName() {
        return groupIngName;
    }

    public void setGroupIngName(String groupIngName) {
        this.groupIngName = groupIngName;
    }
}
