/*
 * Combines a ding id and a recipient state with the paging pair; all four are Strings that are set
 * independently.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of a ding's recipients in one state.
 */
public class DingRecipStateRequestBean extends BaseRequestBean {

    private String dingId;
    /**
     * state is passed as text, and this class does not check it against any allowed values.
     */
    private String state;
    /**
     * pageno and pagesize stay null until set, as do the other fields.
     */
    private String pageno;
    private String pagesize;

    public String getDingId() {
        return dingId;
    }

    public void setDingId(String dingId) {
        this.dingId = dingId;
    }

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
