/*
 * Pairs a fixed code with a date string that stays null until a picker writes it. The same object
 * can be filled again on later picks.
 */
package com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean;

/**
 * 选择的日期。code 由调用方给出，用来区分同一个页面上的多个日期项。
 */
public class DateBean {

    private final int code;
    private String dateStr;

    public DateBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 选择的日期，例如 "2018-05-01"（带时间时为 "2018-05-01 08:30"）
     */
    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
