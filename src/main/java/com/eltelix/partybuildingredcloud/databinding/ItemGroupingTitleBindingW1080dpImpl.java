/*
 * Fills a group header row for the wide-screen item_grouping_title layout. It locates the root,
 * name text and arrow once, then on each rebind writes the group's groupIngName into itemHomeTv.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the instance lock and updates the text only if bit 0x1 or 0x2 was
 * set. The arrow is only exposed, never written.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.BR;
import com.eltelix.partybuildingredcloud.R;

/**
 * Shows a group header's name in itemHomeTv; the arrow is only exposed.
 */
public class ItemGroupingTitleBindingW1080dpImpl extends ItemGroupingTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow is found by resource id into slot 2; slots 0 and 1, the root and name text,
        // come from binding tags.
        sViewsWithIds.put(R.id.arrow, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemGroupingTitleBindingW1080dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots must cover root, name text and arrow; mapBindings fills them before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupingTitleBindingW1080dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the arrow first, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only tag-located views need their tag cleared; the id-found arrow is skipped.
        this.itemHomeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits; the mask in executeBindings still
                // covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-Group value for this id fails the cast; other ids return false.
        if (BR.item == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean.Group Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs under the shared lock so a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed (zero local fields), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock keeps updates from being lost if setItem runs during
            // the bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean.Group item = mItem;
        java.lang.String itemGroupIngName = null;

        // Example: after setItem the flags are 0x1 and 0x1 & 0x3 is nonzero, so the text is
        // rewritten; with 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no group, the name stays null and the text view is cleared.
                if (item != null) {
                    // read item.groupIngName
                    itemGroupIngName = item.getGroupIngName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeTv, itemGroupIngName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
