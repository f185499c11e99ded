/*
 * Ties this variant's invite EditText to a FindPerRequestBean's key in both directions. setBean
 * observes the bean in slot 0, marks bit 0x1 and asks for a rebind. When the bean reports a
 * change, onFieldChange hands it to onChangeBean, which marks 0x1 for the whole object or 0x2 for
 * the key. executeBindings then writes getKey() into the EditText, and on full invalidation (0x4)
 * it attaches a watcher whose listener pushes edits back with setKey. All methods touching
 * mDirtyFlags synchronize on the instance.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindPerRequestBean;

public class ActivityInviteBindingW1080dpImpl extends ActivityInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root and the EditText use slots 0 and 1 without ids. The search TextViews are mapped
        // here to slots 2 through 5.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.search_per_fir, 2);
        sViewsWithIds.put(R.id.search_per_sec, 3);
        sViewsWithIds.put(R.id.search_area, 4);
        sViewsWithIds.put(R.id.search_comm, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;

    public ActivityInviteBindingW1080dpImpl(@Nullable DataBindingComponent componentBox, @NonNull View view) {
        this(componentBox, view,
                mapBindings(componentBox, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityInviteBindingW1080dpImpl(DataBindingComponent componentBox, View view, Object[] bindings) {
        // A single observable slot, for the bean. The TextViews from slots 4, 5, 2 and 3 are
        // passed in the order area, comm, per_fir, per_sec.
        super(componentBox, view, 1, (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means full invalidation; since both masks in executeBindings include it, the
            // next pass sets the text and attaches the watcher.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean value = true;
        // 16: id of the "bean" variable
        if (16 == variableId) {
            setBean((FindPerRequestBean) variable);
        } else {
            value = false;
        }
        return value;
    }

    @Override
    public void setBean(@Nullable FindPerRequestBean bean) {
        // Points observable slot 0 at the new bean so onFieldChange hears only its changes;
        // passing null empties the slot.
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value = false;
        if (localFieldId == 0) {
            value = onChangeBean((FindPerRequestBean) object, fieldId);
        }
        return value;
    }

    /**
     * Returns true when a rebind is needed. Any bean property id other than 0 or 17 returns false
     * and causes no rebind.
     */
    private boolean onChangeBean(FindPerRequestBean object, int fieldId) {
        boolean value = false;
        // 0: whole object changed, 17: "key" property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            value = true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            value = true;
        }
        return value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String beanCheckEmptyKeyJavaLangStringNullBeanKey = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindPerRequestBean bean = mBean;

        // Any of the bean, key or full-invalidate bits triggers a key read. Example: a key change
        // gives mask 0x2; 0x2 & 0x7 is nonzero, so the text is set, while 0x2 & 0x4 is 0, so no
        // watcher is added.
        if ((dirtyFlags & 0x7L) != 0) {
            beanCheckEmptyKeyJavaLangStringNullBeanKey = (bean != null) ? bean.getKey() : null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Unchanged text is not written again, so a value the listener has just stored back
            // leaves the EditText untouched.
            TextViewBindingAdapter.setText(this.mboundView1, beanCheckEmptyKeyJavaLangStringNullBeanKey);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView1androidTextAttrChanged);
        }
    }

    /**
     * Called on every text change: it reads the EditText and sets the text as the current bean's
     * key, dropping it when no bean is bound.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.key
            String beanKey = TextViewBindingAdapter.getTextString(mboundView1);
            FindPerRequestBean bean = mBean;
            // bean != null
            boolean beanIsNotNull6 = (bean) != (null);
            if (beanIsNotNull6) {
                bean.setKey(beanKey);
            }
        }
    };
    // flag mapping
    // flag 0 (0x1L): bean
    // flag 1 (0x2L): bean.key
    // flag 2 (0x4L): null
}
