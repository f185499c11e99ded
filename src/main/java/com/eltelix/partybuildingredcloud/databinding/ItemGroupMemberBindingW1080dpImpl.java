/*
 * Fills one group-member row from a GroupingMemBean: a circular avatar from the URL-decoded image
 * address, a name line, an identity line, and a flag icon visible only when the flag equals "1".
 * setItem and invalidateAll mark bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the instance lock, and reads the item and updates all four
 * views only if bit 1 (item changed) or bit 2 (full invalidate) was set. The constructor collects
 * the layout's views into slots and runs invalidateAll to force the first full bind.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.util.BindModel;

import java.net.URLDecoder;

public class ItemGroupMemberBindingW1080dpImpl extends ItemGroupMemberBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a changed item and bit 2 a full rebind. Bits 4, 8, 0x10 and 0x20 appear only in
     * the local copy inside executeBindings. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_chat, 5);
        sViewsWithIds.put(R.id.ic_add_f, 6);
        sViewsWithIds.put(R.id.ic_remove, 7);
    }

    public ItemGroupMemberBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemGroupMemberBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to icAddF, 5 to icChat and 7 to icRemove, matching sViewsWithIds. The
        // parameters are not in slot order and share one type, so a mix-up would not fail to
        // compile.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[7]);
        // -1 sets every bit, but invalidateAll below overwrites it with 2, so the first bind
        // follows the full path.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // setTag(null) drops the binding tag that mapBindings relied on to locate each view, so
        // the view no longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view, so a later bind or getBinding on the same view
        // returns this instance rather than a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 2 discards a pending item bit, yet bit 2 by itself satisfies the &
            // 3 tests in executeBindings, so every view still rebinds.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial one from the constructor, means a bind is
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 19 is the only one accepted, and it matches the id setItem passes to
        // notifyPropertyChanged. Passing a non-GroupingMemBean there throws ClassCastException;
        // other ids return false.
        if (19 == variableId) {
            setItem((GroupingMemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupingMemBean Item) {
        // Only the dirty bit is set under the lock; the field itself is written outside it, and
        // executeBindings picks up whichever item is current when it runs. Null is accepted.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits in a single locked step ensures that a setItem during
            // binding leaves new bits and a further pass instead of getting lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GroupingMemBean item = this.mItem;
        String displayName = null;
        // Masking with 3 keeps bits 1 and 2; when both are clear, the item is not read and no view
        // is touched.
        long itemDirty = dirtyFlags & 3;
        String identityName;
        String remark;
        String imageUrl;
        boolean remarkEmpty;
        int flagVisibility;
        if (itemDirty != 0) {
            String flag;
            String personImgUrl;
            if (item != null) {
                identityName = item.getIdentityName();
                flag = item.getFlag();
                personImgUrl = item.getPersonImgUrl();
                remark = item.getRemark();
            } else {
                identityName = null;
                flag = null;
                personImgUrl = null;
                remark = null;
            }
            // Calling equals on the constant keeps a null flag from throwing. For example, "1"
            // yields View.VISIBLE, and "0", null or a missing item yield View.GONE.
            boolean flagged = "1".equals(flag);
            // Decodes with the platform default charset, converting %XX escapes and turning '+'
            // into a space. A malformed escape throws IllegalArgumentException, which stops this
            // bind.
            imageUrl = personImgUrl != null ? URLDecoder.decode(personImgUrl) : null;
            // Null and "" both count as empty here.
            remarkEmpty = TextUtils.isEmpty(remark);
            if (itemDirty != 0) {
                dirtyFlags |= flagged ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                if (remarkEmpty) {
                    // Only when bit 0x20 is set is getRealName called below; a non-empty remark
                    // sets 0x10 instead, and the real name is not fetched.
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            flagVisibility = flagged ? View.VISIBLE : View.GONE;
        } else {
            // These fallbacks never reach a view, because the write block below checks the same
            // bits that were just found clear.
            identityName = null;
            imageUrl = null;
            remark = null;
            flagVisibility = 0;
            remarkEmpty = false;
        }
        // the real name is only shown when no remark is set
        String realName = (dirtyFlags & 0x20) != 0 && item != null ? item.getRealName() : null;
        long bindDirty = dirtyFlags & 3;
        if (bindDirty != 0) {
            // A remark such as "group leader" is displayed as is; an empty or null remark switches
            // to getRealName(); a null item leaves both null, so the name view receives null text.
            displayName = remarkEmpty ? realName : remark;
        }
        if (bindDirty != 0) {
            // The four views update together whenever bit 1 or 2 is set.
            // TextViewBindingAdapter.setText skips the write if the text has not changed.
            BindModel.loadCircleImage(this.mboundView1, imageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, displayName);
            TextViewBindingAdapter.setText(this.mboundView3, identityName);
            this.mboundView4.setVisibility(flagVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never need handling.
        return false;
    }
}
