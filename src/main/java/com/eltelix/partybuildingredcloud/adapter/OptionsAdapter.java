/*
 * Lists saved entries, each a JSON string whose "account" and "username" values fill a row. Taps
 * are reported as messages sent to a `Handler` from the caller. Tapping the row body sends `what`
 * 1 with the row index under "selIndex". Tapping the delete image sends `what` 2 with the index
 * under "delIndex". The handler owner decides what selection and deletion do.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionsAdapter extends BaseAdapter {
    private ArrayList<String> list = new ArrayList<String>();
    private Activity activity = null;
    private Handler handler = null;

    public OptionsAdapter(Activity activity, Handler handler, ArrayList<String> lists) {
        this.activity = activity;
        this.handler = handler;
        // Replaces the initial empty list with the caller's list, which must be non-null because
        // `getCount` calls `size()` on it.
        this.list = lists;
    }


    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // The holder is stored in the view's tag so that recycled views skip the view lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.option_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.delImage);
            viewHolder.rlContent = (RelativeLayout) convertView.findViewById(R.id.rlContent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The JSON is parsed on every bind. A malformed entry is only logged, leaving a recycled
        // view showing the previous row's texts.
        try {
            JSONObject jsonObject = new JSONObject(list.get(position));
            // `optString` gives "" for a missing key instead of throwing.
            viewHolder.textView.setText(jsonObject.optString("account"));
            viewHolder.name.setText(jsonObject.optString("username"));
        } catch (JSONException e){
            e.printStackTrace();
        }

        // New listeners are attached on every bind, so a recycled view always reports the position
        // it currently shows.
        viewHolder.rlContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("selIndex", position);
                message.setData(bundle);
                message.what = 1;

                // The handler passed to the constructor must be non-null, or this tap throws.
                handler.sendMessage(message);
            }
        });


        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("delIndex", position);
                message.setData(bundle);
                message.what = 2;

                // The index sent refers to the list as it was bound; the handler must look it up
                // before the list changes.
                handler.sendMessage(message);
            }
        });

        return convertView;
    }


    class ViewHolder {
        ImageView imageView;
        TextView textView, name;
        RelativeLayout rlContent;
    }

}
