/*
 * Shows one help group in the wide-screen item_help_group layout: round picture, name, latest
 * content and a formatted date that stays blank for a date of 0. The five views are located by
 * binding tag once. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the instance lock and, if bit 0x1 or 0x2 is
 * set, copies the item's four values into the views. The picture URL is forwarded raw, without
 * decoding.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.BR;
import com.eltelix.partybuildingredcloud.R;

/**
 * Shows a help group: its picture, name, latest message and the date of that message (blank
 * when the group has no message yet).
 */
public class ItemHelpGroupBindingW1080dpImpl extends ItemHelpGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: all five views carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHelpGroupBindingW1080dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must equal the five tagged views: root, picture and three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHelpGroupBindingW1080dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class, which declares none.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is handled; other ids report false.
        if (BR.item == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps 0x2 if it is pending; the lock matches executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The atomic take-and-clear keeps mid-bind setItem calls from being dropped.
            mDirtyFlags = 0;
        }
        com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean item = mItem;
        java.lang.String itemGroupImgUrl = null;
        java.lang.String itemGroupName = null;
        java.lang.String itemContent = null;
        long itemDate = 0;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so every view is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without an item the strings stay null and the date stays 0.
                if (item != null) {
                    // read item.groupImgUrl
                    itemGroupImgUrl = item.getGroupImgUrl();
                    // read item.groupName
                    itemGroupName = item.getGroupName();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.date
                    itemDate = item.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadCircleImage(this.mboundView1, itemGroupImgUrl);
            // The name fills slot 2 and the content fills slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemContent);
            // item.date == 0 ? null : date
            if (itemDate == 0) {
                // A zero date, including the one a null item produces, leaves the date text empty.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, null);
            }
            else {
                // A nonzero date is passed unchanged to setFormatDate, which writes the view.
                com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView4, itemDate);
            }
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
