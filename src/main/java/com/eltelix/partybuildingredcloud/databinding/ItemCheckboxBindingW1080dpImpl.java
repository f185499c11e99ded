/*
 * Binds one RefuseBean to the root LinearLayout and the CheckBox of this layout variant, writing
 * refuseval as the box's text and check as its checked state. Dirty bits in mDirtyFlags, set under
 * the object lock by setItem or invalidateAll, decide when executeBindings runs. That method takes
 * and clears the bits, then writes both values in one pass. Nothing listens on the box, so user
 * toggles stay in the view and are not copied to the bean.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Same bindings as ItemCheckboxBindingImpl for the layout-w1080dp variant of item_checkbox, with
 * the same slot numbering and base constructor order.
 */
public class ItemCheckboxBindingW1080dpImpl extends ItemCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCheckboxBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two entries: index 0 is the root LinearLayout and index 1 is the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCheckboxBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The CheckBox field was set by the base constructor, so its tag is cleared only now.
        this.checkbox.setTag(null);
        // Tags the root with this binding so bind on that view finds it again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment wipes the all-ones start value; 0x2 alone still falls inside
                // the 0x3 mask.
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
        // Any id other than 19 returns false and leaves mItem untouched.
        if (19 == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Adds bit 0x1 without clearing a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 19 to property callbacks; the views change only when the rebind runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together so a concurrent setItem re-marks the binding
            // rather than being swallowed.
            mDirtyFlags = 0;
        }
        // item.refuseval
        java.lang.String itemRefuseval = null;
        // item.check
        boolean itemCheck = false;
        // item
        com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // When item is null the box gets null text and false, the defaults declared above.
                if (item != null) {
                    // read item.refuseval
                    itemRefuseval = item.getRefuseval();
                    // read item.check
                    itemCheck = item.isCheck();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.checkbox, itemRefuseval);
            // No write happens when the box already shows the same state.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, itemCheck);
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
