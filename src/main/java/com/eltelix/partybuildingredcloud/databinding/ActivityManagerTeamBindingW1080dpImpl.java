/*
 * Binds this variant of the manager-team layout. mapBindings supplies the root LinearLayout and
 * add_ll, and no variables or observables are involved. invalidateAll sets mDirtyFlags,
 * hasPendingBindings tests it and executeBindings clears it, all while holding the instance lock;
 * no pass updates a view.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

public class ActivityManagerTeamBindingW1080dpImpl extends ActivityManagerTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // add_ll is mapped to slot 1, and the root uses slot 0 by index.
        sViewsWithIds.put(R.id.add_ll, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityManagerTeamBindingW1080dpImpl(@Nullable DataBindingComponent componentBox, @NonNull View view) {
        // Two slots: the root and add_ll.
        this(componentBox, view,
                mapBindings(componentBox, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityManagerTeamBindingW1080dpImpl(DataBindingComponent componentBox, View view, Object[] bindings) {
        // No observable slots, consistent with onFieldChange handling none.
        super(componentBox, view, 0, (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is used; any nonzero mask counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean value = true;
        // Accepts every id with true and keeps no value.
        return value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one lock keeps a concurrent invalidation for this pass or the
            // next.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
