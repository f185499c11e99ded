/*
 * Shows entries as rows inflated from item_goodpartmem, each with a round image, a title and a
 * content text taken from a map. Data comes from the two-argument constructor or from setData,
 * which replaces the list and redraws all rows. Each row is tagged with its map when it is bound,
 * and onClick passes that map to the registered listener. A custom header from the base adapter
 * moves data positions up by one.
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

public class AuthoritativeConferenceAdapter extends UltimateViewAdapter implements View.OnClickListener{

    private Context context;
    /**
     * Stays null after the one-argument constructor. getAdapterItemCount then returns zero until
     * setData is called.
     */
    private List<Map<String, Object>> listItems;

    //点击事件监听
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , Object data);
    }

    public AuthoritativeConferenceAdapter(Context context) {
        this.context = context;
    }
    public AuthoritativeConferenceAdapter(Context context, List<Map<String, Object>> listItems){
        this.context = context;
        this.listItems = listItems;
    }
    public void setData(List<Map<String, Object>> listItems){
        this.listItems = listItems;
        // Keeps the caller's list reference and rebinds all visible rows.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new GoodPartmemHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goodpartmem, parent, false);
        // The adapter becomes the click handler of each inflated row.
        v.setOnClickListener(this);
        GoodPartmemHolder vh = new GoodPartmemHolder(v, true);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public long generateHeaderId(int position) {
        if (customHeaderView != null){
            // Skips the header row, then returns the character code of the position's first digit.
            // For example, position 4 gives 52.
            position--;
        }
        return (position + "").charAt(0);
    }

    @Override
    public void onClick(final View v) {
        //使用getTag()获取数据
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderx, int position) {
        GoodPartmemHolder viewHolder = (GoodPartmemHolder)viewHolderx;
        // Rejects the header row at position 0 and any position past the data. With a header and
        // five maps, positions 1 to 5 pass.
        if( position >= getItemCount() || ((customHeaderView != null? position > listItems.size():position >= listItems.size()))
                 || (customHeaderView != null && position <= 0) ){
            return ;
        }
        int index = position - (customHeaderView == null? 0:1);
        // Appending "" turns missing titles and contents into the text "null" instead of throwing.
        viewHolder.title.setText(listItems.get(index).get("title"  ) + "");
        viewHolder.content.setText(listItems.get(index).get("content") + "");
        // "image" must hold an Integer drawable resource id. The cast unboxes it, so a missing key
        // throws a NullPointerException.
        viewHolder.item_image.setImageResource((int)listItems.get(index).get("image"));

        // onClick later hands this map to the listener.
        viewHolder.itemView.setTag(listItems.get(index));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    //自定义ViewHolder

    public class GoodPartmemHolder extends  UltimateRecyclerviewViewHolder{
        public CircleImageView item_image;
        public TextView title;
        public TextView content;

        public GoodPartmemHolder(View v, boolean isItem){

            super(v);
            // The three views are looked up only for rows inflated by onCreateViewHolder.
            // getViewHolder leaves them null.
            if( isItem){
                item_image = v.findViewById(R.id.item_image);
                title = v.findViewById(R.id.item_meetpartygroup_title);
                content = v.findViewById(R.id.item_meetpartygroup_content);
            }
        }

    }
}
