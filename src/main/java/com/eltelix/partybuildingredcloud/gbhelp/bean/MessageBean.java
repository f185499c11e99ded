/*
 * Holds one message as plain fields and implements Parcelable. writeToParcel writes the eleven
 * fields in a fixed order, the Parcel constructor reads them back in that same order and with the
 * same types, and CREATOR is the static hook Android calls to rebuild the object, so the three
 * must change together when a field is added.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A task message or ding notice of findTaskMessageByPersonId. relevanceId is the task (or ding
 * recipient) the message is about. Parcelable, because the notice detail screen gets it in an Intent.
 */
public class MessageBean implements Parcelable {

    /**
     * Unlike the other ids here, the message id is a String, so it goes through writeString and
     * may be null; readString gives the null back.
     */
    private String id;
    private int relevanceId;
    private int groupId;
    private int personId;
    private String realName;
    private String title;
    private String content;
    private int state;
    private int isRead;
    private int struts;
    /**
     * Time as a long, carried with writeLong so no bits are lost.
     */
    private long inputDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(int relevanceId) {
        this.relevanceId = relevanceId;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getStruts() {
        return struts;
    }

    public void setStruts(int struts) {
        this.struts = struts;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    /**
     * Empty constructor for building a message through setters; every field starts at 0, null or
     * 0L.
     */
    public MessageBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as MessageBean(Parcel) reads them back.
        dest.writeString(this.id);
        dest.writeInt(this.relevanceId);
        dest.writeInt(this.groupId);
        dest.writeInt(this.personId);
        dest.writeString(this.realName);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.state);
        dest.writeInt(this.isRead);
        dest.writeInt(this.struts);
        dest.writeLong(this.inputDate);
    }

    /**
     * Reads fields in exactly the order and type writeToParcel wrote them; one swapped or missing
     * read shifts every later value.
     */
    protected MessageBean(Parcel in) {
        this.id = in.readString();
        this.relevanceId = in.readInt();
        this.groupId = in.readInt();
        this.personId = in.readInt();
        this.realName = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.state = in.readInt();
        this.isRead = in.readInt();
        this.struts = in.readInt();
        this.inputDate = in.readLong();
    }

    /**
     * Android looks up this public static field by name to rebuild MessageBean from a parcel;
     * newArray returns an array of the given size with null slots.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
