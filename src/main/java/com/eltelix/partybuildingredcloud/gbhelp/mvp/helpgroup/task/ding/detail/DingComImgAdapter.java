/*
 * Binds the comment rows of a ding detail: each row's bean goes into its data-binding layout, and
 * its comma-separated image list feeds a nested three-column grid backed by a new ItemListAdapter.
 * Rows without images have their nested adapter removed, so a recycled row does not keep another
 * comment's pictures.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.ItemListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;

public class DingComImgAdapter extends BaseRecyclerAdapter<DingDetailBean.CommenVolBean> {
    private Activity mActivity;

    public DingComImgAdapter(RecyclerView recyclerView, List<DingDetailBean.CommenVolBean> data, Activity activity) {
        super(recyclerView, R.layout.item_ding_det_com, data);
        this.mActivity = activity;
    }

    private String formatUrl(String url) {
        if (url == null ||
                !url.contains("http")) {
            return "http://" + url;
        }
        return url;
    }

    @Override
    protected void convert(BindingViewHolder holder, final DingDetailBean.CommenVolBean item) {
        ViewDataBinding binding = holder.getBinding();
        // 19 is the generated data-binding id of the item variable
        binding.setVariable(19, item);
        // Null or empty images clear the nested grid.
        if (!TextUtils.isEmpty(item.getImages())) {
            RecyclerView mRecyclerView = holder.getView(R.id.comm_img_recyclerView);
            mRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            mRecyclerView.setHasFixedSize(true);
            // A new adapter is built on each bind, so no grid state is shared between rows; it
            // starts with no data and is filled below.
            final ItemListAdapter itemListAdapter = new ItemListAdapter(null, mActivity);
            mRecyclerView.setAdapter(itemListAdapter);
            // For example, "a.jpg,b.jpg" becomes two cells; split drops trailing empty entries, so
            // "a.jpg," gives one.
            String[] imgurls = item.getImages().split(",");
            List<String> tempList = new ArrayList<>();
            Collections.addAll(tempList, imgurls);
            itemListAdapter.setNewData(tempList);
        } else {
            ((RecyclerView) holder.getView(R.id.comm_img_recyclerView)).setAdapter(null);
        }
        // The new bindings are applied now rather than on the next frame, so a recycled row does
        // not briefly show the old comment.
        binding.executePendingBindings();
    }
}
