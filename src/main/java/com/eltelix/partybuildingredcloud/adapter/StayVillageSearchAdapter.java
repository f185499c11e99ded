/*
 * Shows a list of people as RecyclerView rows, each row filled from a string map holding an image
 * path, a user name, an area name and a role code. Data arrives through a constructor or setData,
 * which swaps in the list reference and redraws. onCreateViewHolder inflates each row and
 * registers the adapter as its click listener. onBindViewHolder fills the row and tags it with its
 * map, and onClick hands that tag to the registered item listener. When the library's custom
 * header view is set, list indices are shifted down by one so that position 0 is left to the
 * header.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;
import java.util.Map;

public class StayVillageSearchAdapter extends UltimateViewAdapter
        implements View.OnClickListener{

    private List<Map<String,String>> listItems;
    private Context context;
    /**
     * Shared image settings: the default user image stands in while loading, for an empty URI and
     * on failure, and images are cached in memory and on disk, decoded as RGB_565 and subsampled
     * by powers of two.
     */
    private DisplayImageOptions options;


    /**
     * Leaves listItems null, so the list reads as empty until setData is called.
     */
    public StayVillageSearchAdapter(Context context) {
        this.context=context;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_user_img) // resource
                .showImageForEmptyUri(R.mipmap.default_user_img) // resource
                .showImageOnFail(R.mipmap.default_user_img) // resource
                .delayBeforeLoading(200).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(20)).displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public StayVillageSearchAdapter(Context context, List<Map<String, String>> listItems) {
        this.context = context;
        this.listItems = listItems;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_user_img) // resource
                .showImageForEmptyUri(R.mipmap.default_user_img) // resource
                .showImageOnFail(R.mipmap.default_user_img) // resource
                .delayBeforeLoading(200).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(20)).displayer(new FadeInBitmapDisplayer(300))
                .build();
    }


    /**
     * Replaces the list reference without copying it and asks for a full redraw; passing null
     * empties the list.
     */
    public void  setData(List<Map<String, String>> listItems){

        this.listItems=listItems;
        notifyDataSetChanged();
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object o);
    }
    /**
     * Stays null until setOnItemClickListener is called; row clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * The view's tag is the row map set in onBindViewHolder, so the listener receives the
     * Map<String,String> of the clicked row.
     */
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
        // Passing false skips the view lookups, so this holder's view fields stay null.
        return new StayVillageSearchViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {

        View view = LayoutInflater.from(context). inflate(R.layout.villager_select_item,viewGroup,false);
        // Every inflated row shares this adapter as its click listener, which is how clicks reach
        // onClick.
        view.setOnClickListener(this);
        return new StayVillageSearchViewHolder(view, true);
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
        // The id is the char code of the first character of the position, minus one when a header
        // exists. For example, position 12 without a header gives "12", whose first character '1'
        // is 49, so positions 1 and 10 to 19 share an id. Position 0 with a header gives "-1", so
        // its id is 45.
        return  (customHeaderView != null ? (""+(position-1)) :(""+position)).charAt(0);
    }



    //viewHolder
    public class StayVillageSearchViewHolder extends UltimateRecyclerviewViewHolder{

        private TextView userName,villageName,user_identity_tv;
        private CircleImageView userPicture;

        public StayVillageSearchViewHolder(View itemView, boolean isItem) {

            super(itemView);

            if (isItem) {

                userPicture = (CircleImageView) itemView.findViewById(R.id.civ_user_pic);
                userName=(TextView)itemView.findViewById(R.id.tv_user_name);
                villageName=(TextView)itemView.findViewById(R.id.tv_village_name);
                user_identity_tv = (TextView) itemView.findViewById(R.id.user_identity_tv);
            }

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {

        StayVillageSearchViewHolder holder = (StayVillageSearchViewHolder) vHolder;

        // Binds only positions that map into the list: with a header, position 0 is skipped and
        // positions up to the list size are accepted; without one, positions must be below the
        // list size.
        if ((listItems != null && position < getItemCount() &&
                (customHeaderView != null ? position <= listItems.size() : position < listItems.size()) &&
                (customHeaderView == null || position > 0))) {

            // With a header, position 3 reads list entry 2; without one, it reads entry 3.
            int pos = customHeaderView == null ? position : position - 1;

            String imageUrl = listItems.get(pos).get("IMAGEURL");
            // A null or empty IMAGEURL sets the default picture directly. Otherwise the relative
            // path is appended to the download base URL and loaded asynchronously with the shared
            // options.
            if(!TextUtils.isEmpty(imageUrl)){
                ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + imageUrl
                        ,holder.userPicture,options);
            }else{
                holder.userPicture.setImageResource(R.mipmap.default_user_img);
            }
            holder.userName.setText(listItems.get(pos).get("USERNAME"));
            holder.villageName.setText(listItems.get(pos).get("AREANAME"));
            String roleStr = listItems.get(pos).get("ZCROLE");
            holder.user_identity_tv.setText(getRolename(roleStr));

            // Storing the row's map as the tag is what onClick later passes to the listener.
            holder.itemView.setTag(listItems.get(pos));
        }

    }

    /**
     * Uses equals on the literal, so a null code is safe; null or any code outside "1" to "8"
     * yields an empty label.
     */
    private String getRolename(String roleStr) {
        String RoleName = "";
        if ("1".equals(roleStr)) {//1:组员 2:组长 3:组长兼分队长 4:组长兼副队长 5:队长 6:乡镇 7:区县 8:市级
            RoleName = "组员";
        } else if ("2".equals(roleStr)) {
            RoleName = "组长";
        }else if ("3".equals(roleStr)) {
            RoleName = "组长兼分队长";
        } else if ("4".equals(roleStr)) {
            RoleName = "组长兼副队长";
        } else if ("5".equals(roleStr)) {
            RoleName = "队长";
        } else if ("6".equals(roleStr)) {
            RoleName = "乡镇";
        } else if ("7".equals(roleStr)) {
            RoleName = "区县";
        } else if ("8".equals(roleStr)) {
            RoleName = "市级";
        }
        return RoleName;
    }
}
