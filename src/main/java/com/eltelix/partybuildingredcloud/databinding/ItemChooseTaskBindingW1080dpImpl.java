/*
 * Fills a five-view layout, a root LinearLayout and four TextViews, from one TaskInfoBean:
 * taskName and remark as plain text, and the two time fields passed to BindModel.setFormatDate.
 * Changes are recorded as bits in mDirtyFlags under the object lock by setItem or invalidateAll,
 * each followed by a rebind request. executeBindings takes and zeroes the bits, reads the four
 * bean fields once and writes all four text views. setVariable with BR.item funnels into setItem,
 * so both entry points mark bit 0x1.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.BR;
import com.eltelix.partybuildingredcloud.R;

/**
 * Shows a help task: name, remark, start date and end date.
 */
public class ItemChooseTaskBindingW1080dpImpl extends ItemChooseTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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

    public ItemChooseTaskBindingW1080dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five entries; slot 1 gets the name, 2 the remark, 3 the start date
        // and 4 the end date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChooseTaskBindingW1080dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, leaving onFieldChange with nothing to do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag used for mapping is cleared once the view is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The root is tagged with this binding so bind on it finds this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR throws away the all-ones start value, keeping only 0x2
                // for the next pass.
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
        // Ids other than BR.item return false without touching mItem.
        if (BR.item == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 while keeping any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks hear of the change now; the views follow when the rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no field id is handled, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing under the lock means a setItem arriving mid-pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean item = mItem;
        java.lang.String itemTaskName = null;
        java.lang.String itemRemark = null;
        long itemTaskStartTime = 0;
        long itemTaskEndTime = 0;

        // A null item keeps taskName and remark null and both times 0, and these defaults are
        // written to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.taskName
                    itemTaskName = item.getTaskName();
                    // read item.remark
                    itemRemark = item.getRemark();
                    // read item.taskStartTime
                    itemTaskStartTime = item.getTaskStartTime();
                    // read item.taskEndTime
                    itemTaskEndTime = item.getTaskEndTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRemark);
            // Both times are handed over unformatted; BindModel.setFormatDate decides how they
            // look.
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView3, itemTaskStartTime);
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView4, itemTaskEndTime);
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
