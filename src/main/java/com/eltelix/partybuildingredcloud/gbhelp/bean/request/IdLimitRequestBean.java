/*
 * Combines an owner id with the paging pair; all three are Strings stored as given.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of records belonging to one id.
 */
public class IdLimitRequestBean extends BaseRequestBean {

    /**
     * This class does not fix which kind of record the id names; the caller decides.
     */
    private String id;
    private String pageno;
    private String pagesize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
