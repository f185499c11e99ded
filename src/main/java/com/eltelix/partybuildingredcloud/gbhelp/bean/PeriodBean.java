package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One weekday of the share screen's period picker: its label and whether it is ticked.
 */
public class PeriodBean {

    private String str;
    private boolean check;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
