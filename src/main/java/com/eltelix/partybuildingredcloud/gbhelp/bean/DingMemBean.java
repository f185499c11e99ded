/*
 * Holds one member record (group ids, identity, person details, two long timestamps and a check
 * flag) in mutable fields and lets it cross Android components through a Parcel. A Parcel stores
 * values without names, so writeToParcel and the Parcel constructor must handle the same fields in
 * the same order with the same types. Android rebuilds instances through CREATOR, which calls the
 * Parcel constructor.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DingMemBean implements Parcelable {

    private int groupId;
    private int groupIngId;
    private int id;
    private int identity;
    private String identityName;
    private int ifGroup;
    private long inputDate;
    private String personCode;
    private int personId;
    private String personImgUrl;
    private String realName;
    private String remark;
    private long updateDate;
    /**
     * Selection state carried with the record; it is parceled as a single byte, 1 for true and 0
     * for false.
     */
    private boolean isCheck;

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

    public int getIfGroup() {
        return ifGroup;
    }

    public void setIfGroup(int ifGroup) {
        this.ifGroup = ifGroup;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor; adding, dropping or moving
        // a field on one side only shifts every later read. For example, writing identityName
        // before identity would make the constructor read the string's data as the identity int.
        dest.writeInt(this.groupId);
        dest.writeInt(this.groupIngId);
        dest.writeInt(this.id);
        dest.writeInt(this.identity);
        // Parcel strings may be null; a null identityName, personCode, personImgUrl, realName or
        // remark is read back as null.
        dest.writeString(this.identityName);
        dest.writeInt(this.ifGroup);
        dest.writeLong(this.inputDate);
        dest.writeString(this.personCode);
        dest.writeInt(this.personId);
        dest.writeString(this.personImgUrl);
        dest.writeString(this.realName);
        dest.writeString(this.remark);
        dest.writeLong(this.updateDate);
        // The constructor treats any nonzero byte as true, so only the 0/1 values written here
        // round-trip exactly.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for building a record through the setters; all ints and longs start
     * at 0, strings at null and isCheck at false.
     */
    public DingMemBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a mismatch here
     * corrupts every field after it.
     */
    protected DingMemBean(Parcel in) {
        this.groupId = in.readInt();
        this.groupIngId = in.readInt();
        this.id = in.readInt();
        this.identity = in.readInt();
        this.identityName = in.readString();
        this.ifGroup = in.readInt();
        this.inputDate = in.readLong();
        this.personCode = in.readString();
        this.personId = in.readInt();
        this.personImgUrl = in.readString();
        this.realName = in.readString();
        this.remark = in.readString();
        this.updateDate = in.readLong();
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild DingMemBean objects and arrays from a
     * Parcel.
     */
    public static final Creator<DingMemBean> CREATOR = new Creator<DingMemBean>() {
        @Override
        public DingMemBean createFromParcel(Parcel source) {
            return new DingMemBean(source);
        }

        @Override
        public DingMemBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new DingMemBean[size];
        }
    };
}
