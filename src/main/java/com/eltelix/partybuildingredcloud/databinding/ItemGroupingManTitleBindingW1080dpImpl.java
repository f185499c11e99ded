/*
 * Renders a grouping title on itemHomeTv: the text is getGroupIngName() of the group, and the
 * colour is colorPrimary when the group's flag equals "1" and stand_black in every other case.
 * setItem and invalidateAll mark bits in mDirtyFlags and ask for a rebind. executeBindings copies
 * and clears those bits under the instance lock, then updates text and colour only when bit 1 or
 * bit 2 was set. The remaining five views are mapped by id and not written by this class.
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

public class ItemGroupingManTitleBindingW1080dpImpl extends ItemGroupingManTitleBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 flags a changed group and bit 2 a full rebind; bits 4 and 8 appear only in the local
     * copy inside executeBindings. Reads and writes are guarded by synchronized(this).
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

    public ItemGroupingManTitleBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemGroupingManTitleBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to icAddF and 5 to icRemove, following sViewsWithIds rather than the
        // parameter order; slot 1 supplies itemHomeTv.
        super(bindingComponent, root, 0, (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the binding tag that located the title view, which super has already stored in
        // itemHomeTv.
        this.itemHomeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding there returns this
        // same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the & 3 tests, so the title's text and colour are rebound.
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
        // Id 19 is the only id passed on to setItem; an object that is not a GroupingBean.Group
        // throws ClassCastException, and every other id yields false.
        if (19 == variableId) {
            setItem((GroupingBean.Group) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupingBean.Group Item) {
        // The field is assigned outside the lock, and executeBindings reads whichever group is
        // current when it runs. Null is accepted.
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
            // Copying and zeroing the bits in one locked step ensures a setItem made during
            // binding leaves new bits and gets its own pass.
            this.mDirtyFlags = 0;
        }
        int textColor = 0;
        GroupingBean.Group item = this.mItem;
        String groupName = null;
        // When bits 1 and 2 are both clear, textColor stays 0 and groupName stays null, but the
        // final check uses the same mask, so neither reaches the view.
        long itemDirty = dirtyFlags & 3;
        if (itemDirty != 0) {
            String flag;
            if (item != null) {
                groupName = item.getGroupIngName();
                flag = item.getFlag();
            } else {
                flag = null;
            }
            // Because equals is called on the constant, a null flag just means not flagged.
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
            // Resolves the colour resource through the view's context into a colour int; for
            // example, a null group yields a null flag and therefore stand_black.
            textColor = getColorFromResource(titleView, colorRes);
        }
        if ((dirtyFlags & 3) != 0) {
            // The text and colour are updated together; a null group gives null title text while
            // the colour still comes from stand_black.
            TextViewBindingAdapter.setText(this.itemHomeTv, groupName);
            this.itemHomeTv.setTextColor(textColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
