// Stand-in for appbaselibrary's BaseRecyclerAdapter: a BaseQuickAdapter whose rows are
// BindingViewHolders (data-binding rows) and that shows lists, also paged ones: page 1 replaces
// the list, a later page is appended; an empty page ends load-more.
package net.liang.appbaselibrary.base.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;

public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {

    /**
     * recyclerView is the list this adapter is made for; the caller sets it as its adapter.
     */
    public BaseRecyclerAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Shows list as the whole content.
     */
    public void showList(List<T> list) {
        showList(list, 1);
    }

    public void showList(List<T> list, int page) {
        if (page <= 1) {
            setNewData(list);
        } else if (list != null) {
            addAll(list);
        }
        if (list == null || list.isEmpty()) {
            loadMoreEnd(false);
        } else {
            loadMoreComplete();
        }
    }
}
