/*
 * Supplies a fixed menu of four meeting types, each shown as a single text label. The grid or list
 * item layout is chosen once, at construction. Because both `getItem` and `getItemId` return the
 * index itself, callers must map a choice to a meeting type by its order, 0 to 3.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

public class MeetTypeAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private boolean isGrid;


    public MeetTypeAdapter(Context context, boolean isGrid) {

        layoutInflater = LayoutInflater.from(context);
        this.isGrid = isGrid;
    }


    @Override
    public int getCount() {
        // Must stay equal to the number of cases in `getView`'s switch; an index with no case
        // would keep a recycled view's old text.
        return 4;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A new view gets a holder stored in its tag; a recycled view reuses that holder instead
        // of looking up the text view again.
        if (view == null) {
            // `isGrid` never changes after construction, so every recycled view already has the
            // matching layout.
            if (isGrid) {
                view = layoutInflater.inflate(R.layout.dialog_grid_item, viewGroup, false);
            } else {
                view = layoutInflater.inflate(R.layout.dialog_list_item, viewGroup, false);
            }
            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.text_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Context context=viewGroup.getContext();
        // Each index gets its fixed label, and the order here defines which index stands for which
        // type.
        switch (i){
            case 0:
                holder.textView.setText("支部党员大会");
                break;
            case 1:
                holder.textView.setText("支部委员会");
                break;
            case 2:
                holder.textView.setText("党小组会");
                break;
            case 3:
                holder.textView.setText("党课");
                break;


        }
        return view;
    }

    static class ViewHolder {
        TextView textView;
    }
}
