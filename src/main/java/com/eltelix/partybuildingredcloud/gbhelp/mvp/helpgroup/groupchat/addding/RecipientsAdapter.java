/*
 * ListView adapter that shows group members, each with an avatar, name, ID, identity name and a
 * checkbox. It keeps the caller's list reference and writes every checkbox change back into the
 * matching DingMemBean. Because of that, the selection lives in the shared list, not in the row
 * views, and stays right when rows are recycled.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;

import java.net.URLDecoder;
import java.util.List;

import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class RecipientsAdapter extends BaseAdapter {

    private List<DingMemBean> memberBeen;
    private LayoutInflater layoutInflater;

    public RecipientsAdapter(Context context, List<DingMemBean> memberBeen) {
        this.layoutInflater = LayoutInflater.from(context);
        this.memberBeen = memberBeen;
    }

    @Override
    public int getCount() {
        return memberBeen.size();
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
        // Inflates and caches the child views only for a new row; recycled rows reuse the holder
        // kept in the tag.
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.item_recipients, parent, false);
            holder = new ViewHolder();
            holder.head_img = convertView.findViewById(R.id.head_img);
            holder.head_name = convertView.findViewById(R.id.head_name);
            holder.head_id = convertView.findViewById(R.id.head_id);
            holder.head_iden = convertView.findViewById(R.id.head_iden);
            holder.head_check = convertView.findViewById(R.id.head_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DingMemBean mem = memberBeen.get(position);
        ImageLoadUtils.loadCropCircleImage("http://"+(mem.getPersonImgUrl() == null ? null : URLDecoder.decode(mem.getPersonImgUrl())), holder.head_img);
        holder.head_name.setText(mem.getRealName());
        holder.head_id.setText("ID:" + mem.getPersonCode());
        holder.head_iden.setText(mem.getIdentityName());
        // The checkbox is first set from the model. setChecked fires no click listener, so
        // rebinding a recycled row never writes back stale state.
        holder.head_check.setChecked(mem.isCheck());
        // A new listener is attached on each bind and captures this position's member, so a
        // recycled checkbox updates the member it now shows.
        holder.head_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mem.setCheck(((CheckBox)v).isChecked());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private ImageView head_img;
        private TextView head_name;
        private TextView head_id;
        private TextView head_iden;
        private CheckBox head_check;
    }
}
