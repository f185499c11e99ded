/*
 * Combines the notice id with the paging pair; all three are Strings with plain accessors.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of comments on a group notice.
 */
public class TNCommListRequestBean extends BaseRequestBean {

    /**
     * TeamNoticeBean keeps groupNoticeId as an int, so it must become text first; for example,
     * String.valueOf(7) gives "7".
     */
    private String groupNoticeId;
    private String pageno;
    private String pagesize;

    public String getGroupNoticeId() {
        return groupNoticeId;
    }

    public void setGroupNoticeId(String groupNoticeId) {
        this.groupNoticeId = groupNoticeId;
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
