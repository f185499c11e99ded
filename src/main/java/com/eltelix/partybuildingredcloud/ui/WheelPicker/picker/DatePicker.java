/*
 * Shows a system DatePickerDialog preset to a stored year, month and day, and reports the chosen
 * date as zero-padded strings. The constructor presets today's date. setSelectedItem and setRange
 * take effect only if called before show, since show builds a new dialog from the fields each
 * time. Months are kept as 1-12 here and converted to and from the 0-11 months used by Calendar
 * and the dialog.
 */
package com.eltelix.partybuildingredcloud.ui.WheelPicker.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择年、月、日。可限定年份范围，打开时停在设置的日期（默认今天）。
 */
public class DatePicker {

    /**
     * 年月日模式，目前只有这一种
     */
    public static final int YEAR_MONTH_DAY = 0;

    private final Activity mActivity;
    private int mStartYear;
    private int mEndYear;
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    private OnYearMonthDayPickListener mOnYearMonthDayPickListener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /**
     * @param mode 只支持 {@link #YEAR_MONTH_DAY}
     */
    public DatePicker(Activity activity, int mode) {
        mActivity = activity;
        Calendar today = Calendar.getInstance();
        mSelectedYear = today.get(Calendar.YEAR);
        // Calendar months count from 0, so May is 4 there and is stored here as 5.
        mSelectedMonth = today.get(Calendar.MONTH) + 1;
        mSelectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 可选的年份范围（含两端），例如 setRange(1990, 2018) 可选 1990-01-01 到 2018-12-31
     */
    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    /**
     * 打开时选中的日期，month 为 1~12
     */
    public void setSelectedItem(int year, int month, int day) {
        mSelectedYear = year;
        mSelectedMonth = month;
        mSelectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mOnYearMonthDayPickListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                if (mOnYearMonthDayPickListener != null) {
                    // For example, a dialog month of 4 and a day of 1 are reported as "05" and
                    // "01".
                    mOnYearMonthDayPickListener.onDatePicked(String.valueOf(year),
                            String.format(Locale.US, "%02d", month + 1),
                            String.format(Locale.US, "%02d", dayOfMonth));
                }
            }
        }, mSelectedYear, mSelectedMonth - 1, mSelectedDay);
        // Limits apply only when the start year is above 0 and the end year is not before it; the
        // default of 0 for both leaves the dialog unbounded.
        if (mStartYear > 0 && mEndYear >= mStartYear) {
            // 选中的日期不在范围内时，对话框会把它移到最近的边界
            Calendar start = Calendar.getInstance();
            start.set(mStartYear, Calendar.JANUARY, 1, 0, 0, 0);
            Calendar end = Calendar.getInstance();
            // The end is set to the last second of 31 December so that the whole final year stays
            // selectable.
            end.set(mEndYear, Calendar.DECEMBER, 31, 23, 59, 59);
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.show();
    }

    public interface OnYearMonthDayPickListener {
        /**
         * @param year  四位年份，例如 "1990"
         * @param month 两位月份，例如 "05"
         * @param day   两位日期，例如 "01"
         */
        void onDatePicked(String year, String month, String day);
    }
}
