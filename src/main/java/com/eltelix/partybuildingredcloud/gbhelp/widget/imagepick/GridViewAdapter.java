/*
 * Binds the image-picker grid. A cell whose photo path is a String shows that image with upload
 * controls, and any other cell is the "add picture" tile. The photo id is stored as the cell's
 * view tag, so ImagePickFragment can find the cell with findViewWithTag when an upload reports
 * back.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;

import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class GridViewAdapter extends BaseRecyclerAdapter<ImageInfo> {

    public GridViewAdapter(RecyclerView recyclerView, int layoutResId, List<ImageInfo> mData) {
        super(recyclerView, layoutResId, mData);
    }

    @Override
    protected void convert(BindingViewHolder holder, ImageInfo item) {
        // A non-String path, null included, selects the add-tile branch; this is how the two kinds
        // of cell are told apart.
        if (item.getPhotoPath() instanceof String) {
            ImageLoadUtils.loadRoundedCornersImage(item.getPhotoPath(), (ImageView) holder.getView(R.id.iv_img));
            holder.getConvertView().setTag(item.getPhotoId());
            holder.setVisible(R.id.ll_progress, true);
            // Registering these child clicks is what routes retry and remove taps to the
            // fragment's onItemChildClick.
            holder.addOnClickListener(R.id.iv_progress);
            holder.addOnClickListener(R.id.iv_remove);
        } else {
            // Clearing the tag and drawable matters because cells are recycled; otherwise the add
            // tile could keep an old photo's tag or picture and be matched by a later upload
            // result.
            holder.getConvertView().setTag(null);
            ((ImageView) holder.getView(R.id.iv_img)).setImageDrawable(null);
            holder.setBackgroundRes(R.id.iv_img, R.drawable.select_icon_addpic);
            holder.setVisible(R.id.ll_progress, false);
        }
    }

}
