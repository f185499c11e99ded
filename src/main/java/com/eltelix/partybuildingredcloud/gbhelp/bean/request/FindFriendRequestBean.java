/*
 * Combines a search key with the paging pair; all three are Strings with plain getters and
 * setters.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of people matching a key.
 */
public class FindFriendRequestBean extends BaseRequestBean {

    /**
     * The key is stored as given; no matching or trimming rules are applied here.
     */
    private String key;
    private String pageno;
    private String pagesize;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
