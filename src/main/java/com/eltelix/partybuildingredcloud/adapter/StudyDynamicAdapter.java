/*
 * Shows rows of a title, a content text and a CircleImageView picture, each taken from a
 * Map<String,Object> entry, in a RecyclerView. Data comes from a constructor or setData.
 * onCreateViewHolder inflates item_goodpartmem and makes the adapter each row's click listener.
 * onBindViewHolder fills the row and tags it with its map, and onClick passes that map to the item
 * listener. The picture is a local drawable resource id rather than a loaded URL.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 好党员个人
 * */
public class StudyDynamicAdapter extends UltimateViewAdapter implements View.OnClickListener{

    /**
     * Each map needs "title" and "content" entries and an Integer drawable id under "image"; the
     * list is held by reference, not copied.
     */
    private List<Map<String,Object>> listItems;
    private Context context;


    /**
     * Leaves listItems null; getAdapterItemCount reports 0 until setData supplies a list.
     */
    public StudyDynamicAdapter(Context context) {
        this.context=context;
    }

    public StudyDynamicAdapter(Context context, List<Map<String,Object>> listItems) {
            this.context = context;
            this.listItems = listItems;
    }


    public void  setData(List<Map<String,Object>> listItems){

        this.listItems=listItems;
        notifyDataSetChanged();
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , Object o);
    }
    /**
     * Null until setOnItemClickListener is called; while null, row clicks do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(final View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,v.getTag());
        }
    }



    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Passing false skips the view lookups, so the holder's fields stay null.
        return new GoodPartmemHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {

        View view = LayoutInflater.from(context). inflate(R.layout.item_goodpartmem,viewGroup,false);
        // Registering the adapter on every row routes all row clicks through onClick, which
        // forwards the row's tag.
        view.setOnClickListener(this);
        return new GoodPartmemHolder(view, true);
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
        // The id is the char code of the first character of the position, adjusted by one for a
        // header. For example, position 7 without a header gives '7', which is 55.
        return  (customHeaderView != null ? (""+(position-1)) :(""+position)).charAt(0);
    }



    //viewHolder
    public class GoodPartmemHolder extends UltimateRecyclerviewViewHolder{

        public TextView  title;
        public TextView  content;
        public CircleImageView item_image;

        public GoodPartmemHolder(View itemView, boolean isItem) {

            super(itemView);

            if (isItem) {

                item_image = (CircleImageView) itemView.findViewById(R.id.item_image);
                title=(TextView)itemView.findViewById(R.id.item_meetpartygroup_title);
                content=(TextView)itemView.findViewById(R.id.item_meetpartygroup_content);
            }

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {

        GoodPartmemHolder holder = (GoodPartmemHolder) vHolder;

        // Binds only positions that map into the list; with a header, position 0 is skipped and
        // position n reads entry n-1.
        if ((position < getItemCount() &&
                (customHeaderView != null ? position <= listItems.size() : position < listItems.size()) &&
                (customHeaderView == null || position > 0))) {

            int pos = customHeaderView == null ? position : position - 1;

            // Concatenating with "" turns a missing value into the text null instead of failing.
            holder.title.setText(""+listItems.get(pos).get("title"));
            holder.content.setText(""+listItems.get(pos).get("content"));
            // Unboxing needs an Integer under "image": a missing entry throws
            // NullPointerException, and another type throws ClassCastException.
            holder.item_image.setImageResource((Integer)listItems.get(pos).get("image"));

            // The row map becomes the tag that onClick hands to the listener.
            holder.itemView.setTag(listItems.get(pos));
        }

    }
}
