/*
 * Maps the item_recipients view tree into the base class fields and binds no data. The static
 * table gives the five child ids slots 1 to 5, and mapBindings fills a six-slot array whose slot 0
 * is the root. The private constructor passes the slots to the base constructor in that
 * constructor's parameter order. Dirty tracking keeps a single bit, which invalidateAll sets and
 * executeBindings clears without writing any view, and setVariable turns down every variable.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.BR;
import com.eltelix.partybuildingredcloud.R;

/**
 * Binding of layout/item_recipients (RecipentsActivity, RecipientsAdapter): exposes the views with an id; nothing is bound.
 */
public class ItemRecipientsBindingImpl extends ItemRecipientsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices read in the private constructor; moving one
        // without the other feeds a view of the wrong type to a cast.
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.head_name, 2);
        sViewsWithIds.put(R.id.head_iden, 3);
        sViewsWithIds.put(R.id.head_id, 4);
        sViewsWithIds.put(R.id.head_check, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRecipientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots, the root at 0 plus the five id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecipientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the argument order: head_check sits in slot 5 but is the
        // first view argument, and head_img sits in slot 1 but is the fourth.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared once the view is stored in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, and it keeps hasPendingBindings true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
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
        // Returns false for any id, so variables set from outside are ignored.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are observed, so the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only consumes the pending bit; the views keep whatever the caller put in them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
