/*
 * Combines the linked task's id with the paging pair; all three are Strings with plain getters and
 * setters.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of dings linked to one task.
 */
public class DingRelRequestBean extends BaseRequestBean {

    /**
     * relevanceId carries the task id as text, and nothing here checks that it parses as a number.
     */
    private String relevanceId;
    private String pageno;
    private String pagesize;

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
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
