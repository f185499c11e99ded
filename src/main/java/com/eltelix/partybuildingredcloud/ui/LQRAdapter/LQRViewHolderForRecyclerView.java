/*
 * Binds a recycled item's child views by id. The first lookup of an id searches the item view and
 * stores the result, and later lookups are served from the SparseArray.
 */
package com.eltelix.partybuildingredcloud.ui.LQRAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的 ViewHolder：按 id 查找并缓存条目中的子控件，设置方法返回自身以便连续调用
 */
public class LQRViewHolderForRecyclerView extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();

    public LQRViewHolderForRecyclerView(View itemView) {
        super(itemView);
    }

    /**
     * 条目中 id 为 viewId 的控件，没有时为 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id stores null, and because a null entry looks the same as a miss, the
            // search is repeated on every call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public LQRViewHolderForRecyclerView setText(int viewId, String text) {
        // The view must exist and be a TextView; a missing id makes the setText call fail on null.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * @param visibility View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public LQRViewHolderForRecyclerView setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
