/*
 * Offers the two fixed coaching levels as picker rows. The tapped position or getItem's label is
 * what a caller reads back, and isGrid only picks the grid or list row layout.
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
 * 驻村辅导提问：辅导级别选择（市级、区县级），位置 0 为市级，1 为区县级
 */
public class QuestionCoachLevelAdapter extends BaseAdapter {
    /**
     * 列表布局加载器
     */
    private LayoutInflater layoutInflater;

    /**
     * Grid布局或者List布局
     */
    private boolean isGrid;

    /**
     * The order fixes what each position means, so index 0 must stay 市级 and index 1 区县级.
     */
    private String[] levels = {"市级", "区县级"};

    public QuestionCoachLevelAdapter(Context context, boolean isGrid) {
        layoutInflater = LayoutInflater.from(context);
        this.isGrid = isGrid;
    }

    @Override
    public int getCount() {
        return levels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the displayed label, so getItem(1) is 区县级.
        return levels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only once; a recycled row keeps its holder in the tag, and only its
        // text changes.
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
        viewHolder.textView.setText(levels[position]);
        return view;
    }

    static class ViewHolder {
        TextView textView;
    }
}
