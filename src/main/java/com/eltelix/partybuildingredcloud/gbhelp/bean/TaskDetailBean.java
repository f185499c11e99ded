/*
 * Holds one task's detail as plain fields: ids, name, start and end times, person in charge, work
 * place, remark, three levels of type names, image paths, household number and progress. Every
 * getter returns what its setter stored; nothing is parsed, checked or derived here, so splitting
 * taskImgUrls and computing progress fall to the caller.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * Detail of one help task from queryAssistTaskInfoById. Times are epoch milliseconds;
 * taskImgUrls is a comma-separated list of image paths.
 */
public class TaskDetailBean {

    private int id;
    private int groupId;
    private String taskName;
    /**
     * Start and end are separate longs with no check that the start comes first or that either is
     * set; an unset time reads 0.
     */
    private long taskStartTime;
    private long taskEndTime;
    private String chargeName;
    private String workPlace;
    private String remark;
    /**
     * The three type names are independent strings, so a lower level may be set while a higher one
     * is null.
     */
    private String firstTaskTypeName;
    private String secontTaskTypeName;
    private String thirdTaskTypeName;
    /**
     * String.split on an empty value gives one empty entry, not none, so callers test for null or
     * empty first.
     */
    private String taskImgUrls;
    private String povertyNo;
    /**
     * Stored as given with no range limit; 0 when never set.
     */
    private int progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(long taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public long getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(long taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFirstTaskTypeName() {
        return firstTaskTypeName;
    }

    public void setFirstTaskTypeName(String firstTaskTypeName) {
        this.firstTaskTypeName = firstTaskTypeName;
    }

    public String getSecontTaskTypeName() {
        return secontTaskTypeName;
    }

    public void setSecontTaskTypeName(String secontTaskTypeName) {
        this.secontTaskTypeName = secontTaskTypeName;
    }

    public String getThirdTaskTypeName() {
        return thirdTaskTypeName;
    }

    public void setThirdTaskTypeName(String thirdTaskTypeName) {
        this.thirdTaskTypeName = thirdTaskTypeName;
    }

    public String getTaskImgUrls() {
        return taskImgUrls;
    }

    public void setTaskImgUrls(String taskImgUrls) {
        this.taskImgUrls = taskImgUrls;
    }

    public String getPovertyNo() {
        return povertyNo;
    }

    public void setPovertyNo(String povertyNo) {
        this.povertyNo = povertyNo;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
