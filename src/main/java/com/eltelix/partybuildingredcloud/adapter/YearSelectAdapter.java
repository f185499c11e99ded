package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

import java.util.List;

/**
 * One text row per year (or date) for the pick-one dialogs. The list is kept as given, so the
 * dialog position indexes the caller's list.
 */
public class YearSelectAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private boolean isCenter;
    private List<String> data;

    /**
     * @param isCenter true centres each entry in its row, false aligns it to the left
     * @param data     the entries, shown in list order
     */
    public YearSelectAdapter(Context context, boolean isCenter, List<String> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.isCenter = isCenter;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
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
        holder.textView.setText(data.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
