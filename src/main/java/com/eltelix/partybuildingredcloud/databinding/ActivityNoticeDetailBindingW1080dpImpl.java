/*
 * Another concrete binding for activity_notice_detail, with the same logic as the default one: the
 * bean's content string is written into the content text view. Bit 0x1 marks a new bean from
 * setBean or setVariable id 16, and bit 0x2 marks invalidateAll. executeBindings copies the flags
 * under the lock, zeroes them, and updates the text whenever either bit was set, reading nothing
 * when the bean is null.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNoticeDetailBindingW1080dpImpl extends ActivityNoticeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views reach the bindings array without an id table: the root in slot 0, content in
        // slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;
    public ActivityNoticeDetailBindingW1080dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeDetailBindingW1080dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the content view's tag after it has been captured through the base constructor.
        this.content.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is enough on its own to pass the 0x3 test below, so a full invalidation
                // always rewrites the text.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 16 returns false and leaves mBean untouched.
        if (16 == variableId) {
            setBean((com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean Bean) {
        // The field is written before the dirty bit so the pass that follows reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean bean = mBean;

        // 0x3 covers a new bean (0x1) and a full invalidation (0x2). Example: right after
        // construction the flags are 0x2, so the current bean, possibly null, is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean this passes null text, clearing whatever was shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, beanContent);
        }
    }
}
