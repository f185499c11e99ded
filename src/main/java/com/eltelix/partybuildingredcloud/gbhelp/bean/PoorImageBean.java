/*
 * Holds one image record of a household as plain fields; the image path, the household number, a
 * remark and two times are stored as given with no checks.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One archived image of a poor household; povertyImgs is a path under TwoLearnConstant.HELP_IMG_BASE.
 */
public class PoorImageBean {

    private int id;
    private String povertyNo;
    private String povertyImgs;
    /**
     * photoDate and inputDate are two separate long times, and nothing here orders or links them;
     * an unset one reads 0.
     */
    private long photoDate;
    private String remark;
    private long inputDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPovertyNo() {
        return povertyNo;
    }

    public void setPovertyNo(String povertyNo) {
        this.povertyNo = povertyNo;
    }

    public String getPovertyImgs() {
        return povertyImgs;
    }

    public void setPovertyImgs(String povertyImgs) {
        this.povertyImgs = povertyImgs;
    }

    public long getPhotoDate() {
        return photoDate;
    }

    public void setPhotoDate(long photoDate) {
        this.photoDate = photoDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }
}
