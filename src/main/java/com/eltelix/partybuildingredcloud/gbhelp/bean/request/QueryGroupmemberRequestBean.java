/*
 * Combines a group id with the paging pair; the three Strings are set independently.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of a group's members (or notices, or ding members), by groupId.
 */
public class QueryGroupmemberRequestBean extends BaseRequestBean {

    /**
     * TeamGroupBean keeps its id as an int, so it must become text first; for example,
     * String.valueOf(12) gives "12".
     */
    private String groupId;
    private String pageno;
    private String pagesize;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPageno() {
        return pageno;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
