// Stand-in for the datetimepicker's clock face view: holds the platform TimePicker the user sets.
package com.android.datetimepicker.time;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TimePicker;

public class RadialPickerLayout extends FrameLayout {

    final TimePicker timePicker;

    public RadialPickerLayout(Context context) {
        super(context);
        timePicker = new TimePicker(context);
        addView(timePicker);
    }
}
