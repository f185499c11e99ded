// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item of a multi-type list; getItemType picks the
// row layout registered with BaseMultiItemQuickAdapter.addItemType.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
