/*
 * Binds each task-progress item into item_task_situa through data binding and registers three
 * child views whose clicks the host list listener handles. It shows the item's comma-separated
 * image names in a nested three-column grid. Each image cell loads its picture from
 * TwoLearnConstant.HELP_IMG_BASE plus the name, and a tap opens it through the DialogHelper that
 * all cells share.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskSituaBean;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

/**
 * 助他人进展
 */

public class TaskSituaAdapter extends BaseRecyclerAdapter<TaskSituaBean> {

    /**
     * Created once from the activity in the constructor and shared by every image cell of every
     * row.
     */
    private DialogHelper dialogHelper;

    public TaskSituaAdapter(RecyclerView recyclerView, List<TaskSituaBean> dataList, Activity activity) {
        super(recyclerView, R.layout.item_task_situa, dataList);
        dialogHelper = new DialogHelper(activity);
    }

    @Override
    protected void convert(BindingViewHolder holder, TaskSituaBean item) {
        // DataBinding
        ViewDataBinding binding = holder.getBinding();
        // The item is set on the binding under variable id 19, which has to match the variable id
        // of the layout's binding for the fields to show.
        binding.setVariable(19, item);
        holder.getView(R.id.support).setFocusableInTouchMode(true);
        holder.getView(R.id.support).requestFocus();
        // These three ids are delivered as child clicks to the item-touch listener added by
        // TaskSituaFragment, which switches on exactly these ids.
        holder.addOnClickListener(R.id.support);
        holder.addOnClickListener(R.id.task_comment);
        holder.addOnClickListener(R.id.task_good);

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // Both branches set visibility because holders are reused; without the GONE branch a
        // recycled row would still show the previous item's image grid.
        if (!TextUtils.isEmpty(item.getImageFileUrl())) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            recyclerView.setHasFixedSize(true);
            // A new nested adapter is made and attached on every bind, and the list is supplied
            // afterwards through setNewData.
            ItemListAdapter itemListAdapter = new ItemListAdapter(null);
            recyclerView.setAdapter(itemListAdapter);
            // Example: "a.jpg,b.jpg" gives two cells; "a.jpg,,b.jpg" gives three, one with an
            // empty name; a trailing comma adds nothing because String.split drops trailing empty
            // strings.
            String[] strings = item.getImageFileUrl().split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, strings);
            itemListAdapter.setNewData(list);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // Applies the pending variable change at once, so the row shows this item before it is
        // drawn rather than on a later frame.
        binding.executePendingBindings();
    }

    private class ItemListAdapter extends BaseQuickAdapter<String, BindingViewHolder> {
        public ItemListAdapter(@Nullable List<String> data) {
            super(R.layout.item_task_situa_img, data);
        }


        @Override
        protected void convert(BindingViewHolder helper, final String item) {
            // The same base-plus-name string is used for the thumbnail and for the full view in
            // the click handler, so both show the same address.
            ImageLoadUtils.loadImage(TwoLearnConstant.HELP_IMG_BASE + item, (ImageView) helper.getView(R.id.img));
            helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogHelper.imgaeShow(TwoLearnConstant.HELP_IMG_BASE + item);
                }
            });
        }
    }
}
