/*
 * A date dialog comes first. On confirm it either formats the date at once or chains into a time
 * dialog. deliver then writes the formatted string into a DateBean and calls the callback. One
 * Calendar is carried through both dialogs, so the time dialog starts at the current hour and
 * minute.
 */
package com.eltelix.partybuildingredcloud.ui.DateOrTimePicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean.DateBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 选择日期（可再选择时间），打开时停在今天。选好后把结果写进 DateBean 交给回调。
 */
public class DateOrTimePickHelper {

    private final Activity mActivity;
    private final boolean mShowTime;
    private final DateOrTimePickerCallback mCallback;
    /**
     * The same DateBean object is reused and overwritten on every pick until setDateBean replaces
     * it.
     */
    private DateBean mDateBean;

    /**
     * @param showTime false 只选日期，结果为 "yyyy-MM-dd"；true 选完日期再选时间，结果为 "yyyy-MM-dd HH:mm"
     */
    public DateOrTimePickHelper(Activity activity, boolean showTime, DateOrTimePickerCallback callback) {
        mActivity = activity;
        mShowTime = showTime;
        mCallback = callback;
    }

    /**
     * 下一次选择的结果写进这个 DateBean（用它的 code 区分日期项）。没有设置时用 code 为 0 的 DateBean。
     */
    public void setDateBean(DateBean dateBean) {
        mDateBean = dateBean;
    }

    public void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day are replaced; hour and minute still hold the moment the
                // dialog opened.
                calendar.set(year, month, dayOfMonth);
                if (mShowTime) {
                    showTimePicker(calendar);
                } else {
                    deliver(calendar, "yyyy-MM-dd");
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimePicker(final Calendar calendar) {
        new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                deliver(calendar, "yyyy-MM-dd HH:mm");
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void deliver(Calendar calendar, String pattern) {
        // With no bean set, a new DateBean(0) is made on every delivery.
        DateBean dateBean = mDateBean != null ? mDateBean : new DateBean(0);
        // Calendar months start at 0, so year 2018, month index 4 and day 1 give "2018-05-01"
        // here.
        dateBean.setDateStr(new SimpleDateFormat(pattern).format(calendar.getTime()));
        mCallback.onDateSet(dateBean);
    }
}
