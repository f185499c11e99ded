/*
 * Holds a record tying a personId to a group through groupId, groupIngId and an int identity, plus
 * a record id and two long timestamps. Unlike the member beans it has no names or images and is
 * not Parcelable.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

public class GroupIdentifyBean {

    private int groupId;
    private int groupIngId;
    private int id;
    /**
     * No range check on identity; every int field defaults to 0 until set, so an unset id cannot
     * be told apart from a real 0.
     */
    private int identity;
    private long inputDate;
    private int personId;
    private long updateDate;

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

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
