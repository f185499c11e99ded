/*
 * Binds the wide-screen version of the notice row to a MessageBean. setItem keeps the bean, ORs
 * bit 0x1 into the dirty mask and asks for a rebind, while invalidateAll replaces the mask with
 * 0x2. executeBindings copies and zeroes the mask under the lock, reads the bean once, and writes
 * the title, unread dot, content and date to four views without ids. The state view is captured
 * for the base class but never written in this class. The dirty mask is the one piece of shared
 * state, and the setters and the pass change it under the instance lock.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eltelix.partybuildingredcloud.R;

/**
 * Same bindings as ItemHelpNoticeBindingImpl for the layout-w1080dp variant of item__help_notice,
 * with the same slot numbering and base constructor order.
 */
public class ItemHelpNoticeBindingW1080dpImpl extends ItemHelpNoticeBinding  {

    /**
     * No included layouts exist in this variant.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the slot number for the one view that is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The state id fills slot 5, and tagged views fill 0 to 4. That gives six slots, the size
        // passed to mapBindings.
        sViewsWithIds.put(R.id.state, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slots are used in executeBindings: 1 for the title, 2 for the unread visibility, 3 for
     * the content and 4 for the date.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Builds the slot array and hands it to the private constructor.
     */
    public ItemHelpNoticeBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six entries in one walk of the tree. A mismatched view type at any
        // slot throws ClassCastException at its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHelpNoticeBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing observable is tracked, so the local field count is 0 and onFieldChange returns
        // false. Slot 5 is handed up as state.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag, since the field now holds a reference to the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root, so later lookups on that view find it instead of mapping
        // again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * The constructor calls this, so the first frame shows the row even before setItem.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. A pending 0x1 disappears, yet 0x2 & 0x3 is nonzero,
                // so every view is still rebound from mItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Without nested bindings, pending work reduces to whether the mask is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is used. Other ids return false and change nothing. A value for 19 of the
        // wrong type throws ClassCastException.
        if (19 == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean Item) {
        // The bean is stored before its bit is raised. The pass clears the bits before reading
        // mItem, so this value is never skipped.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the change for id 19 to registered callbacks, then schedules the pass through the
        // base class.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen under the same lock, so a concurrent setItem leaves
            // its bit for one more pass instead of losing it.
            mDirtyFlags = 0;
        }
        // item.title
        java.lang.String itemTitle = null;
        // item.isRead
        int itemIsRead = 0;
        // item.content
        java.lang.String itemContent = null;
        // item.inputDate
        long itemInputDate = 0;
        // item.isRead == 0
        boolean itemIsReadInt0 = false;
        // (item.isRead == 0) ? View.VISIBLE : View.GONE
        int itemIsReadInt0ViewVISIBLEViewGONE = 0;
        // item
        com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean item = mItem;

        // Both defined bits fall inside 0x3. For example, the initial 0x2 gives 0x2 & 0x3 = 0x2
        // and enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps the defaults: null title and content, isRead 0, which shows
                // the dot, and date 0.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isRead
                    itemIsRead = item.getIsRead();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.inputDate
                    itemInputDate = item.getInputDate();
                }


                // read item.isRead == 0
                itemIsReadInt0 = (itemIsRead) == (0);


                // read (item.isRead == 0) ? View.VISIBLE : View.GONE
                itemIsReadInt0ViewVISIBLEViewGONE = ((itemIsReadInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // For isRead 0 this is VISIBLE. For 1 or any other nonzero value it is GONE, and the
            // view takes no space.
            this.mboundView2.setVisibility(itemIsReadInt0ViewVISIBLEViewGONE);
            // A null content clears the text.
            TextViewBindingAdapter.setText(this.mboundView3, itemContent);
            // BindModel.setFormatDate receives the raw long and owns the formatting.
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView4, itemInputDate);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
