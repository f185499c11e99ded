/*
 * Feeds a paged record list built on UltimateViewAdapter. The screen replaces all rows with
 * setData or appends them one at a time with addData, and onBindViewHolder fills each record row
 * from its map. Rows are inflated with this adapter as their click listener, and each bind stores
 * the row's map as the view tag, so onClick can pass that map to the registered listener. Holders
 * made for non-record views carry isItem false and are skipped when binding.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 驻村工作记实列表。每行是一个 Map：ZCTITLE 标题，DZ 内容，ZCXCZP 第一张现场照片（可没有），
 * ZCJSDATE 记实时间，DATATYPE "2" 为集体纪实，TIMETYPE "1" 为补录。点击时把整行 Map 交给监听器。
 */
public class StayVillageAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Starts empty, so counting and binding work before any data arrives. setData may later
     * replace it with the caller's list, or with null.
     */
    private List<Map<String, Object>> listItems = new ArrayList<>();
    private DisplayImageOptions options;

    public StayVillageAdapter(Context context) {
        this.context = context;
        // One options object is shared by every row: memory and disk caching, EXIF rotation,
        // power-of-two downsampling, and RGB_565, which stores two bytes per pixel instead of
        // four.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 用新的列表替换全部数据
     */
    public void setData(List<Map<String, Object>> listItems) {
        // Keeps the caller's list itself, so a later addData or clearData changes that same list.
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    /**
     * 追加一条记实
     */
    public void addData(Map<String, Object> item) {
        // Appends to the end of the current list through the base adapter's insert helper; after
        // setData, that is the caller's list.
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
        // Clicks before a listener is set are ignored. The tag is the map stored by this row's
        // most recent bind.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups and are marked as non-record, so
        // onBindViewHolder leaves them alone.
        return new StayVillageViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.village_item_stay_village, parent, false);
        view.setOnClickListener(this);
        return new StayVillageViewHolder(view, true);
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
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        // With a custom header, the first adapter position is the header, so record indexes shift
        // down by one: position 3 binds listItems.get(2).
        int pos = customHeaderView == null ? position : position - 1;
        // 头部和加载更多的底部不是记实行
        if (listItems == null || pos < 0 || pos >= listItems.size()
                || !(vHolder instanceof StayVillageViewHolder) || !((StayVillageViewHolder) vHolder).isItem) {
            return;
        }
        StayVillageViewHolder holder = (StayVillageViewHolder) vHolder;
        Map<String, Object> item = listItems.get(pos);

        holder.title.setText(textOf(item.get("ZCTITLE")));
        holder.content.setText(textOf(item.get("DZ")));
        holder.date.setText(textOf(item.get("ZCJSDATE")));

        // Any DATATYPE other than 2, including a missing one, counts as personal. With DATATYPE 2
        // and TIMETYPE 1 the label reads 集体纪实(补录).
        String type = "2".equals(textOf(item.get("DATATYPE"))) ? "集体纪实" : "个人纪实";
        if ("1".equals(textOf(item.get("TIMETYPE")))) {
            type = type + "(补录)";
        }
        holder.type.setText(type);

        String picture = textOf(item.get("ZCXCZP"));
        // Both branches set visibility because holders are reused. Without this, a photo-less row
        // recycled from a row with a photo would show that photo, and the reverse case would stay
        // hidden.
        if (!TextUtils.isEmpty(picture)) {
            holder.picture.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + picture, holder.picture, options);
        } else {
            holder.picture.setVisibility(View.GONE);
        }

        // Set last, so onClick hands the listener exactly the map this row now shows.
        holder.itemView.setTag(item);
    }

    private static String textOf(Object value) {
        // Turns a missing value into an empty string, so a missing key shows blank text instead of
        // throwing.
        return value == null ? "" : value.toString();
    }

    public class StayVillageViewHolder extends UltimateRecyclerviewViewHolder {

        private boolean isItem;
        private ImageView picture;
        private TextView title, type, content, date;

        public StayVillageViewHolder(View itemView, boolean isItem) {
            super(itemView);
            this.isItem = isItem;
            if (isItem) {
                picture = (ImageView) itemView.findViewById(R.id.village_item_picture);
                title = (TextView) itemView.findViewById(R.id.village_item_title);
                type = (TextView) itemView.findViewById(R.id.village_item_type);
                content = (TextView) itemView.findViewById(R.id.village_item_content);
                date = (TextView) itemView.findViewById(R.id.village_item_date);
            }
        }
    }
}
