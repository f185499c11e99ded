/*
 * Binds one TaskCommentBean to a row of six views: a LinearLayout root, a round avatar ImageView
 * and four TextViews for real name, identity name, content and input date. setItem stores the bean
 * and sets dirty bit 0x1, while invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears the bits under the instance lock, reads each getter once and
 * pushes the values into the views. Both bits pass the same mask 0x3, so any change reapplies all
 * five bound views, not just the one that changed.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a TaskCommentBean: avatar, name, identity, text and date.
 */
public class ItemTaskCommentBindingImpl extends ItemTaskCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id lookups are used, so all six views are reached through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTaskCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the avatar, and 2 to 5 the name, identity, content and date
        // views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is harmless: a full rebind covers everything
                // a pending item change would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending, and the result stays true until executeBindings resets
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setItem announces through notifyPropertyChanged. Any other id
        // returns false and leaves the item unchanged, and a value that is not a TaskCommentBean
        // under id 19 throws ClassCastException at the cast.
        if (19 == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setItem and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setItem that arrives during
            // the bind sets a fresh bit for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.personImgUrl
        java.lang.String itemPersonImgUrl = null;
        // item.realName
        java.lang.String itemRealName = null;
        // item.identityName
        java.lang.String itemIdentityName = null;
        // item.content
        java.lang.String itemContent = null;
        // item.inputDate
        long itemInputDate = 0;
        // item.personImgUrl != null
        boolean itemPersonImgUrlJavaLangObjectNull = false;
        // (item.personImgUrl != null) ? java.net.URLDecoder.decode(item.personImgUrl) : ""
        java.lang.String itemPersonImgUrlJavaLangObjectNullJavaNetURLDecoderDecodeItemPersonImgUrlJavaLangString = null;
        // item
        com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean item = mItem;

        // Either bit enters this block, so the first pass reads the item even while it is null. A
        // non-null personImgUrl goes through single-argument URLDecoder.decode, which uses the
        // platform default charset and turns "+" into a space, so "x%2Fy+z" becomes "x/y z". A
        // malformed "%" escape throws IllegalArgumentException during the bind.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter is skipped: name, identity and content stay null,
                // the date stays 0 and the avatar receives "".
                if (item != null) {
                    // read item.personImgUrl
                    itemPersonImgUrl = item.getPersonImgUrl();
                    // read item.realName
                    itemRealName = item.getRealName();
                    // read item.identityName
                    itemIdentityName = item.getIdentityName();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.inputDate
                    itemInputDate = item.getInputDate();
                }


                // read item.personImgUrl != null
                itemPersonImgUrlJavaLangObjectNull = (itemPersonImgUrl) != (null);


                // read (item.personImgUrl != null) ? java.net.URLDecoder.decode(item.personImgUrl) : ""
                itemPersonImgUrlJavaLangObjectNullJavaNetURLDecoderDecodeItemPersonImgUrlJavaLangString = ((itemPersonImgUrlJavaLangObjectNull) ? (java.net.URLDecoder.decode(itemPersonImgUrl)) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadCircleImage(this.mboundView1, itemPersonImgUrlJavaLangObjectNullJavaNetURLDecoderDecodeItemPersonImgUrlJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView2, itemRealName);
            TextViewBindingAdapter.setText(this.mboundView3, itemIdentityName);
            TextViewBindingAdapter.setText(this.mboundView4, itemContent);
            // The raw long from getInputDate goes to BindModel.setFormatDate unchanged, and is 0
            // when the item is null.
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView5, itemInputDate);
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
