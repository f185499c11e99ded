/*
 * Holds one task row as plain fields and implements Parcelable. writeToParcel writes ten fields in
 * a fixed order, the Parcel constructor reads them in that same order and type, and CREATOR lets
 * Android rebuild the object; all three must change together when a field is added.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One task of a help group from queryAssistTaskInfoByGroupId. Parcelable, because the choose-task
 * screen hands the picked task back in an Intent.
 */
public class TaskInfoBean implements Parcelable {

    private int id;
    private int groupId;
    private String taskName;
    private String remark;
    private String chargeName;
    private String workPlace;
    private int isRead;
    /**
     * Times are longs carried with writeLong, so the full value survives the parcel; nothing
     * checks that the start precedes the end.
     */
    private long taskStartTime;
    private long taskEndTime;
    /**
     * Progress travels with the other fields, so a value set before parceling arrives unchanged on
     * the other side.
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

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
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

    /**
     * Empty constructor for building a task through setters; fields start at 0, null or 0L.
     */
    public TaskInfoBean() {
    }

    @Override
    public int describeContents() {
        // 0 says the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as TaskInfoBean(Parcel) reads them back.
        dest.writeInt(this.id);
        dest.writeInt(this.groupId);
        dest.writeString(this.taskName);
        dest.writeString(this.remark);
        dest.writeString(this.chargeName);
        dest.writeString(this.workPlace);
        dest.writeInt(this.isRead);
        dest.writeLong(this.taskStartTime);
        dest.writeLong(this.taskEndTime);
        dest.writeInt(this.progress);
    }

    /**
     * Order is int, int, four Strings, int, two longs, int, matching writeToParcel; reading a long
     * where an int was written, for example, would misalign every later field.
     */
    protected TaskInfoBean(Parcel in) {
        this.id = in.readInt();
        this.groupId = in.readInt();
        this.taskName = in.readString();
        this.remark = in.readString();
        this.chargeName = in.readString();
        this.workPlace = in.readString();
        this.isRead = in.readInt();
        this.taskStartTime = in.readLong();
        this.taskEndTime = in.readLong();
        this.progress = in.readInt();
    }

    /**
     * Public static field Android finds by name to unparcel TaskInfoBean; newArray returns an
     * array of the given size whose slots are null.
     */
    public static final Creator<TaskInfoBean> CREATOR = new Creator<TaskInfoBean>() {
        @Override
        public TaskInfoBean createFromParcel(Parcel source) {
            return new TaskInfoBean(source);
        }

        @Override
        public TaskInfoBean[] newArray(int size) {
            return new TaskInfoBean[size];
        }
    };
}
