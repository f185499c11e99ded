/*
 * Supplies a fixed list of five meeting categories to a dialog's grid or list, with the layout
 * chosen once in the constructor. Each position maps to a fixed label, and getItem and getItemId
 * both return the position itself, so callers read the choice as an index from 0 to 4.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

public class MeetCategoryAdapter extends BaseAdapter {
    /**
     * 列表布局加载器
     */
    private LayoutInflater layoutInflater;

    /**
     * Grid布局或者List布局
     */
    private boolean isGrid;

    public MeetCategoryAdapter(Context context, boolean isGrid) {
        layoutInflater = LayoutInflater.from(context);
        this.isGrid = isGrid;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // This count must stay equal to the number of cases in the switch in getView, which covers
        // positions 0 to 4.
        return 5;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled views keep their ViewHolder in the tag. This works because isGrid never changes
        // after construction, so a recycled view always has the same layout. Each layout must
        // contain R.id.text_view, the only view the holder looks up.
        if (view == null) {

            if (isGrid == true) {
                // 如果为Grid布局
                view = layoutInflater.inflate(R.layout.dialog_grid_item, viewGroup, false);
            } else {
                // 如果为List布局，则使用布局模板 list_item
                view = layoutInflater.inflate(R.layout.dialog_list_item, viewGroup, false);
            }

            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.text_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewGroup.getContext();
        switch (position){
            case 0:{
                viewHolder.textView.setText("集中学习");
                break;
            }
            case 1:{
                viewHolder.textView.setText("专题学习讨论");
                break;
            }
            case 2:{
                viewHolder.textView.setText("民主评议党员");
                break;
            }
            case 3:{
                viewHolder.textView.setText("民主生活会");
                break;
            }
            case 4:{
                viewHolder.textView.setText("其他");
                break;
            }
        }
        return view;
    }

    static class ViewHolder {
        TextView textView;
    }
}
