/*
 * Holds a group member record that serves both as an entry for a multi-type list adapter and as a
 * Parcelable that can cross Android components. Its fields mirror GroupMemberBean plus groupIngId
 * and a String flag, and it nests a MemActionBean with add, chat and remove flags. writeToParcel
 * and the Parcel constructor handle the same eighteen values in one fixed order, and CREATOR
 * rebuilds instances from a Parcel. getItemType reports one constant view type for every instance.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupingMemBean implements MultiItemEntity, Parcelable {

    private int groupId;
    private int groupIngId;
    private int id;
    private int identity;
    private String identityName;
    private long inputDate;
    private int isFriend;
    private String personCode;
    private int personId;
    /**
     * Starts as an empty string, not null, but after a Parcel round trip it holds whatever was
     * written, which may be null.
     */
    private String personImgUrl = "";
    private String politiLandscape;
    private int politiLandscapeId;
    private String realName;
    private String remark;
    private long updateDate;
    /**
     * Selection state for the row; parceled as a byte after updateDate.
     */
    private boolean isCheck;
    /**
     * Plain String stored and parceled as given; no values are checked here.
     */
    private String flag;

    /**
     * Nested add, chat and remove flags; null until set, and a null value round-trips through the
     * parcel as null.
     */
    private MemActionBean memActionBean;

    /**
     * No-argument constructor for filling the record through setters; ints and longs start at 0.
     */
    public GroupingMemBean() {
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupIngId() {
        return groupIngId;
    }

    public void setGroupIngId(int groupIngId) {
        this.groupIngId = groupIngId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public MemActionBean getMemActionBean() {
        return memActionBean;
    }

    public void setMemActionBean(MemActionBean memActionBean) {
        this.memActionBean = memActionBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public int getItemType() {
        // Returns the constant 1 for every instance, so a multi-type adapter maps all of these
        // entries to the one layout registered for type 1; changing it changes which layout they
        // get.
        return 1;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field, nested one included, holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor: eighteen values from groupId
        // through memActionBean, which must be read back in this sequence.
        dest.writeInt(this.groupId);
        dest.writeInt(this.groupIngId);
        dest.writeInt(this.id);
        dest.writeInt(this.identity);
        dest.writeString(this.identityName);
        dest.writeLong(this.inputDate);
        dest.writeInt(this.isFriend);
        dest.writeString(this.personCode);
        dest.writeInt(this.personId);
        // The empty-string default is not special here; null is written as null and replaces the
        // default on read.
        dest.writeString(this.personImgUrl);
        dest.writeString(this.politiLandscape);
        dest.writeInt(this.politiLandscapeId);
        dest.writeString(this.realName);
        dest.writeString(this.remark);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        // flag comes after the check byte, so the constructor must read it between isCheck and
        // memActionBean.
        dest.writeString(this.flag);
        // Written last, as the nested object's class name followed by its own writeToParcel
        // output, using the same flags.
        dest.writeParcelable(this.memActionBean, flags);
    }

    /**
     * Mirrors writeToParcel step by step; reading any value in another position shifts every later
     * field.
     */
    protected GroupingMemBean(Parcel in) {
        this.groupId = in.readInt();
        this.groupIngId = in.readInt();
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
        this.isCheck = in.readByte() != 0;
        this.flag = in.readString();
        // Uses MemActionBean's class loader so the nested class can be found when the parcel is
        // unpacked in another component.
        this.memActionBean = in.readParcelable(MemActionBean.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR field to rebuild GroupingMemBean objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GroupingMemBean> CREATOR = new Parcelable.Creator<GroupingMemBean>() {
        @Override
        public GroupingMemBean createFromParcel(Parcel source) {
            return new GroupingMemBean(source);
        }

        @Override
        public GroupingMemBean[] newArray(int size) {
            return new GroupingMemBean[size];
        }
    };
}
