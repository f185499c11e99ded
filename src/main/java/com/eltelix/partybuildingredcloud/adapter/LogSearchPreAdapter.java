/*
 * Shows search results in an UltimateRecyclerView, one row per map, with the keys UserName,
 * UnitName and Position rendered as name, unit and job title. Rows are appended through the base
 * class's insertLastInternal and cleared through removeAllInternal. The adapter registers itself
 * as the click listener of each inflated row and passes the map stored as that row's tag to the
 * listener set by setOnItemClickListener. When customHeaderView is set, adapter position 0 belongs
 * to the header and the data index is the position minus one.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogSearchPreAdapter extends UltimateViewAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<Map<String,Object>> list;
    private Context context;

    public LogSearchPreAdapter(Context context) {
        this.context=context;
        list = new ArrayList<Map<String,Object>>();
    }

    /**
     * Both addData overloads append the map as the last row; a HashMap argument binds to this
     * overload, and any other Map binds to the one further down.
     */
    public void addData(HashMap hashMap){
        insertLastInternal(list, hashMap);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object object);
    }

    @Override
    public long generateHeaderId(int pos) {
        // The id is the character code of the first character of the data index. Index 12 gives
        // "12", so '1', which is 49; with a header, position 0 gives "-1", so the id is the code
        // of '-'.
        String s = "" + (customHeaderView != null ? pos - 1 : pos);
        return s.charAt(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerNewHolder answerHolder = (AnswerNewHolder) holder;
        // With a header, positions 1 to list.size() are data rows and position 0 is skipped;
        // without one, positions 0 to list.size()-1 are used.
        if (list != null&&position < getItemCount() && (customHeaderView != null ? position <= list.size() : position < list.size()) && (customHeaderView == null || position > 0)) {
                final int pos = customHeaderView == null ? position : position - 1;
            // toString is called on each value, so every map must hold non-null UserName, UnitName
            // and Position entries.
            answerHolder.tv_name.setText(list.get(pos).get("UserName").toString());
            answerHolder.unit_name_tv.setText("单位名称："+list.get(pos).get("UnitName").toString());
            answerHolder.position_tv.setText("职务："+list.get(pos).get("Position").toString());
            // The bound map becomes the tag that onClick hands to the listener.
            answerHolder.itemView.setTag(list.get(pos));
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    // 点击响应
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // With isItem false the holder looks up no views, so its three text fields stay null.
        return new AnswerNewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_log_search_pre, parent, false);
        v.setOnClickListener(this);
        return new AnswerNewHolder(v, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The object passed on is the map set as the tag when this row was last bound.
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    public class AnswerNewHolder extends UltimateRecyclerviewViewHolder {
        private TextView tv_name;
        private TextView unit_name_tv;
        private TextView position_tv;

        public AnswerNewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                tv_name = itemView.findViewById(R.id.tv_name);
                unit_name_tv = itemView.findViewById(R.id.unit_name_tv);
                position_tv=itemView.findViewById(R.id.position_tv);

            }
        }
    }
    public void clearData() {
        removeAllInternal(list);
    }
    //添加部分数据到原数据
    public void addData(Map hashMap) {
        insertLastInternal(list, hashMap);
    }

}
