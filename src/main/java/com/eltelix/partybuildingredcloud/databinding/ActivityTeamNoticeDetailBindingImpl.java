/*
 * Shows a NoticeBean in the team-notice detail layout: author name, input date, title, content, a
 * like label and a comment label. setItem stores the item, raises flag 0x1, notifies BR.item
 * observers and requests a rebind. executeBindings then swaps out the flags, reads every field
 * from one item reference and writes all six views together. The views with ids in slots 7 to 11
 * are only exposed, never written here. A null item still runs the pass, leaving every text null
 * and the date 0.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.BR;
import com.eltelix.partybuildingredcloud.R;

/**
 * Shows a group notice: author, date, title, content, the like state with the like count and
 * the comment count. Photo, images and the other buttons are set by the screen.
 */
public class ActivityTeamNoticeDetailBindingImpl extends ActivityTeamNoticeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 7 to 11. Slots 1 to 6 hold id-less views that this class writes, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.head_img, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.push, 9);
        sViewsWithIds.put(R.id.edit, 10);
        sViewsWithIds.put(R.id.remove, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTeamNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root 0, bound texts 1 to 6, id views 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTeamNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // like (slot 5) and comment (slot 6) are bound views, so their tags are cleared like those
        // of slots 0 to 4; the id-only views are left alone.
        this.like.setTag(null);
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises only flag 1, yet executeBindings tests mask 0x3, so a full invalidation
                // rewrites every view just as a new item does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts all-ones and invalidateAll narrows it to 0x2; either is nonzero, so
            // a new binding reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routing through setItem means a variable set by id also raises the flag and rebinds. A
        // non-null value of another type fails the cast.
        if (BR.item == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean Item) {
        this.mItem = Item;
        // The lock pairs with the swap in executeBindings, so this flag is either seen by the
        // running pass or left for the next.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for BR.item are told before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mItem, so every value in this pass comes from the same item even if setItem
        // runs meanwhile.
        com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean item = mItem;
        java.lang.String itemRealName = null;
        // Stays 0 when item is null and is handed to setFormatDate as is.
        long itemInputDate = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        java.lang.String itemPriaseFlagInt1LikeText = null;
        java.lang.String itemCommentCountText = null;

        // 0x3 is the item flag 0x1 combined with the invalidate flag 0x2; either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: priaseFlag 1 with priaseCount 5 gives "已赞 5", and any other flag such
                // as 0 gives "点赞 5". commentCount 3 gives "评论 3".
                if (item != null) {
                    // read item.realName
                    itemRealName = item.getRealName();
                    // read item.inputDate
                    itemInputDate = item.getInputDate();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                    // (item.priaseFlag == 1 ? "已赞 " : "点赞 ") + item.priaseCount
                    itemPriaseFlagInt1LikeText = ((item.getPriaseFlag()) == (1) ? ("已赞 ") : ("点赞 ")) + (item.getPriaseCount());
                    // "评论 " + item.commentCount
                    itemCommentCountText = ("评论 ") + (item.getCommentCount());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, itemCommentCountText);
            // Writes happen only after all values are computed, so a null item passes null to
            // every setText call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.like, itemPriaseFlagInt1LikeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemRealName);
            // The raw long goes to BindModel.setFormatDate, which decides how the date is
            // displayed.
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView2, itemInputDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemContent);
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
