/*
 * Builds one label per tutor map: the name, then the position in full-width brackets, then the
 * coverage area on a second line. The position and area are added only when they are non-empty.
 * getItem returns the whole map, so the caller can read the chosen tutor's ID.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

import java.util.List;
import java.util.Map;

/**
 * 驻村辅导提问：辅导员选择列表，每一项是 {ID, USERNAME, MOBILE, POSITION, CONFINES}，
 * 显示姓名、职务和辅导范围
 */
public class QuestionTutorListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<Map<String, Object>> list;

    public QuestionTutorListAdapter(Context context, List<Map<String, Object>> list) {
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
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
        // USERNAME, POSITION and CONFINES must all be present and non-null, since each is read
        // with toString. An empty string is allowed and just leaves its part out.
        Map<String, Object> tutor = list.get(position);
        StringBuilder text = new StringBuilder(tutor.get("USERNAME").toString());
        String tutorPosition = tutor.get("POSITION").toString();
        if (!TextUtils.isEmpty(tutorPosition)) {
            // Full-width brackets match the Chinese text: for name A and position B the first line
            // reads A（B）.
            text.append("（").append(tutorPosition).append("）");
        }
        String confines = tutor.get("CONFINES").toString();
        if (!TextUtils.isEmpty(confines)) {
            // 辅导范围
            text.append("\n").append(confines);
        }
        // When POSITION and CONFINES are both empty, only the name is shown, on one line.
        viewHolder.textView.setText(text.toString());
        return view;
    }

    static class ViewHolder {
        TextView textView;
    }
}
