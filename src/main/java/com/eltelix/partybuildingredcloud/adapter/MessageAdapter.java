/*
 * Lists `NotificationBean` messages, one `MessageHolder` row each, filled from the bean's title,
 * description, message and send time. The adapter listens for both clicks and long clicks on every
 * row and forwards the view and the row's bean, stored as its tag, to one listener. `setData`
 * replaces the list and redraws all rows. With a custom header present, row 0 is skipped and
 * positions map to index minus one.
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
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;

import java.util.List;

public class MessageAdapter extends UltimateViewAdapter implements View.OnClickListener,View.OnLongClickListener {
    private Context context;
    /**
     * Null until a list is supplied; `getAdapterItemCount` treats null as zero rows.
     */
    private List<NotificationBean> messageBeanList;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * A single listener receives both events, so implementers must handle both methods.
     */
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object object);
        void onItemLongClick(View view, Object object);
    }

    //有参构造函数
    public MessageAdapter(Context context) {
        this.context = context;
    }

    public MessageAdapter(Context context, List<NotificationBean> messageBeanList) {
        this.context = context;
        this.messageBeanList = messageBeanList;
    }

    public void setData(List<NotificationBean> messageBeanList) {
        this.messageBeanList = messageBeanList;
        notifyDataSetChanged();
    }

    public class MessageHolder extends UltimateRecyclerviewViewHolder {
        public ImageView type_image;
        public TextView type;
        public TextView title;
        public TextView content;
        public TextView time;


        public MessageHolder(View itemView, boolean isItem) {
            super(itemView);
            // For holders from `getViewHolder`, `isItem` is false and all view fields stay null.
            if (isItem) {
                type_image = (ImageView) itemView.findViewById(R.id.type_image);
                title = (TextView) itemView.findViewById(R.id.title_text);
                content=(TextView)itemView.findViewById(R.id.content_text);
                time = (TextView) itemView.findViewById(R.id.time_text);
                type = (TextView) itemView.findViewById(R.id.type_text);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, view.getTag());
        }

    }

    public void setOnItemClickListener(MessageAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        // Without a listener this returns false and the long press is not consumed.
        if (mOnItemClickListener != null) {
            //使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, view.getTag());
            // Returning true consumes the long press, so the platform does not also deliver a
            // click when the finger lifts.
            return true;
        }

        return false;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MessageHolder(view, false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        v.setOnClickListener(this);
        // Both listeners are attached to the same row view, and both read the bean from its tag.
        v.setOnLongClickListener(this);
        return new MessageHolder(v, true);
    }


    @Override
    public int getAdapterItemCount() {
        return (messageBeanList == null) ? 0 : messageBeanList.size();
    }


    @Override
    public long generateHeaderId(int position) {
        if (customHeaderView != null) position -= 1;
        // First character of the shifted position: 7 gives '7' (55), and -1 with a header gives
        // '-' (45).
        return String.valueOf(position).charAt(0);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder neItemokHolders = (MessageHolder) holder;
        // This reads `messageBeanList.size()`, so the list must be non-null when binding. With a
        // header, positions 1..n are bound to indexes 0..n-1.
        if (position < getItemCount() && (customHeaderView != null ? position <= messageBeanList.size() : position < messageBeanList.size()) && (customHeaderView == null ? true : position > 0)) {
            final int pos = customHeaderView == null ? position : position - 1;
            NotificationBean messageBean=messageBeanList.get(pos);
            // Field names and bean getters cross over here: the type label shows the bean's title,
            // and the title label shows its description.
            neItemokHolders.type.setText(messageBean.getTitle());
            neItemokHolders.title.setText(messageBean.getDescription());
            neItemokHolders.content.setText(messageBean.getMessage());
            neItemokHolders.time.setText(messageBean.getSendtime());
            // The bean stored here is what both click handlers pass on.
            neItemokHolders.itemView.setTag(messageBean);

        }
    }




    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }


}
