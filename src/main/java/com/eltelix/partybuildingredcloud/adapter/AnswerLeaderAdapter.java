/*
 * Binds leader records, one map per row, to the leader list layout. Each row shows an avatar
 * loaded from the file download address, plus name, position, phone number, question count,
 * unanswered count and answer rate. Row taps go to the registered listener with the row's map
 * stored as the view tag, and positions shift by one when a custom header is present. Each item
 * holder also listens on its phone area and opens the dialer with the number shown in that row.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领导适配器
 */
public class AnswerLeaderAdapter extends UltimateViewAdapter implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * Row maps keyed by upper-case field names. Every map must hold all seven keys read in
     * onBindViewHolder, with non-null values, because each value is read with toString.
     */
    private List<Map<String, Object>> list;
    /**
     * Image options shared by every row, built once per adapter.
     */
    private DisplayImageOptions options;

    public AnswerLeaderAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
        // Shows the default user image while loading, for an empty address and on failure. It
        // waits 200 ms before loading, caches in memory and on disk, honours EXIF orientation,
        // downsamples by powers of two and decodes as RGB_565, which uses two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(com.eltelix.partybuildingredcloud.R.mipmap.default_user_img)
                .showImageForEmptyUri(com.eltelix.partybuildingredcloud.R.mipmap.default_user_img)
                .showImageOnFail(com.eltelix.partybuildingredcloud.R.mipmap.default_user_img)
                .delayBeforeLoading(200)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(200))
                .build();
    }

    public AnswerLeaderAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        // Same options as the two-argument constructor; only the backing list differs, and here it
        // is a fresh empty one.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(com.eltelix.partybuildingredcloud.R.mipmap.default_user_img)
                .showImageForEmptyUri(com.eltelix.partybuildingredcloud.R.mipmap.default_user_img)
                .showImageOnFail(com.eltelix.partybuildingredcloud.R.mipmap.default_user_img)
                .delayBeforeLoading(200)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(200))
                .build();
    }

    /**
     * Overload for HashMap; it and addData(Map) both append one row at the end.
     */
    public void addData(HashMap map) {
        insertLastInternal(list, map);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the map bound to the tapped row.
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holder for non-item views. With isItem false no child views are found and the phone
        // listener is not attached.
        return new AnswerLeaderHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(com.eltelix.partybuildingredcloud.R.layout.item_answer_leader, parent, false);
        // The adapter listens on the whole row, while the phone area inside it has its own
        // listener in the holder.
        view.setOnClickListener(this);
        return new AnswerLeaderHolder(view, true);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AnswerLeaderHolder viewHolder = (AnswerLeaderHolder) holder;
        // Positions past the data, such as a load-more row, are skipped.
        if (list == null || position >= getItemCount()) {
            return;
        }
        if (customHeaderView != null) {
            // With a header, items occupy positions 1 to list.size(); without one, 0 to size minus
            // 1.
            if (position > list.size()) {
                return;
            }
        } else {
            if (position >= list.size()) {
                return;
            }
        }
        // Position 0 is the header when one is set.
        if (customHeaderView != null && position <= 0) {
            return;
        }
        // Offset from adapter position to list index: with a header, position 1 binds list item 0.
        int p = customHeaderView == null ? 0 : 1;

        // The stored IMAGEURL is appended to the download base address, and the image loads
        // asynchronously with the shared options.
        ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + list.get(position - p).get("IMAGEURL").toString(), viewHolder.profileImage, options);
        viewHolder.tv_name.setText(list.get(position - p).get("USERNAME").toString());
        viewHolder.tv_level.setText(list.get(position - p).get("POSITION").toString());
        viewHolder.tv_phone_num.setText(list.get(position - p).get("MOBILE").toString());
        // The counts and the rate are shown as the text stored in the map, without formatting.
        viewHolder.tv_reply.setText(list.get(position - p).get("QUESTCOUNT").toString());
        viewHolder.tv_no_answer.setText(list.get(position - p).get("WHFCOUNT").toString());
        viewHolder.tv_response_rate.setText(list.get(position - p).get("DTL").toString());
        // The tag is what onClick passes to the row listener.
        viewHolder.itemView.setTag(list.get(position - p));
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long generateHeaderId(int position) {
        String c = "" + (customHeaderView != null ? position - 1 : position);
        // Taken from the first character of the item index: position 7 without a header gives '7',
        // code 55, and with a header, position 0 gives '-'.
        return c.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No holder is made for section headers.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void clearData() {
        // Removes every row through the base class helper.
        removeAllInternal(list);
    }

    public void addData(Map map) {
        insertLastInternal(list, map);
    }

    public class AnswerLeaderHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener{
        public TextView tv_name;
        public TextView tv_level;
        /**
         * Private, unlike the text views; it is set only inside this adapter, from
         * onBindViewHolder.
         */
        private CircleImageView profileImage;
        public LinearLayout ll_call_phone;
        public TextView tv_phone_num;
        public TextView tv_reply;
        public TextView tv_no_answer;
        public TextView tv_response_rate;

        public AnswerLeaderHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                profileImage = (CircleImageView) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.profile_image);
                tv_name = (TextView) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.tv_name);
                tv_level = (TextView) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.tv_level);
                tv_reply = (TextView) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.tv_reply);
                tv_no_answer = (TextView) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.tv_no_answer);
                tv_response_rate = (TextView) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.tv_response_rate);
                tv_phone_num = (TextView) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.tv_phone_num);
                ll_call_phone = (LinearLayout) itemView.findViewById(com.eltelix.partybuildingredcloud.R.id.ll_call_phone);
                // Taps on the phone area are handled by this holder.
                ll_call_phone.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.eltelix.partybuildingredcloud.R.id.ll_call_phone:
                    // Reads the number from the text view filled in onBindViewHolder, so an empty
                    // MOBILE value makes the tap do nothing.
                    if (tv_phone_num.getText().length() > 0) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to start the call.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_phone_num.getText()));
                        // Started through the context given to the adapter, not through the tapped
                        // view.
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
