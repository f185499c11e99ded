/*
 * Combines a direction selector with the paging pair; all three are Strings stored as given.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of dings the user received (state 0) or sent (state 1).
 */
public class MyDingRequestBean extends BaseRequestBean {

    /**
     * The selector is text, so "0" and "1" are passed as Strings; this class accepts any other
     * value too.
     */
    private String state;
    private String pageno;
    private String pagesize;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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
