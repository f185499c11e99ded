/*
 * Feeds a notice list built on UltimateViewAdapter. The screen fills it with clearData and
 * repeated addData calls, and onBindViewHolder writes each map's TITLE and TIME into a row. Each
 * bound row carries its map as the view tag, which onClick passes to the listener set with
 * setOnItemClickListener. Holders for non-notice views are made with isItem false and never bound.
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
import java.util.List;
import java.util.Map;

/**
 * 驻村通知公告列表。每行是一个 Map：TITLE 标题，TIME 发布时间，ID 公告编号。点击时把整行 Map 交给监听器。
 */
public class StayVillageNoticeAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context context;
    /**
     * This field is never reassigned, so it stays non-null and getAdapterItemCount can read its
     * size directly.
     */
    private List<Map<String, String>> listItems = new ArrayList<>();

    public StayVillageNoticeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 追加一条公告
     */
    public void addData(Map<String, String> item) {
        // Appends at the end through the base adapter's insert helper.
        insertLastInternal(listItems, item);
    }

    public void clearData() {
        removeAllInternal(listItems);
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Used for non-notice views; these holders skip the view lookups.
        return new NoticeViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.village_item_stay_village_notice, parent, false);
        view.setOnClickListener(this);
        return new NoticeViewHolder(view, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        return listItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        // With a custom header, adapter position 1 binds listItems.get(0). The checks below drop
        // the header, the load-more footer and any position past the list.
        int pos = customHeaderView == null ? position : position - 1;
        // 头部和加载更多的底部不是公告行
        if (pos < 0 || pos >= listItems.size()
                || !(vHolder instanceof NoticeViewHolder) || !((NoticeViewHolder) vHolder).isItem) {
            return;
        }
        NoticeViewHolder holder = (NoticeViewHolder) vHolder;
        Map<String, String> item = listItems.get(pos);
        // Values are Strings and are set as they are, so a missing TITLE or TIME passes null to
        // setText.
        holder.title.setText(item.get("TITLE"));
        holder.time.setText(item.get("TIME"));
        // Stored on each bind, so a recycled row always reports the notice it currently shows.
        holder.itemView.setTag(item);
    }

    public class NoticeViewHolder extends UltimateRecyclerviewViewHolder {

        private boolean isItem;
        private TextView title, time;

        public NoticeViewHolder(View itemView, boolean isItem) {
            super(itemView);
            this.isItem = isItem;
            if (isItem) {
                title = (TextView) itemView.findViewById(R.id.village_notice_title);
                time = (TextView) itemView.findViewById(R.id.village_notice_time);
            }
        }
    }
}
