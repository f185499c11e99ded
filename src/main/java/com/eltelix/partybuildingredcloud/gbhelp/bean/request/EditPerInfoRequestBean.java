/*
 * Groups three editable profile values as Strings; each setter stores its value as given, and none
 * depends on another.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Edits the signed-in member's own work place, position and mobile.
 */
public class EditPerInfoRequestBean extends BaseRequestBean {

    private String workPlace;
    private String position;
    /**
     * mobile is text, so leading zeros or a plus sign are kept; no format check is done here.
     */
    private String mobile;

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
