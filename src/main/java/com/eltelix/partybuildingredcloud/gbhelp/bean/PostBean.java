package com.eltelix.partybuildingredcloud.gbhelp.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One post (岗位) of a volunteer recruitment on the share screen, edited two-way in its row. The
 * setters notify the binding with the property ids of BR.
 */
public class PostBean extends BaseObservable {

    private String potisionName;
    private String positionRequire;
    private String recruitCount;
    private String positionRemark;

    @Bindable
    public String getPotisionName() {
        return potisionName;
    }

    public void setPotisionName(String potisionName) {
        this.potisionName = potisionName;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getPositionRequire() {
        return positionRequire;
    }

    public void setPositionRequire(String positionRequire) {
        this.positionRequire = positionRequire;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getRecruitCount() {
        return recruitCount;
    }

    public void setRecruitCount(String recruitCount) {
        this.recruitCount = recruitCount;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getPositionRemark() {
        return positionRemark;
    }

    public void setPositionRemark(String positionRemark) {
        this.positionRemark = positionRemark;
        notifyPropertyChanged(1);
    }
}
