/*
 * Form state for creating a group task that is also the request payload. Each @Bindable getter is
 * paired with a setter that stores the value and then calls notifyPropertyChanged with its own
 * numeric id, so only the views bound to that field refresh. Group id and charge id have no such
 * pairing and change silently. Dates, type ids and image URLs are all Strings, so no parsing or
 * validation happens here.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

import androidx.databinding.Bindable;

public class SaveGroupTaskRequestBean extends BaseRequestBean {


    private String groupId;

    private String taskName;

    private String taskStartTime;

    private String taskEndTime;

    private String remark;

    /**
     * The three task type levels are separate fields with separate notifications, so setting one
     * level neither clears nor refreshes the others.
     */
    private String firstTaskTypeId;

    private String secontTaskTypeId;

    private String thirdTaskTypeId;

    private String chargeName;

    private String workPlace;

    private  String taskImgUrls;

    private String chargeId;

    @Bindable
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
        // Each literal id must equal the id data binding generated for the matching property; if
        // they differ, the wrong bound view refreshes, or none does.
        notifyPropertyChanged(33);
    }

    @Bindable
    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getFirstTaskTypeId() {
        return firstTaskTypeId;
    }

    public void setFirstTaskTypeId(String firstTaskTypeId) {
        this.firstTaskTypeId = firstTaskTypeId;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getSecontTaskTypeId() {
        return secontTaskTypeId;
    }

    public void setSecontTaskTypeId(String secontTaskTypeId) {
        this.secontTaskTypeId = secontTaskTypeId;
        notifyPropertyChanged(35);
    }

    @Bindable
    public String getThirdTaskTypeId() {
        return thirdTaskTypeId;
    }

    public void setThirdTaskTypeId(String thirdTaskTypeId) {
        this.thirdTaskTypeId = thirdTaskTypeId;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getTaskImgUrls() {
        return taskImgUrls;
    }

    /**
     * All image URLs travel in this one String, and the joining format is whatever the caller
     * builds.
     */
    public void setTaskImgUrls(String taskImgUrls) {
        this.taskImgUrls = taskImgUrls;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
        notifyPropertyChanged(15);
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Unlike the fields above, setting this fires no change event, so a bound view would keep
     * showing the old value.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }
}
