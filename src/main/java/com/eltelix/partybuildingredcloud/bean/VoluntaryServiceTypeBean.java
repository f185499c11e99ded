/*
 * Holds five string fields (id, order number, status, type flag, type name) and passes them
 * between Android components as a Parcelable. The public no-argument constructor and the setters
 * fill it. writeToParcel flattens it, and CREATOR rebuilds it through the protected Parcel
 * constructor.
 */
package com.eltelix.partybuildingredcloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoluntaryServiceTypeBean implements Parcelable {

    private String id;
    private String orderno;
    private String status;
    private String typeflag;
    private String typename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public void setTypeflag(String typeflag) {
        this.typeflag = typeflag;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the reads in the Parcel constructor, with id first and
     * typename last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderno);
        dest.writeString(this.status);
        dest.writeString(this.typeflag);
        dest.writeString(this.typename);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so without
     * this one new VoluntaryServiceTypeBean() would not compile.
     */
    public VoluntaryServiceTypeBean() {
    }

    protected VoluntaryServiceTypeBean(Parcel in) {
        this.id = in.readString();
        this.orderno = in.readString();
        this.status = in.readString();
        this.typeflag = in.readString();
        this.typename = in.readString();
    }

    /**
     * Parcelable requires this public static final field named CREATOR. newArray only allocates
     * the array and leaves each slot null.
     */
    public static final Creator<VoluntaryServiceTypeBean> CREATOR = new Creator<VoluntaryServiceTypeBean>() {
        @Override
        public VoluntaryServiceTypeBean createFromParcel(Parcel source) {
            return new VoluntaryServiceTypeBean(source);
        }

        @Override
        public VoluntaryServiceTypeBean[] newArray(int size) {
            return new VoluntaryServiceTypeBean[size];
        }
    };
}
