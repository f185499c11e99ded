/*
 * Shows a group title on itemHomeTv: the text is the group's getGroupIngName(), and the colour is
 * colorPrimary when the group's flag is "1" and stand_black otherwise. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the instance lock and rewrites the text and colour only if bit 1 or bit 2 was set. The other
 * five views are mapped by id and never written here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean;

public class ItemGroupingManTitleBindingImpl extends ItemGroupingManTitleBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the group changed and bit 2 means a full rebind; bits 4 and 8 are only set on
     * the local copy in executeBindings. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.approval_top, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.ic_remove, 5);
        sViewsWithIds.put(R.id.ic_add_f, 6);
    }

    public ItemGroupingManTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemGroupingManTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is icAddF and 5 is icRemove, following sViewsWithIds rather than the parameter
        // order; slot 1 becomes itemHomeTv.
        super(bindingComponent, root, 0, (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Removes the binding tag used to locate the title view, after super has assigned
        // itemHomeTv.
        this.itemHomeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 on its own passes the & 3 checks, so the title text and colour are rebound.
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
        // Only id 19 is routed to setItem; a value that is not a GroupingBean.Group throws
        // ClassCastException, and other ids return false.
        if (19 == variableId) {
            setItem((GroupingBean.Group) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupingBean.Group Item) {
        // The field is set outside the lock; executeBindings uses whatever group is current when
        // it runs. Null is allowed.
        this.mItem = Item;
        synchronized (this) {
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
            // Taking and clearing the bits in one locked step keeps a setItem made during binding
            // from being lost, because it sets fresh bits and another pass follows.
            this.mDirtyFlags = 0;
        }
        int textColor = 0;
        GroupingBean.Group item = this.mItem;
        String groupName = null;
        // If neither bit 1 nor bit 2 is set, textColor stays 0 and groupName null, but neither is
        // written, because the check below uses the same mask.
        long itemDirty = dirtyFlags & 3;
        if (itemDirty != 0) {
            String flag;
            if (item != null) {
                groupName = item.getGroupIngName();
                flag = item.getFlag();
            } else {
                flag = null;
            }
            // Equality with the constant makes a null flag simply count as not flagged.
            boolean flagged = "1".equals(flag);
            if (itemDirty != 0) {
                dirtyFlags |= flagged ? 8 : 4;
            }
            // flagged groups are highlighted in the primary colour
            TextView titleView;
            int colorRes;
            if (flagged) {
                titleView = this.itemHomeTv;
                colorRes = R.color.colorPrimary;
            } else {
                titleView = this.itemHomeTv;
                colorRes = R.color.stand_black;
            }
            // getColorFromResource resolves the colour resource against the view's context into a
            // colour int; for example, a null group gives a null flag and so stand_black.
            textColor = getColorFromResource(titleView, colorRes);
        }
        if ((dirtyFlags & 3) != 0) {
            // Text and colour are always set together; with a null group, the title text becomes
            // null while the colour still comes from stand_black.
            TextViewBindingAdapter.setText(this.itemHomeTv, groupName);
            this.itemHomeTv.setTextColor(textColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
