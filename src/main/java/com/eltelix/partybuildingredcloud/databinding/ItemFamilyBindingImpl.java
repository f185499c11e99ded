/*
 * Fills the five TextViews of item_family from a FamilyBean. setItem stores the bean, sets bit 1
 * of mDirtyFlags and requests a rebind. executeBindings then reads name, relationship, education
 * level, labour capacity and schooling and writes them to views 1 to 5 in that order.
 * invalidateAll sets bit 2 instead, which also forces the full rewrite. After construction, reads
 * and resets of mDirtyFlags are synchronized on the binding.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eltelix.partybuildingredcloud.gbhelp.bean.FamilyBean;

/**
 * Binds the item (variable id 19) to the 5 tagged TextViews of item_family (binding_1 to binding_5).
 */
public class ItemFamilyBindingImpl extends ItemFamilyBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; all six slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout in 0 and the five TextViews in 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation; executeBindings tests it with mask 3, together
            // with the item bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the id that setItem passes to notifyPropertyChanged; other ids return false.
        if (19 == variableId) {
            // A non-FamilyBean value fails this cast; null is accepted.
            setItem((FamilyBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FamilyBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending invalidation bit; for example, flags 2 become 3 and a single pass
            // still covers both.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the flags under the lock, so a setItem that lands afterwards sets
            // a new bit and triggers another pass.
            this.mDirtyFlags = 0;
        }
        FamilyBean item = this.mItem;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves all five strings null, so each TextView is cleared.
            if (item != null) {
                text1 = item.getName();
                text2 = item.getRelationShip();
                text3 = item.getEducationLevelName();
                text4 = item.getLaborCapacityName();
                text5 = item.getStudySituationName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Each setText skips the write when the view already shows equal text.
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
            TextViewBindingAdapter.setText(this.mboundView4, text4);
            TextViewBindingAdapter.setText(this.mboundView5, text5);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the local field count is 0.
        return false;
    }
}
