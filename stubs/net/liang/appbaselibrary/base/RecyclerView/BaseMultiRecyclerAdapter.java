// Stand-in for appbaselibrary's BaseMultiRecyclerAdapter: a multi-type BaseMultiItemQuickAdapter
// whose rows are BindingViewHolders (data-binding rows).
package net.liang.appbaselibrary.base.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;

public abstract class BaseMultiRecyclerAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BindingViewHolder> {

    public BaseMultiRecyclerAdapter(List<T> data) {
        super(data);
    }
}
