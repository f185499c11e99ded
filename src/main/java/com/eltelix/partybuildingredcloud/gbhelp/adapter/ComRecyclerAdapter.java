/*
 * Binds each list item to its row layout through data binding and, when view ids were supplied,
 * registers those views for child click handling on the row's holder.
 */
package com.eltelix.partybuildingredcloud.gbhelp.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;

public class ComRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * View ids to register on every bound row; stays null with the three-argument constructor, and
     * then convert registers no click listeners.
     */
    private int[] ids;

    public ComRecyclerAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        super(recyclerView, layoutResId, data);
    }

    public ComRecyclerAdapter(RecyclerView recyclerView, int layoutResId, List<T> data, int[] ids) {
        super(recyclerView, layoutResId, data);
        this.ids = ids;
    }


    @Override
    protected void convert(BindingViewHolder helper, T bean) {
        ViewDataBinding binding = helper.getBinding();
        // 19 is the generated binding variable id for the item
        binding.setVariable(19, bean);
        if (ids != null) {
            for (int id : ids) {
                helper.addOnClickListener(id);
            }
        }
        // Applies the pending binding now, so the row shows this item's values before it is laid
        // out instead of on a later frame.
        binding.executePendingBindings();
    }
}
