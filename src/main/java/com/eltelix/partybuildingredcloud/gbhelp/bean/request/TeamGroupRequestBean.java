package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of the user's help groups.
 */
public class TeamGroupRequestBean extends BaseRequestBean {

    private String pageno;
    private String pagesize;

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
