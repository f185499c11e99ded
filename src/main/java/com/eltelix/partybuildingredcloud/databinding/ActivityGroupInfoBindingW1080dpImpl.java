/*
 * Binds the group-info layout for this variant to its views. mapBindings locates the root
 * LinearLayout, a FrameLayout and two TextViews by id, and the TextViews go up to
 * ActivityGroupInfoBinding. The three methods that touch mDirtyFlags all hold the instance lock:
 * invalidateAll sets it, hasPendingBindings checks it and executeBindings clears it. A UserBean
 * can be stored, but executeBindings never writes it to a view.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.UserBean;

public class ActivityGroupInfoBindingW1080dpImpl extends ActivityGroupInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Holds the id-to-slot mapping for the manager_team and menu_fab views. The root and the
        // FrameLayout take slots 0 and 1 by index.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.manager_team, 2);
        sViewsWithIds.put(R.id.menu_fab, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityGroupInfoBindingW1080dpImpl(@Nullable DataBindingComponent ComponentBox, @NonNull View viewRoot) {
        // 4 slots in all: the root, the FrameLayout and two id-mapped TextViews.
        this(ComponentBox, viewRoot, mapBindings(ComponentBox, viewRoot, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGroupInfoBindingW1080dpImpl(DataBindingComponent ComponentBox, View viewRoot, Object[] bindings) {
        // No observable slots are reserved, matching onFieldChange handling none.
        super(ComponentBox, viewRoot, 0, (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero mask makes hasPendingBindings report true until executeBindings resets it.
            mDirtyFlags = 2;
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
        // Only id 34 is accepted; every other id returns false so the caller knows it went
        // unhandled.
        boolean value = true;
        // 34: id of the "user" variable
        if (34 == variableId) {
            setUser((UserBean) variable);
        } else {
            value = false;
        }
        return value;
    }

    @Override
    public void setUser(@Nullable UserBean User) {
        // Keeps the reference without setting a dirty bit or requesting a rebind.
        this.mUser = User;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask inside one lock keeps a bit set concurrently by
            // invalidateAll from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
