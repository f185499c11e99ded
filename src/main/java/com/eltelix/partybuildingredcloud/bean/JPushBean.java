/*
 * Parcelable message carrying an integer message type and a business id string, so it can be
 * placed in an Android Intent or Bundle and rebuilt on the receiving side.
 */
package com.eltelix.partybuildingredcloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 极光推送信息实体类
 *
 */
public class JPushBean implements Parcelable{
    private static final long serialVersionUID = -100252342232L;

    /**
     * 消息类型
     */
    private int msgType;
    /**
     * 业务id
     */
    private String businessId;

    public JPushBean() {
    }

    public JPushBean(int msgType, String businessId) {
        this.msgType = msgType;
        this.businessId = businessId;
    }

    /**
     * Reads in the same order that writeToParcel writes, int then string; adding a field means
     * changing both methods the same way.
     */
    protected JPushBean(Parcel in) {
        msgType = in.readInt();
        businessId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgType);
        dest.writeString(businessId);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<JPushBean> CREATOR = new Creator<JPushBean>() {
        @Override
        public JPushBean createFromParcel(Parcel in) {
            return new JPushBean(in);
        }

        @Override
        public JPushBean[] newArray(int size) {
            return new JPushBean[size];
        }
    };

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
