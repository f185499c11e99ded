/*
 * Shows each bitmap of the given list in its own grid cell, in list order. The list is held by
 * reference, not copied, so the caller's later changes appear after notifyDataSetChanged.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eltelix.partybuildingredcloud.R;

import java.util.List;

/**
 * 请假/出差申请中已选图片的缩略图，一格一张。
 */
public class LeaveManageListPicAdapter extends BaseAdapter {

    private Context context;
    private List<Bitmap> bitmaps;
    private LayoutInflater layoutInflater;

    public LeaveManageListPicAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives an empty grid.
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView picture;
        // A recycled cell already carries its ImageView as the tag, so the lookup by id runs only
        // once per cell.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_creat_documentary_gridview, parent, false);
            picture = (ImageView) convertView.findViewById(R.id.item_creat_documentary_gridView);
            convertView.setTag(picture);
        } else {
            picture = (ImageView) convertView.getTag();
        }
        // Set on every call, because a recycled cell still shows the bitmap of the position it
        // held before.
        picture.setImageBitmap(bitmaps.get(position));
        return convertView;
    }
}
