/*
 * Lists meetings held in maps, showing each map's THEME, ADDRESS, TIME and MEETINGTYPE values in a
 * `MeetPartyGroupViewHolder`. Rows are built one at a time with `addData` and emptied with
 * `clearData`, and both hand the backing list to the library's internal helpers. Each bound row
 * view carries its whole map as its tag. A row click passes the view and that map to the
 * registered listener.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeetPartyGroupAdapter extends UltimateViewAdapter implements View.OnClickListener {
    private Context context;
    private List<Map<String, Object>> listItems;
    private MeetPartyGroupAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object object);
    }

    //有参构造函数
    public MeetPartyGroupAdapter(Context context) {
        this.context = context;
        // Starts with an empty list so that `addData` has a list to append to when this
        // constructor is used.
        this.listItems = new ArrayList<Map<String, Object>>();
    }

    public MeetPartyGroupAdapter(Context context, List<Map<String, Object>> listItems) {
        this.context = context;
        // Uses the caller's list directly, so `addData` and `clearData` change that same list.
        this.listItems = listItems;
    }

    public void clearData() {
        removeAllInternal(listItems);
    }

    public void addData(Map<String, Object> map) {
        insertLastInternal(listItems,map);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, view.getTag());
        }

    }

    public void setOnItemClickListener(MeetPartyGroupAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MeetPartyGroupViewHolder(view, false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_meetpartygroup, parent, false);
        v.setOnClickListener(this);
        return new MeetPartyGroupViewHolder(v, true);
    }


    @Override
    public int getAdapterItemCount() {
        // Returns 0 for a null list, the count the library sees.
        return (listItems == null) ? 0 : listItems.size();
    }


    @Override
    public long generateHeaderId(int position) {
        if (customHeaderView != null) position -= 1;
        return String.valueOf(position).charAt(0);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetPartyGroupViewHolder neItemokHolders = (MeetPartyGroupViewHolder) holder;
        // This check reads `listItems.size()` directly, so the list must be non-null whenever a
        // row is bound. With a header, row 0 is skipped and rows 1..n map to indexes 0..n-1.
        if (position < getItemCount() && (customHeaderView != null ? position <= listItems.size() : position < listItems.size()) && (customHeaderView == null ? true : position > 0)) {
            final int pos = customHeaderView == null ? position : position - 1;
            // Concatenating with "" turns a missing key into the text "null" rather than throwing.
            neItemokHolders.item_meetpartygroup_title.setText("" + listItems.get(pos).get("THEME"));
            neItemokHolders.item_meetpartygroup_loacation.setText("" + listItems.get(pos).get("ADDRESS"));
            neItemokHolders.item_meetpartygroup_time.setText("" + listItems.get(pos).get("TIME"));
            neItemokHolders.item_meetpartygroup_type.setText("" + listItems.get(pos).get("MEETINGTYPE"));
            // Tags the row with its whole map, which `onClick` passes to the listener.
            neItemokHolders.itemView.setTag(listItems.get(pos));
        }
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }
}
