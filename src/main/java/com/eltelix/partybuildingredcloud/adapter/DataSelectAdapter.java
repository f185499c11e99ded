package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

/**
 * One text row per choice, for the pick-one dialogs (DialogPlus). The dialog reports the tapped
 * position, which indexes the same array the adapter was built from.
 */
public class DataSelectAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private boolean isCenter;
    private String[] data;

    /**
     * @param isCenter true centres each choice in its row, false aligns it to the left
     * @param data     the choices, shown in array order
     */
    public DataSelectAdapter(Context context, boolean isCenter, String[] data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.isCenter = isCenter;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.dailylog_item_data_select, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_select_item);
            holder.textView.setGravity(isCenter ? Gravity.CENTER : (Gravity.LEFT | Gravity.CENTER_VERTICAL));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(data[position]);
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
