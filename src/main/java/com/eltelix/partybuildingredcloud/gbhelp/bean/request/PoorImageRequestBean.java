/*
 * Combines a household number with the paging pair; all three are Strings stored as given.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Images or family of a poor household, by povertyNo.
 */
public class PoorImageRequestBean extends BaseRequestBean {

    /**
     * Typed as a String like TaskPoorDetailBean.povertyNo, so that value can be passed in with no
     * conversion.
     */
    private String povertyNo;
    private String pageno;
    private String pagesize;

    public String getPovertyNo() {
        return povertyNo;
    }

    public void setPovertyNo(String povertyNo) {
        this.povertyNo = povertyNo;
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
