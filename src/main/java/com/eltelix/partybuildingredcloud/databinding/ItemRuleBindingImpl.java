/*
 * Concrete binding for item_rule that writes a RuleBean's name, content and score into three
 * TextViews under a LinearLayout. The constructor maps the four views, clears their tags and marks
 * everything dirty. setItem then sets the item bit of mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the object lock and pushes the new text
 * into the views. mItem and mDirtyFlags are the state that the setter and the binding pass share.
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

import com.eltelix.partybuildingredcloud.gbhelp.bean.RuleBean;

/**
 * Binds the item (variable id 19) to the 3 tagged TextViews of item_rule (binding_1 to binding_3).
 */
public class ItemRuleBindingImpl extends ItemRuleBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; executeBindings acts when either
     * bit is set.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 3 from the layout's tagged views; with no includes and no
        // extra ids, there are no other slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the binding holds the reference, the tag used for mapping is cleared and the view's
        // tag is left free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces the first binding pass, so the row shows the current item, or blank text if none
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 2 alone is enough because executeBindings
            // tests the mask 3.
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
        // Accepts only variable id 19; any other id returns false so the caller knows it was
        // ignored, and a value that is not a RuleBean throws ClassCastException.
        if (19 == variableId) {
            setItem((RuleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RuleBean Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The field is stored before listeners are notified, so anything reacting to this call
        // already sees the new bean.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setItem that arrives
            // afterwards raises a new bit and schedules its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RuleBean item = this.mItem;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null item, all three texts stay null, which leaves the TextViews empty.
            if (item != null) {
                text1 = item.getName();
                text2 = item.getContent();
                // Appends the unit 分 to the score, so a score of 5 shows as "5分".
                text3 = item.getScore() + "分";
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is no change
        // to react to.
        return false;
    }
}
