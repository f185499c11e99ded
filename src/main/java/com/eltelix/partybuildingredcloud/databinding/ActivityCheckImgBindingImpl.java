/*
 * Concrete binding for activity_check_img. It maps the root FrameLayout and the menu view, and it
 * keeps a dirty-flag word in which bit 0x1 marks a user change and bit 0x2 a full rebind. Unlike
 * the add-team bindings, setUser here stores the value, sets bit 0x1, notifies listeners of
 * property 34 and requests a rebind. executeBindings takes and clears both bits under the lock but
 * sets no view. So each set only produces an empty pass.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Holds the user variable of activity_check_img; no view reads it, so executeBindings only clears
 * the dirty flags.
 */
public class ActivityCheckImgBindingImpl extends ActivityCheckImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the menu and slot 0 is the root, which gives the array size of 2 used below.
        sViewsWithIds.put(R.id.menu_fab, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCheckImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCheckImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionMenu) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which drops any pending 0x1, since a full pass covers it.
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
        // Only variable id 34 is accepted. Any other id returns false, and a value that is not a
        // UserBean fails the cast.
        if (34 == variableId) {
            setUser((com.eltelix.partybuildingredcloud.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.eltelix.partybuildingredcloud.bean.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            // ORs in bit 0x1 so an earlier 0x2 is kept. Example: 0x2 after construction becomes
            // 0x3 until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property id 34 are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed to the base is 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: a word of 0x3 is read and set to 0, after which hasPendingBindings returns
        // false. The copy is not used further.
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
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
