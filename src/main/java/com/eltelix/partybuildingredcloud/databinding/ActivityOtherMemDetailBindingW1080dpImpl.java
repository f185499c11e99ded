/*
 * Binds a GroupingMemBean (mem) and a MemberBean (bean) onto a member detail layout. The identity
 * name comes from mem, and the image, name and five other text fields come from bean. Each setter
 * stores its object, sets that variable's dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object lock, then rewrites only the views whose source
 * changed. Bit 0x1 marks mem, 0x2 marks bean and 0x4 marks a full invalidation, so mask 0x5
 * selects mem's view and mask 0x6 selects bean's views, and both fire after invalidateAll.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * The ten bound views are final fields here; mMem and mBean are inherited fields that only
 * executeBindings reads.
 */
public class ActivityOtherMemDetailBindingW1080dpImpl extends ActivityOtherMemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 and 11 of the bindings array hold views found by id only; they take no data and
        // are passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_g_ll, 10);
        sViewsWithIds.put(R.id.edit_remark, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout memberLayout;
    @NonNull
    private final android.widget.ImageView personImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView identityNameText;
    @NonNull
    private final android.widget.TextView politicalText;
    @NonNull
    private final android.widget.TextView workPlaceText;
    @NonNull
    private final android.widget.TextView positionText;
    @NonNull
    private final android.widget.TextView mobileText;
    @NonNull
    private final android.widget.TextView remarkText;
    // variables
    private long mDirtyFlags = -1L;
    public ActivityOtherMemDetailBindingW1080dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root for 12 slots: 0 to 9 are the views bound below, and 10 and 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOtherMemDetailBindingW1080dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes edit_remark from slot 11 and help_g_ll from slot 10 in the superclass's parameter
        // order; the literal 0 says no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , null
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // bound view below.
        this.rootLayout.setTag(null);
        this.memberLayout = (android.widget.LinearLayout) bindings[1];
        this.memberLayout.setTag(null);
        this.personImage = (android.widget.ImageView) bindings[2];
        this.personImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.identityNameText = (android.widget.TextView) bindings[4];
        this.identityNameText.setTag(null);
        this.politicalText = (android.widget.TextView) bindings[5];
        this.politicalText.setTag(null);
        this.workPlaceText = (android.widget.TextView) bindings[6];
        this.workPlaceText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[7];
        this.positionText.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[8];
        this.mobileText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[9];
        this.remarkText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first binding pass; without it the views stay unfilled until a setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and that is enough because bit 0x4 alone passes
                // both 0x5 and 0x6, so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits.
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
        // Ids 9 and 16 are mem and bean; any other id returns false so the caller knows nothing
        // was set, and a wrong type for a matching id throws ClassCastException from the cast.
        if (9 == variableId) {
            setMem((com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean) variable);
        }
        else if (16 == variableId) {
            setBean((com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then writes null into the identity name view.
     */
    public void setMem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean Mem) {
        this.mMem = Mem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 9, the same id setVariable maps to mem.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Null is accepted; the next pass then writes null into all seven bean views.
     */
    public void setBean(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter called during this pass sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean mem = mMem;
        java.lang.String beanRealName = null;
        com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean bean = mBean;
        java.lang.String memIdentityName = null;
        java.lang.String beanPersonImgUrl = null;
        java.lang.String beanPosition = null;
        java.lang.String beanMobile = null;
        java.lang.String beanRemark = null;
        java.lang.String beanPolitiLandscape = null;
        java.lang.String beanWorkPlace = null;

        // Example: after only setBean the flags are 0x2, and 0x2 & 0x5 is 0, so the identity name
        // view is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mem != null) {
                    // read mem.identityName
                    memIdentityName = mem.getIdentityName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.realName
                    beanRealName = bean.getRealName();
                    // read bean.personImgUrl
                    beanPersonImgUrl = bean.getPersonImgUrl();
                    // read bean.position
                    beanPosition = bean.getPosition();
                    // read bean.mobile
                    beanMobile = bean.getMobile();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.politiLandscape
                    beanPolitiLandscape = bean.getPolitiLandscape();
                    // read bean.workPlace
                    beanWorkPlace = bean.getWorkPlace();
                }
        }
        // When bean is null every local above stays null, so all seven views are given null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadCircleImage(this.personImage, beanPersonImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.politicalText, beanPolitiLandscape);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workPlaceText, beanWorkPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, beanPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, beanMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, beanRemark);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.identityNameText, memIdentityName);
        }
    }
}
