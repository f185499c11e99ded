/*
 * Displays one image cell: the item string is joined after TwoLearnConstant.HELP_IMG_BASE, and the
 * result goes to BindModel.loadImage for the ImageView in slot 1 of a FrameLayout root in slot 0.
 * setItem and invalidateAll mark bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings takes and clears those bits, then loads the image only when bit 0x1 (item
 * changed) or bit 0x2 (full refresh) is set. No id table is given, so both views are located by
 * their binding tags.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows one image path (a String under HELP_IMG_BASE).
 */
public class ItemImgBindingImpl extends ItemImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no view that is
        // looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array, one slot per bound view: slot 0 holds the root
        // FrameLayout and slot 1 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are registered, so onFieldChange never has anything to react
        // to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag once the view is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The invalidateAll call just below queues the first pass, so the image loads even if
        // setItem is never called.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2 and overwrites any pending 0x1, which loses
                // nothing because 0x2 alone passes the 0x3 test in executeBindings.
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
        // 19 is the id this layout accepts for item. A non-String value fails the cast with
        // ClassCastException, and any other id returns false so the caller can tell the variable
        // was not taken.
        if (19 == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full refresh is not dropped when item also changes.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing under the lock means a setItem arriving during this pass sets a
            // bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // TwoLearnConstant.HELP_IMG_BASE + item
        java.lang.String comEltelixPartybuildingredcloudConstantsTwoLearnConstantHELPIMGBASEItem = null;
        // item
        java.lang.String item = mItem;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the path is built;
        // a later setItem gives 0x1 & 0x3 = 1 and runs the step again. A null item is joined as
        // the text "null" by Java string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {





                // read TwoLearnConstant.HELP_IMG_BASE + item
                comEltelixPartybuildingredcloudConstantsTwoLearnConstantHELPIMGBASEItem = (com.eltelix.partybuildingredcloud.constants.TwoLearnConstant.HELP_IMG_BASE) + (item);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadImage(this.mboundView1, comEltelixPartybuildingredcloudConstantsTwoLearnConstantHELPIMGBASEItem);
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
