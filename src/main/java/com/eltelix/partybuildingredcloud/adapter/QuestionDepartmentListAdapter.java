/*
 * Lists the department or district maps in a dialog list. getItem hands back the whole map rather
 * than the label, so the caller can read AREAID of the chosen row.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

import java.util.List;
import java.util.Map;

/**
 * 驻村辅导提问：部门或区县选择列表，每一项是服务器返回的一条 {NAME, AREAID}，显示 NAME
 */
public class QuestionDepartmentListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<Map<String, Object>> list;

    public QuestionDepartmentListAdapter(Context context, List<Map<String, Object>> list) {
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null. It is held by reference, so the caller's later edits appear
        // after notifyDataSetChanged.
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.dialog_list_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.text_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each map needs a non-null NAME, because toString on a missing value throws
        // NullPointerException; a numeric NAME is shown in its string form.
        viewHolder.textView.setText(list.get(position).get("NAME").toString());
        return view;
    }

    static class ViewHolder {
        TextView textView;
    }
}
