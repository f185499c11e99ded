/*
 * Holds three independent boolean flags, add, chat and remove, that the member beans nest and
 * parcel along with their own fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemActionBean implements Parcelable {

    private boolean add;
    private boolean chat;
    private boolean remove;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte per flag in the order add, chat, remove; for example add true, chat false,
        // remove true writes 1, 0, 1.
        dest.writeByte(this.add ? (byte) 1 : (byte) 0);
        dest.writeByte(this.chat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.remove ? (byte) 1 : (byte) 0);
    }

    /**
     * All three flags start false until set.
     */
    public MemActionBean() {
    }

    /**
     * Reads the bytes in the order they were written and treats any nonzero byte as true.
     */
    protected MemActionBean(Parcel in) {
        this.add = in.readByte() != 0;
        this.chat = in.readByte() != 0;
        this.remove = in.readByte() != 0;
    }

    /**
     * readParcelable in the member beans relies on this CREATOR to rebuild the nested object.
     */
    public static final Parcelable.Creator<MemActionBean> CREATOR = new Parcelable.Creator<MemActionBean>() {
        @Override
        public MemActionBean createFromParcel(Parcel source) {
            return new MemActionBean(source);
        }

        @Override
        public MemActionBean[] newArray(int size) {
            return new MemActionBean[size];
        }
    };
}
