/*
 * Keeps one SavePMRequestBean and the layout's text views in step in both directions. Bean getters
 * fill an address view and four date views, and text watchers push the user's edits back through
 * the matching setters. A new bean passed to setBean, or a property change that onFieldChange
 * routes to onChangeBean, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * copies and clears those bits under the instance lock, then reads and writes only the properties
 * whose masks match. The watchers are attached only on a pass that has bit 0x40 set; invalidateAll
 * sets that bit, and the constructor calls it.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SavePMRequestBean;

public class ActivityShareBindingImpl extends ActivityShareBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views without binding expressions to fixed slots 6 to 16 of the
        // bindings array. Slots 0 to 5 go to the views that have expressions, which is why
        // mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_ll, 6);
        sViewsWithIds.put(R.id.area, 7);
        sViewsWithIds.put(R.id.community, 8);
        sViewsWithIds.put(R.id.period_ll, 9);
        sViewsWithIds.put(R.id.period_tv, 10);
        sViewsWithIds.put(R.id.fw_start_time, 11);
        sViewsWithIds.put(R.id.fw_end_time, 12);
        sViewsWithIds.put(R.id.add, 13);
        sViewsWithIds.put(R.id.minus, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 shows bean.address; unlike the four date views, it is held here rather than in the
     * base class.
     */
    @NonNull
    private final TextView mboundView1;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for the address. The watcher attached in executeBindings calls this when
        // mboundView1's text changes, and the new text is copied into the current bean.
        @Override
        public void onChange() {
            // Inverse of mBean.address
            //         is mBean.setAddress((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // mBean
            SavePMRequestBean mBean = ActivityShareBindingImpl.this.mBean;
            // mBean != null
            boolean mBeanJavaLangObjectNull = false;



            mBeanJavaLangObjectNull = (mBean) != (null);
            // With no bean set, the edit is dropped: the view keeps the typed text, but nothing
            // stores it.
            if (mBeanJavaLangObjectNull) {




                mBean.setAddress(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for zmEndTime, writing into recruitDateEnd. If that setter raises fieldId 4,
     * onChangeBean sets 0x8 and the value is written back to the view on the next pass.
     */
    private InverseBindingListener zmEndTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mBean.recruitDateEnd
            //         is mBean.setRecruitDateEnd((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zmEndTime);
            // localize variables for thread safety
            // mBean != null
            boolean mBeanJavaLangObjectNull = false;
            // mBean
            SavePMRequestBean mBean = ActivityShareBindingImpl.this.mBean;



            mBeanJavaLangObjectNull = (mBean) != (null);
            if (mBeanJavaLangObjectNull) {




                mBean.setRecruitDateEnd(callbackArg_0);
            }
        }
    };
    /**
     * Copies zmStartTime's text into recruitDateBegin, again only when a bean is present.
     */
    private InverseBindingListener zmStartTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mBean.recruitDateBegin
            //         is mBean.setRecruitDateBegin((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zmStartTime);
            // localize variables for thread safety
            // mBean != null
            boolean mBeanJavaLangObjectNull = false;
            // mBean
            SavePMRequestBean mBean = ActivityShareBindingImpl.this.mBean;



            mBeanJavaLangObjectNull = (mBean) != (null);
            if (mBeanJavaLangObjectNull) {




                mBean.setRecruitDateBegin(callbackArg_0);
            }
        }
    };
    /**
     * Copies zxEndTime's text into moudleDateEnd, again only when a bean is present.
     */
    private InverseBindingListener zxEndTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mBean.moudleDateEnd
            //         is mBean.setMoudleDateEnd((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zxEndTime);
            // localize variables for thread safety
            // mBean != null
            boolean mBeanJavaLangObjectNull = false;
            // mBean
            SavePMRequestBean mBean = ActivityShareBindingImpl.this.mBean;



            mBeanJavaLangObjectNull = (mBean) != (null);
            if (mBeanJavaLangObjectNull) {




                mBean.setMoudleDateEnd(callbackArg_0);
            }
        }
    };
    /**
     * Copies zxStartTime's text into moudleDateBegin, again only when a bean is present.
     */
    private InverseBindingListener zxStartTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mBean.moudleDateBegin
            //         is mBean.setMoudleDateBegin((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zxStartTime);
            // localize variables for thread safety
            // mBean != null
            boolean mBeanJavaLangObjectNull = false;
            // mBean
            SavePMRequestBean mBean = ActivityShareBindingImpl.this.mBean;



            mBeanJavaLangObjectNull = (mBean) != (null);
            if (mBeanJavaLangObjectNull) {




                mBean.setMoudleDateBegin(callbackArg_0);
            }
        }
    };

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 17-slot array, placing the ids from
        // sViewsWithIds at slots 6 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; local field 0 holds the bean registered by
        // setBean. Views are passed in the base class's parameter order, not in slot order, so
        // bindings[13] (R.id.add) comes first.
        super(bindingComponent, root, 1
            , (ImageView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags on the bound views only served to place them in slots 0 to 5 during
        // mapBindings, so they are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.zmEndTime.setTag(null);
        this.zmStartTime.setTag(null);
        this.zxEndTime.setTag(null);
        this.zxStartTime.setTag(null);
        // Links the root view to this binding so that later lookups from the view find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // pass, which fills every view and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are discarded. Nothing is
                // lost, because 0x40 is part of every read and write mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. The lock matches the one
            // held by every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: bean
        if (16 == variableId) {
            setBean((SavePMRequestBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable SavePMRequestBean Bean) {
        // Stops observing the previous bean on local field 0 and starts observing the new one, so
        // its property changes reach onFieldChange. Passing null only stops observing.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is part of every text mask, so a new bean refreshes all five texts. It does
            // not reattach the watchers, because 0x40 stays clear; those watchers read mBean
            // afresh each time they fire.
            mDirtyFlags |= 0x1L;
        }
        // Id 16 is the bean variable, as setVariable shows, so observers of this binding learn
        // that it changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean on local field 0 is the only observed object; the return value tells the caller
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((SavePMRequestBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(SavePMRequestBean Bean, int fieldId) {
        // fieldId 0 sets the same bit as setBean, so every text is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. Bits set while the views are being updated survive
            // for the next pass instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mBeanRecruitDateBegin = null;
        String mBeanMoudleDateEnd = null;
        String mBeanAddress = null;
        String mBeanMoudleDateBegin = null;
        String mBeanRecruitDateEnd = null;
        SavePMRequestBean mBean = this.mBean;

        // 0x7f covers all seven bits, and each inner test reads only one property. Example: an
        // address change sets 0x2, and 0x2 & 0x43 is nonzero. 0x61, 0x51, 0x49 and 0x45 all lack
        // 0x2, so only the address is read and only mboundView1 is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null bean every local stays null, so the matching views are given
                    // null text.
                    if (mBean != null) {
                        // read mBean.moudleDateEnd
                        mBeanMoudleDateEnd = mBean.getMoudleDateEnd();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (mBean != null) {
                        // read mBean.moudleDateBegin
                        mBeanMoudleDateBegin = mBean.getMoudleDateBegin();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (mBean != null) {
                        // read mBean.address
                        mBeanAddress = mBean.getAddress();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (mBean != null) {
                        // read mBean.recruitDateEnd
                        mBeanRecruitDateEnd = mBean.getRecruitDateEnd();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (mBean != null) {
                        // read mBean.recruitDateBegin
                        mBeanRecruitDateBegin = mBean.getRecruitDateBegin();
                    }
            }
        }
        // 0x43 is 0x40 | 0x2 | 0x1: the full refresh, an address change or a new bean.
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mBeanAddress);
        }
        // Runs only on the pass after invalidateAll, which attaches all five watchers that feed
        // the listeners above.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zmEndTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, zmEndTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zmStartTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, zmStartTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zxEndTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, zxEndTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zxStartTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, zxStartTimeandroidTextAttrChanged);
        }
        // 0x49 is 0x40 | 0x8 | 0x1, so recruitDateEnd is written on a full refresh, on its own
        // change or on a new bean.
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.zmEndTime, mBeanRecruitDateEnd);
        }
        // 0x45 adds 0x4, the recruitDateBegin bit, to the refresh and bean bits.
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.zmStartTime, mBeanRecruitDateBegin);
        }
        // 0x61 adds 0x20, the moudleDateEnd bit.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.zxEndTime, mBeanMoudleDateEnd);
        }
        // 0x51 adds 0x10, the moudleDateBegin bit.
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.zxStartTime, mBeanMoudleDateBegin);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.address
        flag 2 (0x4L): bean.recruitDateBegin
        flag 3 (0x8L): bean.recruitDateEnd
        flag 4 (0x10L): bean.moudleDateBegin
        flag 5 (0x20L): bean.moudleDateEnd
        flag 6 (0x40L): null
    flag mapping end*/
}
