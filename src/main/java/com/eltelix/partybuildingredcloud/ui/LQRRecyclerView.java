/*
 * Vertical-list RecyclerView that installs a LinearLayoutManager in its constructor, so an adapter
 * can be attached without further setup.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的 RecyclerView（默认使用 LinearLayoutManager）
 */
public class LQRRecyclerView extends RecyclerView {

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so any layout manager named in the XML attributes is replaced.
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 滚动到第 position 条，使其可见
     */
    public void moveToPosition(int position) {
        scrollToPosition(position);
    }
}
