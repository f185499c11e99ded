/*
 * Fills list rows for leave-approval entries, where each entry is a map of ready-made display
 * values. getView inflates a row only when none is recycled, caches its child views in a
 * ListViewHolder stored as the tag, and rebinds those cached views on reuse. Each map needs the
 * keys Sign, Name, isPass, TextColor, Time, isShowRemind and isShowView with the types getView
 * casts to. HeadPhoto is a path appended to a download base URL.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class PersonLeaveAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Map<String,Object>> data;

    public PersonLeaveAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
        layoutInflater=LayoutInflater.from(context);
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
        // Ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder=null;
        if(convertView==null)
        {
            viewHolder=new ListViewHolder();
            // With a null parent, the root's XML layout_ attributes are not turned into layout
            // params by the list.
            convertView=layoutInflater.inflate(R.layout.item_person_leave_approval_list,null);
            viewHolder.ivSign=(ImageView) convertView.findViewById(R.id.item_person_leave_sign_ig);
            viewHolder.civHeadPhoto=(CircleImageView)convertView.findViewById(R.id.item_person_leave_image_civ);
            viewHolder.tvName=(TextView)convertView.findViewById(R.id.item_person_leave_name_tv);
            viewHolder.tvisPass=(TextView)convertView.findViewById(R.id.item_person_leave_isapproval_tv);
            viewHolder.tvProcessingTime=(TextView)convertView.findViewById(R.id.item_person_leave_time_tv);
            viewHolder.ivRemind = (ImageView) convertView.findViewById(R.id.item_person_leave_remind_ig);
            viewHolder.lineView = convertView.findViewById(R.id.item_person_leave_view);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder =(ListViewHolder)convertView.getTag();
        }
        // Sign, TextColor, isShowRemind and isShowView must be Integer values, used as a drawable
        // id, a color and View visibility constants. A missing key or other type throws during the
        // cast.
        viewHolder.ivSign.setImageResource((int)data.get(position).get("Sign"));
        String headPhoto = ""+data.get(position).get("HeadPhoto");
        // A non-empty path is loaded from MEET_FILE_DOWNLOAD_URL plus that path. Otherwise the
        // default avatar is set, which also replaces any photo left from a recycled row.
        if (!StringUtils.isEmpty(headPhoto)){
            String fileUrl=TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+data.get(position).get("HeadPhoto");
            ImageLoader.getInstance().displayImage(fileUrl, viewHolder.civHeadPhoto);
        }else{
            viewHolder.civHeadPhoto.setImageResource(R.mipmap.default_user_img);
        }
        viewHolder.tvName.setText((String) data.get(position).get("Name"));
        viewHolder.tvisPass.setText((String)data.get(position).get("isPass"));
        viewHolder.tvisPass.setTextColor((int)data.get(position).get("TextColor"));
        viewHolder.tvProcessingTime.setText((String)data.get(position).get("Time"));
        viewHolder.ivRemind.setVisibility((int)data.get(position).get("isShowRemind"));
        viewHolder.lineView.setVisibility((int)data.get(position).get("isShowView"));
        return convertView;
    }

    /**
     * Holds the child views so findViewById runs only when a row is first inflated.
     */
    private class ListViewHolder
    {
        public ImageView ivSign;
        public CircleImageView civHeadPhoto;
        public TextView tvName;
        public TextView tvisPass;
        public TextView tvProcessingTime;
        public ImageView ivRemind;
        public View lineView;
    }
}
