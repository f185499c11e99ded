// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item that owns sub items, which
// BaseQuickAdapter.expand/collapse insert into or remove from the list right after it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
