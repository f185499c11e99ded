/*
 * Supplies a single row holding a date picker and a 24-hour time picker, and forwards each change
 * the user makes to the host context through the Datepicker interface. The host must implement
 * that interface, because the constructor casts the context to it. Both pickers and their
 * listeners are set up only when the row is first inflated, and later calls reuse that view
 * unchanged.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.util.DateTimePickerUtil;

public class DatePickerAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private Datepicker datepicker;

    public DatePickerAdapter(Context context) {
        this.context = context;
        // A context that does not implement Datepicker fails here with a ClassCastException.
        datepicker = (Datepicker) context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Exactly one row, because the list only hosts the combined picker view.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.date_picker_item, parent, false);
            holder = new ViewHolder();
            holder.date_select = (DatePicker) convertView.findViewById(R.id.date_select);
            holder.time_select = (TimePicker) convertView.findViewById(R.id.time_select);

            DateTimePickerUtil.resizePicker(holder.date_select);
            DateTimePickerUtil.resizePicker(holder.time_select);

            holder.date_select.setCalendarViewShown(false);

            // Days before today can't be picked, while today itself stays selectable.
            holder.date_select.setMinDate(System.currentTimeMillis() - 1000L);

            holder.time_select.setIs24HourView(true);

            // Re-initialises with the picker's current date only to attach the listener; the
            // monthOfYear passed on is zero-based, e.g. March arrives as 2.
            holder.date_select.init(holder.date_select.getYear(), holder.date_select.getMonth(), holder.date_select.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    datepicker.setDate(year, monthOfYear, dayOfMonth);
                }
            });

            holder.time_select.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    // The host hears only about changes; nothing is sent for the initial date and
                    // time, so the host must keep its own defaults.
                    datepicker.setTime(hourOfDay, minute);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    static class ViewHolder {
        DatePicker date_select;
        TimePicker time_select;
    }

    public interface Datepicker {
        public void setDate(int year, int monthOfYear, int dayOfMonth);
        public void setTime(int hour, int minute);
    }
}
