/*
 * Shows a list of bitmaps in a grid with one ImageView per cell, reusing cell views through a
 * holder kept in each view's tag.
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

import java.util.ArrayList;

public class CreatDocumentaryGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Bitmap> data;
    private LayoutInflater layoutInflater;

    public CreatDocumentaryGridViewAdapter(Context context, ArrayList<Bitmap> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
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
        MyGridView gridView;
        // A new cell is inflated only when there is no recycled view; otherwise the cached
        // ImageView is taken from the tag and simply gets the new bitmap.
        if(convertView==null){
            gridView = new MyGridView();
            convertView = layoutInflater.inflate(R.layout.item_creat_documentary_gridview,null);
            gridView.photo = (ImageView)convertView.findViewById(R.id.item_creat_documentary_gridView);
            convertView.setTag(gridView);
        }else{
            gridView = (MyGridView) convertView.getTag();
        }

        // The bitmap is shown as stored, with no scaling done in this adapter; a null entry leaves
        // the cell blank.
        gridView.photo.setImageBitmap(data.get(position));
        return convertView;
    }

    private final class MyGridView{
        ImageView photo;
    }
}
