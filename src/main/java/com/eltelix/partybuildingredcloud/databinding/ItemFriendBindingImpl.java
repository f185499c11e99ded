/*
 * Binds a FriendBean to item_friend. setItem stores the bean, sets flag 0x1 and requests a rebind.
 * executeBindings then copies the decoded avatar URL into headImg and the real name and political
 * status into two TextViews. The constructor maps six slots, hands the avatar in slot 1 and the
 * icChat and icRemove views in slots 4 and 5 to the base class, and keeps the root and slots 2 and
 * 3 here. executeBindings never writes icChat or icRemove.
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
 * Shows a FriendBean: avatar, name and political status.
 */
public class ItemFriendBindingImpl extends ItemFriendBinding  {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only icChat and icRemove are looked up by id; the avatar and the two texts come from
        // binding tags.
        sViewsWithIds.put(R.id.ic_chat, 4);
        sViewsWithIds.put(R.id.ic_remove, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 avatar, 2 name, 3 political status, 4 chat, 5 remove.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: headImg, icChat, icRemove.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // headImg is a tagged bound view, so its tag is cleared like the others; icChat and
        // icRemove, found by id, are left as they are.
        this.headImg.setTag(null);
        // Stores the binding on the root for later lookup.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full invalidation bit, which executeBindings treats like an item
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll or setItem until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id that setItem notifies; any other id returns false.
        if (19 == variableId) {
            // A non-FriendBean value throws ClassCastException; null is accepted.
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR so that an earlier 0x2 is not dropped.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now; the views update only when the scheduled
        // executeBindings runs.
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
            // Takes and clears the flags together, so a concurrent setItem sets a fresh bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.friendPersonImgUrl
        java.lang.String itemFriendPersonImgUrl = null;
        // item.realName
        java.lang.String itemRealName = null;
        // item.politiLandscapeName
        java.lang.String itemPolitiLandscapeName = null;
        // item.friendPersonImgUrl != null
        boolean itemFriendPersonImgUrlJavaLangObjectNull = false;
        // (item.friendPersonImgUrl != null) ? java.net.URLDecoder.decode(item.friendPersonImgUrl) : ""
        java.lang.String itemFriendPersonImgUrlJavaLangObjectNullJavaNetURLDecoderDecodeItemFriendPersonImgUrlJavaLangString = null;
        // item
        com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean item = mItem;

        // Either bit triggers a full recompute; for example, invalidateAll gives 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the texts null, and because the URL is then null,
                // loadCircleImage receives "" rather than a decoded string.
                if (item != null) {
                    // read item.friendPersonImgUrl
                    itemFriendPersonImgUrl = item.getFriendPersonImgUrl();
                    // read item.realName
                    itemRealName = item.getRealName();
                    // read item.politiLandscapeName
                    itemPolitiLandscapeName = item.getPolitiLandscapeName();
                }


                // read item.friendPersonImgUrl != null
                itemFriendPersonImgUrlJavaLangObjectNull = (itemFriendPersonImgUrl) != (null);


                // read (item.friendPersonImgUrl != null) ? java.net.URLDecoder.decode(item.friendPersonImgUrl) : ""
                itemFriendPersonImgUrlJavaLangObjectNullJavaNetURLDecoderDecodeItemFriendPersonImgUrlJavaLangString = ((itemFriendPersonImgUrlJavaLangObjectNull) ? (java.net.URLDecoder.decode(itemFriendPersonImgUrl)) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadCircleImage(this.headImg, itemFriendPersonImgUrlJavaLangObjectNullJavaNetURLDecoderDecodeItemFriendPersonImgUrlJavaLangString);
            // The name goes to slot 2 and the political status to slot 3; setText writes only when
            // the text differs.
            TextViewBindingAdapter.setText(this.mboundView2, itemRealName);
            TextViewBindingAdapter.setText(this.mboundView3, itemPolitiLandscapeName);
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
