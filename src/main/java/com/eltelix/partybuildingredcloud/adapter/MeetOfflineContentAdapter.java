/*
 * Shows an array of strings as a list of images, each loaded by ImageLoader from
 * `MEET_FILE_DOWNLOAD_URL` followed by that entry. `setData` swaps in a new array and redraws
 * every row. While binding, each row's view is tagged with its string. The adapter itself is the
 * click listener for every row, and it forwards the clicked view and that tag to the registered
 * listener. When the library's custom header view is present, list positions are one ahead of
 * array indexes.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

public class MeetOfflineContentAdapter extends UltimateViewAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Null counts as an empty list, because `getAdapterItemCount` returns 0 for it.
     */
    private String[] date;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object object);
    }

    //有参构造函数
    public MeetOfflineContentAdapter(Context context) {
        this.context = context;
    }

    public MeetOfflineContentAdapter(Context context, String[] date) {
        this.context = context;
        this.date = date;
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later changes to that array show on
     * the next bind.
     */
    public void setData(String[] date) {
        this.date = date;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Clicks before a listener is set are dropped; the tag is the string stored by
        // `onBindViewHolder`.
        if (mOnItemClickListener != null) {
            //使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, view.getTag());
        }

    }

    public void setOnItemClickListener(MeetOfflineContentAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    // 设置ViewHolder
    public class MeetOfflineContentViewHolder extends UltimateRecyclerviewViewHolder {
        public ImageView item_meetofflinecontent_image;

        /**
         * With `isItem` false the image view is not looked up and stays null.
         */
        public MeetOfflineContentViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                item_meetofflinecontent_image = (ImageView) itemView.findViewById(R.id.item_meetofflinecontent_image);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MeetOfflineContentViewHolder(view, false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_meetofflinecontent, parent, false);
        // Every row shares this one listener, which tells rows apart only by their tags.
        v.setOnClickListener(this);
        return new MeetOfflineContentViewHolder(v, true);
    }


    @Override
    public int getAdapterItemCount() {
        return (date == null) ? 0 : date.length;
    }


    @Override
    public long generateHeaderId(int position) {
        // Worked example: position 12 with a header becomes 11, whose first character '1' gives id
        // 49; position 0 with a header becomes -1, giving '-' (45).
        if (customHeaderView != null) position -= 1;
        return String.valueOf(position).charAt(0);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetOfflineContentViewHolder neItemokHolders = (MeetOfflineContentViewHolder) holder;
        // Without a header, positions 0..n-1 are bound; with a header, positions 1..n are bound
        // and row 0 is skipped. For 3 entries with a header, positions 1, 2 and 3 map to indexes
        // 0, 1 and 2.
        if (position < getItemCount() && (customHeaderView != null ? position <= getAdapterItemCount() : position < getAdapterItemCount()) && (customHeaderView == null ? true : position > 0)) {
            final int pos = customHeaderView == null ? position : position - 1;
            ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + date[pos], neItemokHolders.item_meetofflinecontent_image);
            // This tag is what `onClick` hands to the listener.
            neItemokHolders.itemView.setTag(date[pos]);
        }
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }
}
