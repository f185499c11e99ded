/*
 * Fills the poor-household member screen from two variables: mem gives the photo, name and
 * identity, and bean gives the household number, poverty reason, family count, phone, address and
 * responsible person. The constructor maps the tree into a 17-slot array, gives the seven action
 * views found by id to the parent, keeps ten tagged views itself and invalidates. setBean and
 * setMem store their value, OR in a dirty bit and request a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose variable changed. In
 * mDirtyFlags, 0x1 is bean, 0x2 is mem and 0x4 is a full rebind.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.BR;
import com.eltelix.partybuildingredcloud.R;

/**
 * Shows a poor-household member: photo, name and identity from mem; household number, cause of
 * poverty, family size, phone, address and responsible person from bean.
 */
public class ActivityPoorMemDetailBindingImpl extends ActivityPoorMemDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10–16 hold views found only by id. Slots 1–9 hold views carrying binding tags and
        // slot 0 is the root, so mapBindings needs 17 entries.
        sViewsWithIds.put(R.id.edit_person_info, 10);
        sViewsWithIds.put(R.id.check_respon_per, 11);
        sViewsWithIds.put(R.id.check_family, 12);
        sViewsWithIds.put(R.id.check_image, 13);
        sViewsWithIds.put(R.id.add_friend, 14);
        sViewsWithIds.put(R.id.chat, 15);
        sViewsWithIds.put(R.id.remove, 16);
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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPoorMemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must exceed the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPoorMemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters in the parent constructor's order: 14 addFriend, 15 chat, 12
        // checkFamily, 13 checkImage, 11 checkResponPer, 10 editPersonInfo, 16 remove.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view, so a later bind of the same view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both masks in executeBindings include it, so the
                // next pass refreshes all ten bound views.
                mDirtyFlags = 0x4L;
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
        // Starts true and drops to false only when the id matches neither BR.bean nor BR.mem.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            // The cast throws ClassCastException for an object of another type. A null passes
            // through and clears bean.
            setBean((com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean) variable);
        }
        else if (BR.mem == variableId) {
            setMem((com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps bits already pending, so calling setBean and then setMem before the pass
            // leaves 0x3 and both groups refresh together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls merge into one pass.
        super.requestRebind();
    }
    public void setMem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean Mem) {
        this.mMem = Mem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mem);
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
            // Because the bits are taken and zeroed under the lock, a setter that runs during this
            // pass raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the read and the apply blocks use the same
        // snapshot.
        com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean bean = mBean;
        com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean mem = mMem;
        java.lang.String memPersonImgUrl = null;
        java.lang.String memRealName = null;
        java.lang.String memIdentityName = null;
        java.lang.String beanPovertyNo = null;
        java.lang.String beanPovertyReason = null;
        java.lang.String beanFamilyCountText = null;
        java.lang.String beanMobile = null;
        java.lang.String beanAddress = null;
        java.lang.String beanResponsibleRealName = null;

        // 0x5 is bean 0x1 or full 0x4. For example, after only setMem the flags are 0x2, and 0x2 &
        // 0x5 is 0, so bean is not read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean all six strings stay null, and their texts are cleared.
                if (bean != null) {
                    // read bean.povertyNo
                    beanPovertyNo = bean.getPovertyNo();
                    // read bean.povertyReason
                    beanPovertyReason = bean.getPovertyReason();
                    // "" + bean.familyCount
                    beanFamilyCountText = ("") + (bean.getFamilyCount());
                    // read bean.mobile
                    beanMobile = bean.getMobile();
                    // read bean.address
                    beanAddress = bean.getAddress();
                    // read bean.responsibleRealName
                    beanResponsibleRealName = bean.getResponsibleRealName();
                }
        }
        // 0x6 is mem 0x2 or full 0x4. After only setBean, 0x1 & 0x6 is 0, so mem is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null mem, loadCircleImage receives null and both texts are cleared.
                if (mem != null) {
                    // read mem.personImgUrl
                    memPersonImgUrl = mem.getPersonImgUrl();
                    // read mem.realName
                    memRealName = mem.getRealName();
                    // read mem.identityName
                    memIdentityName = mem.getIdentityName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadCircleImage(this.mboundView1, memPersonImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, memRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, memIdentityName);
        }
        // When only mem changed, these six texts keep their previous values.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanPovertyNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanPovertyReason);
            // The count was turned into text by concatenating it with an empty string, so a count
            // of 4 shows as "4".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanFamilyCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, beanResponsibleRealName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): mem
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
