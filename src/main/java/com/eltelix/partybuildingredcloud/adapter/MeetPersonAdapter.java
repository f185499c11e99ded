/*
 * Lists people from maps, showing each row's 1-based number and its USERNAME, ACCOUNT and POSITION
 * values. `setData` replaces the list and redraws every row. The bound row view is tagged with its
 * map, and row clicks pass the view and that map to the registered listener. If a custom header is
 * present, row 0 is skipped and the indexes shift down by one.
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

import java.util.List;
import java.util.Map;

public class MeetPersonAdapter extends UltimateViewAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Null until `setData` or the two-argument constructor supplies a list; until then the count
     * is 0.
     */
    private List<Map<String,Object>> listItems;

    private MeetPersonAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object object);
    }

    //有参构造函数
    public MeetPersonAdapter(Context context) {
        this.context = context;
    }
    public MeetPersonAdapter(Context context,  List<Map<String,Object>> listItems) {
        this.context = context;
        this.listItems = listItems;
    }

    public void setData(List<Map<String,Object>> listItems) {
        // Stores the caller's list itself, not a copy.
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Clicks on rows that were never bound, or made before a listener is set, pass a null tag
        // or are ignored.
        if (mOnItemClickListener != null) {
            //使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, view.getTag());
        }

    }

    public void setOnItemClickListener(MeetPersonAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    // 设置ViewHolder
    public class MeetPartyGroupViewHolder extends UltimateRecyclerviewViewHolder {

        public TextView item_meet_person_position;
        public ImageView item_meet_person_image;
        public TextView item_meet_person_name;
        public TextView item_meet_person_id;
        public TextView item_meet_person_duty;
        public MeetPartyGroupViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // With `isItem` false every view field stays null, which is the case for holders from
            // `getViewHolder`.
            if (isItem) {
                item_meet_person_position=(TextView)itemView.findViewById(R.id.item_meet_person_position);
                item_meet_person_image=(ImageView)itemView.findViewById(R.id.item_meet_person_image);
                item_meet_person_name=(TextView)itemView.findViewById(R.id.item_meet_person_name);
                item_meet_person_id=(TextView)itemView.findViewById(R.id.item_meet_person_id);
                item_meet_person_duty=(TextView)itemView.findViewById(R.id.item_meet_person_duty);
            }
        }
    }



    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MeetPartyGroupViewHolder(view, false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_meetperson, parent, false);
        // The adapter is the single click listener for every row.
        v.setOnClickListener(this);
        return new MeetPartyGroupViewHolder(v, true);
    }


    @Override
    public int getAdapterItemCount() {
        return (listItems == null) ? 0 : listItems.size();
    }


    @Override
    public long generateHeaderId(int position) {
        if (customHeaderView != null) position -= 1;
        // Takes the first character of the shifted position: 25 gives '2' (50), and -1 gives '-'
        // (45).
        return String.valueOf(position).charAt(0);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Inside this class, `MeetPartyGroupViewHolder` means the nested class, which shadows the
        // package's top-level class of the same name. The cast therefore only succeeds for holders
        // this adapter built.
        MeetPartyGroupViewHolder neItemokHolders = (MeetPartyGroupViewHolder) holder;
        if (position < getItemCount() && (customHeaderView != null ? position <= getAdapterItemCount() : position < getAdapterItemCount()) && (customHeaderView == null ? true : position > 0)) {
            final int pos = customHeaderView == null ? position : position - 1;
            // `pos` already has the header offset removed, so the first data row shows "1" whether
            // or not a header exists.
            neItemokHolders.item_meet_person_position.setText((pos+1)+"");
            neItemokHolders.item_meet_person_name.setText(""+listItems.get(pos).get("USERNAME"));
            neItemokHolders.item_meet_person_id.setText(""+listItems.get(pos).get("ACCOUNT"));
            neItemokHolders.item_meet_person_duty.setText(""+listItems.get(pos).get("POSITION"));
            // The map set as the tag here is what `onClick` forwards.
            neItemokHolders.itemView.setTag(listItems.get(pos));
        }
    }




    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

}
