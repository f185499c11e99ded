/*
 * Binds the W1080dp variant of item_task_ding, and its view slots and rebind cycle match the other
 * implementation of ItemTaskDingBinding. mapBindings returns 17 slots: slot 0 holds the root
 * LinearLayout and slots 1 to 16 hold the views named in sViewsWithIds. The private constructor
 * casts each slot to the field type the base constructor expects, clears the tags, stores this
 * binding on the root and marks it dirty. After that, executeBindings only clears the single dirty
 * bit, because no view takes data.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;

public class ItemTaskDingBindingW1080dpImpl extends ItemTaskDingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an array index that the private constructor reads back. For example,
        // action_finish is slot 16 and is passed first, as actionFinish, so changing a number here
        // also requires changing the matching cast.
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
    /**
     * -1 is the initial value; invalidateAll then sets 0x1, the one bit this class uses, and 0
     * means the views are up to date.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTaskDingBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root at index 0 and the sixteen identified views at indexes 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemTaskDingBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so, for
        // example, bindings[9] is passed second as the LinearLayout actionLl.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[14]
            );
        // The root is slot 0, and its tag is cleared once mapBindings has read it, before
        // setRootTag attaches this binding to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and reset the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after construction until a pass of executeBindings sets the flags back to 0.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so an invalidation that lands during
        // the pass survives to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
