// Stand-in for the contacts picker's person entry: id and name of one chosen person, passed back as a
// Parcelable.
package com.dino.contract;

import android.os.Parcel;
import android.os.Parcelable;

public class SortModel implements Parcelable {

    public String id;
    public String name;

    public SortModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        @Override
        public SortModel createFromParcel(Parcel in) {
            return new SortModel(in.readString(), in.readString());
        }

        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };
}
