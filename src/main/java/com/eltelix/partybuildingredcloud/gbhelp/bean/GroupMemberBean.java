/*
 * Holds one group member's details together with UI state, namely a check flag and a nested
 * MemActionBean with add, chat and remove flags, and is Parcelable so a whole record, nested flags
 * included, can pass between Android components. writeToParcel and the Parcel constructor share
 * one fixed order of sixteen values, and CREATOR is how Android rebuilds instances. Compared with
 * DingMemBean it adds isFriend and politiLandscape fields and the nested actions, and drops
 * groupIngId.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMemberBean implements Parcelable {

    private int groupId;
    private int id;
    private int identity;
    private String identityName;
    private long inputDate;
    /**
     * isFriend is stored as an int, not a boolean; no values are checked.
     */
    private int isFriend;
    private String personCode;
    private int personId;
    private String personImgUrl;
    /**
     * Text form politiLandscape and numeric politiLandscapeId are stored separately and never
     * reconciled here.
     */
    private String politiLandscape;
    private int politiLandscapeId;
    private String realName;
    private String remark;
    private long updateDate;

    /**
     * Explicitly false, which matches the boolean default; parceled as one byte.
     */
    private boolean check = false;

    /**
     * May be null; writeParcelable writes a null marker for it and readParcelable then returns
     * null, so an unset value round-trips as null.
     */
    private MemActionBean memActionBean;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getPersonImgUrl() {
        return personImgUrl;
    }

    public void setPersonImgUrl(String personImgUrl) {
        this.personImgUrl = personImgUrl;
    }

    public String getPolitiLandscape() {
        return politiLandscape;
    }

    public void setPolitiLandscape(String politiLandscape) {
        this.politiLandscape = politiLandscape;
    }

    public int getPolitiLandscapeId() {
        return politiLandscapeId;
    }

    public void setPolitiLandscapeId(int politiLandscapeId) {
        this.politiLandscapeId = politiLandscapeId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MemActionBean getMemActionBean() {
        return memActionBean;
    }

    public void setMemActionBean(MemActionBean memActionBean) {
        this.memActionBean = memActionBean;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Builds an empty record for filling through the setters; memActionBean stays null until set.
     */
    public GroupMemberBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field, including the nested MemActionBean, carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order of writes must match the order of reads in the Parcel constructor; inserting a new
        // field means adding it at the same position in both.
        dest.writeInt(this.groupId);
        dest.writeInt(this.id);
        dest.writeInt(this.identity);
        dest.writeString(this.identityName);
        dest.writeLong(this.inputDate);
        dest.writeInt(this.isFriend);
        dest.writeString(this.personCode);
        dest.writeInt(this.personId);
        dest.writeString(this.personImgUrl);
        dest.writeString(this.politiLandscape);
        dest.writeInt(this.politiLandscapeId);
        dest.writeString(this.realName);
        dest.writeString(this.remark);
        dest.writeLong(this.updateDate);
        // check goes as a byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        // Written last, after the check byte, with its class name followed by its own
        // writeToParcel output; the constructor must also read it last.
        dest.writeParcelable(this.memActionBean, flags);
    }

    /**
     * Reads the values back in writeToParcel's order; a reorder on either side misreads every
     * field after it.
     */
    protected GroupMemberBean(Parcel in) {
        this.groupId = in.readInt();
        this.id = in.readInt();
        this.identity = in.readInt();
        this.identityName = in.readString();
        this.inputDate = in.readLong();
        this.isFriend = in.readInt();
        this.personCode = in.readString();
        this.personId = in.readInt();
        this.personImgUrl = in.readString();
        this.politiLandscape = in.readString();
        this.politiLandscapeId = in.readInt();
        this.realName = in.readString();
        this.remark = in.readString();
        this.updateDate = in.readLong();
        this.check = in.readByte() != 0;
        // Passes MemActionBean's class loader so the nested class can be resolved when the parcel
        // is unpacked in another component.
        this.memActionBean = in.readParcelable(MemActionBean.class.getClassLoader());
    }

    /**
     * Android reads this static CREATOR field to rebuild GroupMemberBean objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GroupMemberBean> CREATOR = new Parcelable.Creator<GroupMemberBean>() {
        @Override
        public GroupMemberBean createFromParcel(Parcel source) {
            return new GroupMemberBean(source);
        }

        @Override
        public GroupMemberBean[] newArray(int size) {
            return new GroupMemberBean[size];
        }
    };
}
