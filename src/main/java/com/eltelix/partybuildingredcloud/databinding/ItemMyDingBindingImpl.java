/*
 * Concrete binding for item_my_ding. The constructor has mapBindings collect the root and sixteen
 * views with ids into a 17-slot array, hands the sixteen views to the base in field order, and
 * then marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty flag. That flag only records that a binding pass is due, since no data is bound.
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
 * Implementation with no variables. executeBindings only clears the dirty flags, so all content
 * must be set through the public view fields.
 */
public class ItemMyDingBindingImpl extends ItemMyDingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide where each view lands in the bindings array. Slot 0 is kept
        // for the root, which is why 17 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_ll, 1);
        sViewsWithIds.put(R.id.head_img, 2);
        sViewsWithIds.put(R.id.head_ide_name, 3);
        sViewsWithIds.put(R.id.head_name, 4);
        sViewsWithIds.put(R.id.head_date, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.sure_rec, 8);
        sViewsWithIds.put(R.id.action_ll, 9);
        sViewsWithIds.put(R.id.end_date, 10);
        sViewsWithIds.put(R.id.isread_tv, 11);
        sViewsWithIds.put(R.id.sure_tv, 12);
        sViewsWithIds.put(R.id.isend_tv, 13);
        sViewsWithIds.put(R.id.up_fin_ll, 14);
        sViewsWithIds.put(R.id.action_up_dt, 15);
        sViewsWithIds.put(R.id.action_finish, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyDingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus sixteen views with ids; the count must reach slot 16, the highest
        // slot assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemMyDingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is chosen by the slot its id was given above. For example, actionLl
        // receives bindings[9] because R.id.action_ll was put at 9, and bindings[16] comes first
        // because actionFinish leads the alphabetical field order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root, then registers this binding on it with setRootTag
        // so later lookups from the view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, which executeBindings consumes; requestRebind then schedules
                // that pass rather than running it at once.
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
        // No variable ids are defined, so any id, including an unknown one, returns true and the
        // value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base receives a local field count of 0), so
        // nothing can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset inside one lock so that an invalidateAll made at the same
            // moment is not lost between the two steps; no view updates follow.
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
