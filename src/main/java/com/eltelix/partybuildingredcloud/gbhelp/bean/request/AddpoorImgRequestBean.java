/*
 * Request payload for images tied to a poverty record number, with a photo date and a remark, plus
 * the inherited token fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class AddpoorImgRequestBean extends BaseRequestBean{
    /**
     * Images and date are plain Strings, so how several images are joined and how the date is
     * formatted are left to the caller; nothing is parsed here.
     */
    private String povertyImgs;
    private String photoDate;
    private String remark;
    private String povertyNo;

    public String getPovertyImgs() {
        return povertyImgs;
    }

    public void setPovertyImgs(String povertyImgs) {
        this.povertyImgs = povertyImgs;
    }

    public String getPhotoDate() {
        return photoDate;
    }

    public void setPhotoDate(String photoDate) {
        this.photoDate = photoDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPovertyNo() {
        return povertyNo;
    }

    public void setPovertyNo(String povertyNo) {
        this.povertyNo = povertyNo;
    }
}
