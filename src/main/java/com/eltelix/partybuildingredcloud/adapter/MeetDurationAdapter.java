/*
 * Backs a duration picker with four fixed rows whose labels come from their positions. isGrid only
 * chooses which of two row layouts is inflated, and both must contain text_view.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

/**
 * 会议时长列表：1到4小时，位置0对应1小时
 */
public class MeetDurationAdapter extends BaseAdapter {
    /**
     * 列表布局加载器
     */
    private LayoutInflater layoutInflater;

    /**
     * Grid布局或者List布局
     */
    private boolean isGrid;

    public MeetDurationAdapter(Context context, boolean isGrid) {
        layoutInflater = LayoutInflater.from(context);
        this.isGrid = isGrid;
    }

    @Override
    public int getCount() {
        // The count is fixed, and labels are derived from position, so raising this number adds
        // longer durations with no other change.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the hour count: tapping 3小时 gives 2, so a caller wanting hours
        // must add 1.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            if (isGrid) {
                view = layoutInflater.inflate(R.layout.dialog_grid_item, viewGroup, false);
            } else {
                view = layoutInflater.inflate(R.layout.dialog_list_item, viewGroup, false);
            }
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.text_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Position 0 shows 1小时 and position 3 shows 4小时.
        viewHolder.textView.setText((position + 1) + "小时");
        return view;
    }

    static class ViewHolder {
        TextView textView;
    }
}
