/*
 * Feeds voluntary service records to an UltimateRecyclerView list. Callers append maps with
 * addData or empty the list with clearData. Holders made in onCreateViewHolder are filled in
 * onBindViewHolder, and a tap on a row reports that row's map through the registered listener. The
 * map gets to the listener because onBindViewHolder stores it as the row view's tag and onClick
 * reads the tag back. Row positions shift by one whenever the base adapter has a custom header
 * view.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Voluntary service records stored as maps with title, typename, jstime, content, id and an
 * optional xczp (the cover picture's file id). A row click hands its map to the listener.
 */
public class VoluntaryServiceAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Created empty in the constructor. In this class it changes only through the base adapter's
     * insert and remove helpers, so the item count and binding read the same list.
     */
    private List<Map<String, String>> list;

    public VoluntaryServiceAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is whatever onBindViewHolder last set on this row. A row whose bind returned
            // early keeps its earlier tag, and a row that was never bound gives null.
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    public void addData(Map<String, String> map) {
        insertLastInternal(list, map);
    }

    public void clearData() {
        removeAllInternal(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Passing false skips the view lookups, so every view field of a holder made here stays
        // null.
        return new VoluntaryHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.topic_item_voluntary_service, parent, false);
        // This adapter is the single click listener for every row, and rows are told apart by
        // their tag, not by their position.
        view.setOnClickListener(this);
        return new VoluntaryHolder(view, true);
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Returns the character code of the first digit of the data index. With no header,
        // position 23 gives the string "23", whose first character '2' comes back as 50. Positions
        // 2, 20 to 29 and 200 to 299 therefore share one header id.
        return ("" + (position + (customHeaderView != null ? -1 : 0))).charAt(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 holds the header when customHeaderView is set. With a header, position 3 maps
        // to record 2, and position 0 gives -1, which the range check rejects.
        int index = position - (customHeaderView == null ? 0 : 1);
        if (index < 0 || index >= list.size()) {
            return;
        }
        VoluntaryHolder vh = (VoluntaryHolder) holder;
        Map<String, String> record = list.get(index);
        vh.title.setText(record.get("title"));
        vh.type.setText(record.get("typename"));
        vh.time.setText(record.get("jstime"));
        vh.content.setText(record.get("content"));
        // Records without photos have no xczp key and show no cover.
        String cover = record.get("xczp");
        if (cover == null) {
            vh.cover.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are recycled, so a row that hid
            // its cover for one record must show it again for the next.
            vh.cover.setVisibility(View.VISIBLE);
            // The image address is the download prefix followed by the file id held in xczp.
            ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + cover, vh.cover);
        }
        vh.itemView.setTag(record);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder view, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Holds the views of one record row; they are looked up only when isItem is true.
     */
    public class VoluntaryHolder extends UltimateRecyclerviewViewHolder {
        private ImageView cover;
        private TextView title;
        private TextView type;
        private TextView time;
        private TextView content;

        public VoluntaryHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                cover = (ImageView) view.findViewById(R.id.iv_voluntary_cover);
                title = (TextView) view.findViewById(R.id.tv_voluntary_title);
                type = (TextView) view.findViewById(R.id.tv_voluntary_type);
                time = (TextView) view.findViewById(R.id.tv_voluntary_time);
                content = (TextView) view.findViewById(R.id.tv_voluntary_content);
            }
        }
    }
}
