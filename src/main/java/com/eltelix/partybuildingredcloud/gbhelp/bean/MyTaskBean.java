/*
 * Holds one task row as plain fields: ids, names, remark, read flag, start and end times and a
 * progress value. The class never computes progress itself; it stays 0 until a caller sets it, and
 * each getter returns what its setter last stored.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One row of findMyTaskInfoPage. Times are epoch milliseconds; progress is worked out by the list
 * from the two times and is not sent.
 */
public class MyTaskBean {

    private int id;
    private int groupId;
    private String groupName;
    private String taskName;
    private String remark;
    private String chargeName;
    /**
     * Read state as an int, stored as given; the class attaches no meaning to its values.
     */
    private int isRead;
    /**
     * The class does not check that the start precedes the end; a caller computing progress from
     * these must handle an end before or equal to the start, which gives a zero or negative span.
     */
    private long taskStartTime;
    private long taskEndTime;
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
