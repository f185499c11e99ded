// Stand-in for UltimateRecyclerView's UltimateViewAdapter: a RecyclerView adapter whose rows are an
// optional custom header (position 0), the subclass's data rows (getAdapterItemCount of them) and,
// while load-more is on and a load-more view is set, that view as a footer. Header and footer
// holders come from the subclass's getViewHolder(View), data rows from onCreateViewHolder(ViewGroup).
package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    protected View customHeaderView = null;
    protected View customLoadMoreView = null;
    private boolean loadMoreEnabled = false;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract VH getViewHolder(View view);

    public abstract int getAdapterItemCount();

    /**
     * For sticky section headers; this stand-in draws none.
     */
    public abstract long generateHeaderId(int position);

    public abstract VH onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return getViewHolder(customHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent);
    }

    private boolean showsFooter() {
        return loadMoreEnabled && customLoadMoreView != null;
    }

    private int headerCount() {
        return customHeaderView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + getAdapterItemCount() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (customHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (showsFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Shows (true) or removes (false) the load-more footer.
     */
    public void enableLoadMore(boolean enable) {
        if (loadMoreEnabled != enable) {
            loadMoreEnabled = enable;
            notifyDataSetChanged();
        }
    }

    public void setCustomLoadMoreView(View customView) {
        customLoadMoreView = customView;
        notifyDataSetChanged();
    }

    public <T> void insertLastInternal(List<T> list, T item) {
        list.add(item);
        notifyItemInserted(headerCount() + list.size() - 1);
    }

    public <T> void removeInternal(List<T> list, int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(headerCount() + position);
        }
    }

    public <T> void removeAllInternal(List<T> list) {
        list.clear();
        notifyDataSetChanged();
    }
}
