/*
 * Each show call opens a new time dialog at the device's current hour and minute. It turns the
 * chosen time into zero-padded strings for the listener.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择时、分（24 小时制），打开时停在当前时间
 */
public class CurrentTimePicker {

    private final Activity mActivity;
    private OnTimePickListener mOnTimePickListener;

    public CurrentTimePicker(Activity activity) {
        mActivity = activity;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        mOnTimePickListener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The listener is read when the time is confirmed, so one set after show but
                // before confirming is still used.
                if (mOnTimePickListener != null) {
                    // Locale.US keeps ASCII digits; for example, 9:05 becomes "09" and "05".
                    mOnTimePickListener.onTimePicked(String.format(Locale.US, "%02d", hourOfDay),
                            String.format(Locale.US, "%02d", minute));
                }
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    public interface OnTimePickListener {
        /**
         * @param hour   两位的小时，"00"~"23"
         * @param minute 两位的分钟，"00"~"59"
         */
        void onTimePicked(String hour, String minute);
    }
}
