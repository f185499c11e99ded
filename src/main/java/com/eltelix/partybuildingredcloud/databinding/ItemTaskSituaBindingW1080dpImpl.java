/*
 * Binds one TaskSituaBean to a progress-report row in the w1080dp layout, filling the avatar,
 * identity name, real name, content, comment and like counts, and the visibility of the support
 * view. Changes are tracked in mDirtyFlags, which is guarded by the object lock: setItem sets bit
 * 0x1 and invalidateAll sets bit 0x2. Either call then requests a rebind. executeBindings takes
 * and clears the flags, reads the item once, derives the display values and writes every bound
 * view whenever either bit is set.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskSituaBean;
import com.eltelix.partybuildingredcloud.gbhelp.util.BindModel;

import java.net.URLDecoder;

/**
 * Same bindings as ItemTaskSituaBindingImpl for the layout-w1080dp variant of item_task_situa,
 * with the same slot numbering and base constructor order.
 */
public class ItemTaskSituaBindingW1080dpImpl extends ItemTaskSituaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 and 9 are found by view id rather than binding tag, so the 10-slot array passed
        // to mapBindings covers slots 0 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_ll, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView7;

    public ItemTaskSituaBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTaskSituaBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The binding tags were needed only by mapBindings to place each view in its slot, so they
        // are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.support.setTag(null);
        this.taskComment.setTag(null);
        this.taskGood.setTag(null);
        setRootTag(root);
        // Called last so that the first pass writes all views, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending item bit with the full-pass
                // bit; the 0x3 mask treats the two alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 19 is the generated id of the "item" variable
        if (19 == variableId) {
            setItem((TaskSituaBean) variable);
        }
        else {
            // Any other id is refused, and the false result tells the caller that the variable was
            // not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TaskSituaBean item) {
        this.mItem = item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags inside the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are taken and cleared in one locked step, so a setItem that arrives during
            // the pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskSituaBean item = mItem;
        int itemIdentity = 0;
        java.lang.String itemPersonImgUrl = null;
        int itemCommentCount = 0;
        int itemLikeCount = 0;
        java.lang.String stringValueOfItemLikeCount = null;
        java.lang.String itemRealName = null;
        int supportVisibility = 0;
        java.lang.String itemContent = null;
        java.lang.String itemIdentityName = null;
        java.lang.String stringValueOfItemCommentCount = null;
        java.lang.String decodedPersonImgUrl = null;
        boolean hasPersonImgUrl = false;
        boolean identityIs100 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps the defaults: identity 0 hides support, both counts show "0"
                // and the image is given "".
                if (item != null) {
                    // read item.personImgUrl
                    itemPersonImgUrl = item.getPersonImgUrl();
                    // read item.identity
                    itemIdentity = item.getIdentity();
                    // read item.commentCount
                    itemCommentCount = item.getCommentCount();
                    // read item.realName
                    itemRealName = item.getRealName();
                    // read item.identityName
                    itemIdentityName = item.getIdentityName();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.likeCount
                    itemLikeCount = item.getLikeCount();
                }


                // read (item.personImgUrl) != null
                hasPersonImgUrl = (itemPersonImgUrl) != (null);
                // read (item.identity) == 100
                identityIs100 = (itemIdentity) == (100);
                // read ("") + (item.commentCount)
                stringValueOfItemCommentCount = ("") + (itemCommentCount);
                // read ("") + (item.likeCount)
                stringValueOfItemLikeCount = ("") + (itemLikeCount);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPersonImgUrl) {
                        // Bit 0x8 marks for this pass only that the URL must be decoded. Bit 0x4
                        // marks the other branch and is never tested afterwards.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(identityIs100) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read (item.identity) == 100 ? View.VISIBLE : View.GONE
                supportVisibility = ((identityIs100) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // read URLDecoder.decode(item.personImgUrl)
            decodedPersonImgUrl = URLDecoder.decode(itemPersonImgUrl);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The null check guarded the decode, so a missing URL reaches loadCircleImage as "".
            BindModel.loadCircleImage(this.mboundView1, hasPersonImgUrl ? decodedPersonImgUrl : "");
            TextViewBindingAdapter.setText(this.mboundView2, itemIdentityName);
            TextViewBindingAdapter.setText(this.mboundView3, itemRealName);
            TextViewBindingAdapter.setText(this.mboundView7, itemContent);
            this.support.setVisibility(supportVisibility);
            // The counts were built as "" plus the int, so 12 is shown as "12".
            TextViewBindingAdapter.setText(this.taskComment, stringValueOfItemCommentCount);
            TextViewBindingAdapter.setText(this.taskGood, stringValueOfItemLikeCount);
        }
    }
}
