/*
 * Form state that doubles as a request payload, holding an address, area, community, date ranges,
 * map data, a task id, a duration and a post list. Each String setter stores its value and then
 * calls notifyChange, which tells observers that every property changed, so all bindings on this
 * object re-read their getters after any single edit. The post list is the exception: setting it
 * raises no event, and changes made inside the list are not observed either.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

import androidx.databinding.Bindable;

import com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean;

import java.util.List;

public class SavePMRequestBean extends BaseRequestBean {

    private String address;

    private String areasId;

    /*组织Id*/
    private String communityId;

    /**
     * Begin and end dates are separate Strings, and nothing here checks that the end comes after
     * the begin.
     */
    private String moudleDateBegin;

    private String moudleDateEnd;

    private String recruitDateBegin;

    private String recruitDateEnd;

    /**
     * Holds the map data as one String; its format is fixed by whoever fills it.
     */
    private String baiduMapData;

    private String moudleWeekDaySlot;

    private String taskId;

    /*任务时长*/
    private String timePeriod;

    /**
     * The list is stored by reference, so changes the caller later makes to it show up in this
     * bean.
     */
    private List<PostBean> potStr;

    @Bindable
    public String getBaiduMapData() {
        return baiduMapData;
    }

    public void setBaiduMapData(String baiduMapData) {
        this.baiduMapData = baiduMapData;
        // notifyChange needs no property id, but it refreshes every binding on the bean rather
        // than just this one.
        notifyChange();
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    @Bindable
    public String getAreasId() {
        return areasId;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
        notifyChange();
    }

    @Bindable
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
        notifyChange();
    }

    @Bindable
    public String getRecruitDateBegin() {
        return recruitDateBegin;
    }

    public void setRecruitDateBegin(String recruitDateBegin) {
        this.recruitDateBegin = recruitDateBegin;
        notifyChange();
    }

    @Bindable
    public String getRecruitDateEnd() {
        return recruitDateEnd;
    }

    public void setRecruitDateEnd(String recruitDateEnd) {
        this.recruitDateEnd = recruitDateEnd;
        notifyChange();
    }

    @Bindable
    public String getMoudleDateBegin() {
        return moudleDateBegin;
    }

    public void setMoudleDateBegin(String moudleDateBegin) {
        this.moudleDateBegin = moudleDateBegin;
        notifyChange();
    }

    @Bindable
    public String getMoudleDateEnd() {
        return moudleDateEnd;
    }

    public void setMoudleDateEnd(String moudleDateEnd) {
        this.moudleDateEnd = moudleDateEnd;
        notifyChange();
    }

    @Bindable
    public String getMoudleWeekDaySlot() {
        return moudleWeekDaySlot;
    }

    public void setMoudleWeekDaySlot(String moudleWeekDaySlot) {
        this.moudleWeekDaySlot = moudleWeekDaySlot;
        notifyChange();
    }

    @Bindable
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        notifyChange();
    }

    @Bindable
    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
        notifyChange();
    }

    public List<PostBean> getPotStr() {
        return potStr;
    }

    public void setPotStr(List<PostBean> potStr) {
        // No change event is raised, so bindings over the list are not refreshed by this call.
        this.potStr = potStr;
    }
}
