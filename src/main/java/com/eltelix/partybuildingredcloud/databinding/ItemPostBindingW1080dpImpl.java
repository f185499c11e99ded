/*
 * Binds the w1080dp form of the post row two ways: each of the four EditTexts mirrors one PostBean
 * field, potisionName, recruitCount, positionRequire or positionRemark, and its listener copies
 * typed text back into that field. setItem observes the bean through local slot 0, and its
 * property notifications come through onFieldChange to onChangeItem, which marks one dirty bit per
 * field so that executeBindings rewrites only the affected EditTexts. invalidateAll sets bit 0x20,
 * which also installs the text watchers; the constructor calls it, so they are in place after the
 * first bind. The methods change mDirtyFlags only within synchronized(this).
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Same bindings as ItemPostBindingImpl for the layout-w1080dp variant of item_post, with the same
 * slot numbering and base constructor order.
 */
public class ItemPostBindingW1080dpImpl extends ItemPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; all five come from binding tags into slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Fires on each change in the first EditText and copies the text into the current item.
        // With no item, the text is discarded.
        @Override
        public void onChange() {
            // Inverse of item.potisionName
            //         is item.setPotisionName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item
            com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            // The check and the setter use the same local copy of mItem, so a concurrent setItem
            // cannot make them see different beans.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                // If the setter triggers a property change, the rebind writes back identical text,
                // which TextViewBindingAdapter.setText ignores when nothing changed.
                item.setPotisionName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Listener for the second EditText; recruitCount stays a String in both directions, with no
     * numeric conversion here.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.recruitCount
            //         is item.setRecruitCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // item
            com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setRecruitCount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Listener for the third EditText, writing into positionRequire when an item is set.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.positionRequire
            //         is item.setPositionRequire((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // item
            com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setPositionRequire(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Listener for the fourth EditText, writing into positionRemark when an item is set.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.positionRemark
            //         is item.setPositionRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // item
            com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setPositionRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemPostBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the EditTexts at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPostBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed local field, filled by setItem through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        // The root view is tagged with this binding so that DataBindingUtil can find it again from
        // that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since 0x20 belongs to every text mask and to the watcher mask, invalidateAll
                // reloads all four EditTexts and reattaches their watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True whenever a bit is waiting, whether from setItem, a field change or
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id this class treats as item, the same one setItem notifies with; they must
        // stay equal.
        if (19 == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean) variable);
        }
        else {
            // Ids other than item are refused and nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean Item) {
        // The new bean is registered before it is stored, so its changes reach onFieldChange from
        // now on and the old bean's stop. A null bean just clears the registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches every text mask, so all four EditTexts reload, but the watcher mask
            // 0x20 is not hit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; any other local field id returns false.
                return onChangeItem((com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 sets the item bit 0x1, which refreshes all four EditTexts at once.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    // fieldId 32 sets 0x2, found only in mask 0x23, so only the first EditText is
                    // rewritten from getPotisionName.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    // fieldId 10 sets 0x4, found only in mask 0x25, so only the recruitCount
                    // EditText is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    // fieldId 23 sets 0x8, found only in mask 0x29, so only the positionRequire
                    // EditText is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    // fieldId 1 sets 0x10, found only in mask 0x31, so only the positionRemark
                    // EditText is rewritten.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id yields false, and no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so changes made during this bind
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        // item.potisionName
        java.lang.String itemPotisionName = null;
        // item.recruitCount
        java.lang.String itemRecruitCount = null;
        // item.positionRequire
        java.lang.String itemPositionRequire = null;
        // item.positionRemark
        java.lang.String itemPositionRemark = null;
        // item
        com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean item = mItem;

        // 0x3f covers every bit in use; if none is set, no getters run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 combines 0x20, 0x2 and 0x1: an invalidate, a potisionName change or a new item.
            // For example, 0x8 from a positionRequire change fails this mask and passes only 0x29.
            if ((dirtyFlags & 0x23L) != 0) {

                    // With no item the value stays null and the EditText is emptied.
                    if (item != null) {
                        // read item.potisionName
                        itemPotisionName = item.getPotisionName();
                    }
            }

            if ((dirtyFlags & 0x25L) != 0) {

                    if (item != null) {
                        // read item.recruitCount
                        itemRecruitCount = item.getRecruitCount();
                    }
            }

            if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        // read item.positionRequire
                        itemPositionRequire = item.getPositionRequire();
                    }
            }

            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.positionRemark
                        itemPositionRemark = item.getPositionRemark();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The text is written only when this field's mask matched, so a change to another
            // field does not disturb text being typed here.
            TextViewBindingAdapter.setText(this.mboundView1, itemPotisionName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemRecruitCount);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, itemPositionRequire);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, itemPositionRemark);
        }
        // The watchers are attached only on an invalidate. A later setItem keeps them, and they
        // write into whatever mItem is at change time.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse listener is given; the before, on and after callbacks are null, so
            // each edit goes straight to the item setter.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.potisionName
        flag 2 (0x4L): item.recruitCount
        flag 3 (0x8L): item.positionRequire
        flag 4 (0x10L): item.positionRemark
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
