/*
 * Binds one sub-team member in the wide layout variant. On each pass executeBindings pulls
 * personImgUrl, realName, identityName and check from the GroupingMemBean, then updates the check
 * box, loads the round photo with BindModel.loadCircleImage and sets the name and identity texts.
 * mDirtyFlags, read and written under the object lock, is the only shared state: setItem adds 0x1,
 * invalidateAll writes 0x2, and a pass binds whenever flags & 0x3 is nonzero. The id table lists
 * only del; the other bound views take their slots without it.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.BR;
import com.eltelix.partybuildingredcloud.R;

/**
 * Shows a sub-team member: photo, name, identity and the check box (checked from item.check);
 * the delete button is only exposed.
 */
public class ItemManagerTeamPeoBindingW1080dpImpl extends ItemManagerTeamPeoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.del is placed in slot 5; no other id is listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.del, 5);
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemManagerTeamPeoBindingW1080dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, root in 0, photo 1, name 2, identity 3, check box 4 and delete
        // button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemManagerTeamPeoBindingW1080dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box and delete button are handed to the base in its parameter order, with zero
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // check is already set by super, so its tag is cleared here; del keeps its tag.
        this.check.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll queues the first
        // pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the full-refresh bit 0x2, so the first pass runs and clears every view
                // even with no item.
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
        // Only BR.item is accepted; other ids return false, and a value of another type fails the
        // cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR rather than assignment keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // The BR.item notification goes out before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setItem bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean item = mItem;
        // With a null item these defaults are bound: null url and texts, and check false.
        java.lang.String itemPersonImgUrl = null;
        java.lang.String itemRealName = null;
        java.lang.String itemIdentityName = null;
        boolean itemCheck = false;

        // Example: right after construction the flags are 0x2, 2 & 3 = 2, so the row binds even
        // before setItem; a later setItem gives 1 & 3 = 1 and binds again.
        if ((dirtyFlags & 0x3L) != 0) {



                // Skipping the getters for a null item resets the row to the defaults, so nothing
                // from a former member stays visible.
                if (item != null) {
                    // read item.personImgUrl
                    itemPersonImgUrl = item.getPersonImgUrl();
                    // read item.realName
                    itemRealName = item.getRealName();
                    // read item.identityName
                    itemIdentityName = item.getIdentityName();
                    // read item.check
                    itemCheck = item.isCheck();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, itemCheck);
            // The url, possibly null, goes to loadCircleImage as read.
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadCircleImage(this.mboundView1, itemPersonImgUrl);
            // The name and identity texts are set together, and both are null when there is no
            // item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemIdentityName);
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
