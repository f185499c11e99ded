/*
 * Holds one notice as plain fields and implements Parcelable. writeToParcel writes twelve fields
 * in a fixed order with matching int, String and long calls, the Parcel constructor reads them
 * back in that same order, and CREATOR is what Android calls to rebuild it, so a new field must go
 * into all three at the same position.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group notice (群公告). imgUrls is a comma-separated list of image paths; priaseFlag is 1 when
 * the user has liked it. Parcelable, because it is handed between the notice screens.
 */
public class NoticeBean implements Parcelable {

    private int id;
    private int groupId;
    private int personId;
    private String realName;
    private String personImgUrl;
    private String title;
    private String content;
    /**
     * A single String, so a reader splits it on commas; String.split on an empty value yields one
     * empty entry rather than none, so test for null or empty before splitting.
     */
    private String imgUrls;
    /**
     * An int rather than a boolean, and not linked to priaseCount here, so changing the flag does
     * not update the count; the count must be set separately.
     */
    private int priaseFlag;
    private int priaseCount;
    private int commentCount;
    private long inputDate;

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

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPersonImgUrl() {
        return personImgUrl;
    }

    public void setPersonImgUrl(String personImgUrl) {
        this.personImgUrl = personImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public int getPriaseFlag() {
        return priaseFlag;
    }

    public void setPriaseFlag(int priaseFlag) {
        this.priaseFlag = priaseFlag;
    }

    public int getPriaseCount() {
        return priaseCount;
    }

    public void setPriaseCount(int priaseCount) {
        this.priaseCount = priaseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    /**
     * Empty constructor for building a notice through setters; unset fields are 0, null or 0L.
     */
    public NoticeBean() {
    }

    @Override
    public int describeContents() {
        // 0 marks no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as NoticeBean(Parcel) reads them back.
        dest.writeInt(this.id);
        dest.writeInt(this.groupId);
        dest.writeInt(this.personId);
        dest.writeString(this.realName);
        dest.writeString(this.personImgUrl);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imgUrls);
        dest.writeInt(this.priaseFlag);
        dest.writeInt(this.priaseCount);
        dest.writeInt(this.commentCount);
        dest.writeLong(this.inputDate);
    }

    /**
     * Must mirror writeToParcel exactly: int, int, int, five Strings, three ints, then a long.
     * Reading out of step, such as a String where an int was written, corrupts every later field.
     */
    protected NoticeBean(Parcel in) {
        this.id = in.readInt();
        this.groupId = in.readInt();
        this.personId = in.readInt();
        this.realName = in.readString();
        this.personImgUrl = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.imgUrls = in.readString();
        this.priaseFlag = in.readInt();
        this.priaseCount = in.readInt();
        this.commentCount = in.readInt();
        this.inputDate = in.readLong();
    }

    /**
     * Public static field Android finds by name; newArray returns an array of null slots of the
     * given size.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) {
            return new NoticeBean(source);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };
}
