// Stand-in for the datetimepicker's time dialog: an android.app.DialogFragment showing the platform
// TimePicker at the given time; "确定" reports the chosen hour and minute to the listener and closes.
package com.android.datetimepicker.time;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    /**
     * None of these fields is kept in onSaveInstanceState, so a dialog rebuilt after a
     * configuration change shows hour 0, minute 0 in 12-hour mode with no listener, whereas the
     * real dialog saves and restores its time and mode.
     */
    private OnTimeSetListener callback;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute,
                                               boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RadialPickerLayout picker = new RadialPickerLayout(getActivity());
        picker.timePicker.setIs24HourView(is24HourMode);
        picker.timePicker.setHour(hourOfDay);
        picker.timePicker.setMinute(minute);
        Button ok = new Button(getActivity());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTimeSet(picker, picker.timePicker.getHour(), picker.timePicker.getMinute());
                }
                dismiss();
            }
        });
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(picker);
        root.addView(ok);
        return root;
    }
}
