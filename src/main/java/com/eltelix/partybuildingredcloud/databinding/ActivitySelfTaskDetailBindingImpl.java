/*
 * Copies two beans into the self task detail views, building display strings for the counts, a
 * poverty reason label and a progress percentage. setTaskdetail and setTd store their object, mark
 * bit 0x1 or 0x2 and request a rebind; invalidateAll marks 0x4, which reaches every bound view.
 * executeBindings snapshots and clears the flags under the object lock and reads every getter of a
 * changed bean into locals that default to null or 0. It then builds the derived strings and
 * writes the views in blocks guarded by masks 0x5 and 0x6.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean;

/**
 * Binds a TaskPoorDetailBean (taskdetail) and a TaskDetailBean (td) into the self task detail
 * layout. Each variable has its own dirty bit, so changing one only rewrites that variable's views.
 */
public class ActivitySelfTaskDetailBindingImpl extends ActivitySelfTaskDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 15 to 29 are views found by id only; they carry no data and are handed to the
        // superclass constructor.
        sViewsWithIds.put(R.id.test, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar, 16);
        sViewsWithIds.put(R.id.image_ll, 17);
        sViewsWithIds.put(R.id.recycler, 18);
        sViewsWithIds.put(R.id.check_detail_ll, 19);
        sViewsWithIds.put(R.id.check_detail_iv, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.toolbar_back, 22);
        sViewsWithIds.put(R.id.title, 23);
        sViewsWithIds.put(R.id.tabLayout, 24);
        sViewsWithIds.put(R.id.viewPager, 25);
        sViewsWithIds.put(R.id.menu_fab, 26);
        sViewsWithIds.put(R.id.fab1, 27);
        sViewsWithIds.put(R.id.fab2, 28);
        sViewsWithIds.put(R.id.fab3, 29);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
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
    private final android.widget.ProgressBar mboundView9;

    public ActivitySelfTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: 0 to 14 are the bound views assigned below, and 15 to 29 are the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySelfTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each id-only slot is cast to its widget type, and the arguments follow the superclass
        // constructor's parameter order, not slot order. The 0 means no observable fields are
        // tracked, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (com.github.clans.fab.FloatingActionButton) bindings[27]
            , (com.github.clans.fab.FloatingActionButton) bindings[28]
            , (com.github.clans.fab.FloatingActionButton) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (com.github.clans.fab.FloatingActionMenu) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; each bound view below gets the same
        // treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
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
        // Slot 9 is a ProgressBar rather than a TextView; it takes td.progress as an int, not
        // text.
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Queues the first pass so the views are filled before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough, because 0x4 passes both 0x5 and 0x6 and so every bound
                // view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 11 and 25 are taskdetail and td; other ids return false, and a wrong type for a
            // matching id throws ClassCastException.
            if (11 == variableId) {
                setTaskdetail((com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean) variable);
            }
            else if (25 == variableId) {
                setTd((com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass shows "0" for both counts, only the poor_reason text for the
     * reason label, and the image_stuff text followed by "0".
     */
    public void setTaskdetail(@Nullable TaskPoorDetailBean Taskdetail) {
        this.mTaskdetail = Taskdetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Bits are ORed in, so several setter calls before the pass runs are all covered by one
        // executeBindings.
        super.requestRebind();
    }
    /**
     * Null is accepted: the next pass writes null into the text views, "0%" into mboundView8 and 0
     * into the progress bar.
     */
    public void setTd(@Nullable TaskDetailBean Td) {
        this.mTd = Td;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called during this pass marks new
        // bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bean field is read once into a local, so the whole pass works from the same pair of
        // objects.
        com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean Taskdetail = mTaskdetail;
        com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean Td = mTd;
        java.lang.String taskdetailPovertyReasonJavaLangStringMboundView3ResourcesGetStringRString = null;
        java.lang.String taskdetailRealName = null;
        // Numeric locals start at 0, and those zeros are what get formatted when the bean is null.
        int taskdetailPovertyImgCount = 0;
        int tdProgress = 0;
        java.lang.String tdWorkPlace = null;
        java.lang.String taskdetailPersonImgUrl = null;
        java.lang.String taskdetailPovertyReason = null;
        java.lang.String tdChargeName = null;
        java.lang.String tdSecontTaskTypeName = null;
        java.lang.String taskdetailPovertyImgCountJavaLangStringMboundView4ResourcesGetStringRStringImageStuffJavaLangObjectNull = null;
        int taskdetailHelpCrewCount = 0;
        java.lang.String tdTaskName = null;
        java.lang.String tdProgressJavaLangObjectNullJavaLangStringPercentage = null;
        int taskdetailRecipientsItemCount = 0;
        boolean taskdetailPovertyReasonJavaLangObjectNull = false;
        java.lang.String tdProgressJavaLangStringPercentage = null;
        java.lang.String taskdetailHelpCrewCountJavaLangStringHelpCrew = null;
        java.lang.String tdRemark = null;
        java.lang.String taskdetailRecipientsItemCountJavaLangStringRecipients = null;
        java.lang.String taskdetailPovertyReasonJavaLangObjectNull1 = null;
        java.lang.String tdFirstTaskTypeName = null;

        // Example: povertyImgCount 3 and povertyReason null give the image_stuff string followed
        // by "3", and a reason label of just the poor_reason string, because an empty or null
        // reason is replaced by "" instead of being appended as "null".
        if ((dirtyFlags & 0x5L) != 0) {



                // The string building after this block runs even when Taskdetail is null, using
                // the 0 and null defaults.
                if (Taskdetail != null) {
                    // read taskdetail.povertyReason
                    taskdetailPovertyReason = Taskdetail.getPovertyReason();
                    // read taskdetail.helpCrewCount
                    taskdetailHelpCrewCount = Taskdetail.getHelpCrewCount();
                    // read taskdetail.povertyImgCount
                    taskdetailPovertyImgCount = Taskdetail.getPovertyImgCount();
                    // read taskdetail.personImgUrl
                    taskdetailPersonImgUrl = Taskdetail.getPersonImgUrl();
                    // read taskdetail.realName
                    taskdetailRealName = Taskdetail.getRealName();
                    // read taskdetail.recipientsItemCount
                    taskdetailRecipientsItemCount = Taskdetail.getRecipientsItemCount();
                }


                // read String.valueOf(taskdetail.helpCrewCount)
                taskdetailHelpCrewCountJavaLangStringHelpCrew = java.lang.String.valueOf(taskdetailHelpCrewCount);
                // read mboundView4.getResources().getString(R.string.image_stuff) + String.valueOf(taskdetail.povertyImgCount)
                taskdetailPovertyImgCountJavaLangStringMboundView4ResourcesGetStringRStringImageStuffJavaLangObjectNull = mboundView4.getResources().getString(R.string.image_stuff) + taskdetailPovertyImgCount;
                // read String.valueOf(taskdetail.recipientsItemCount)
                taskdetailRecipientsItemCountJavaLangStringRecipients = java.lang.String.valueOf(taskdetailRecipientsItemCount);
            // read android.text.TextUtils.isEmpty(taskdetail.povertyReason)
            taskdetailPovertyReasonJavaLangObjectNull = android.text.TextUtils.isEmpty(taskdetailPovertyReason);
            // Records the isEmpty result in the local flag copy, 0x10 when povertyReason is null
            // or empty and 0x8 otherwise, following the flag mapping at the end of the class.
            if((dirtyFlags & 0x5L) != 0) {
                if(taskdetailPovertyReasonJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (android.text.TextUtils.isEmpty(taskdetail.povertyReason)) ? "" : taskdetail.povertyReason
                taskdetailPovertyReasonJavaLangObjectNull1 = ((taskdetailPovertyReasonJavaLangObjectNull) ? "" : taskdetailPovertyReason);
            // read mboundView3.getResources().getString(R.string.poor_reason) + ((android.text.TextUtils.isEmpty(taskdetail.povertyReason)) ? "" : taskdetail.povertyReason)
            taskdetailPovertyReasonJavaLangStringMboundView3ResourcesGetStringRString = mboundView3.getResources().getString(R.string.poor_reason) + taskdetailPovertyReasonJavaLangObjectNull1;
        }
        // Example: progress 45 yields "45%" for mboundView8 and 45 for the bar; a null Td yields
        // "0%" and 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // With Td null all strings stay null and progress stays 0, yet the percentage text
                // is still built below.
                if (Td != null) {
                    // read td.remark
                    tdRemark = Td.getRemark();
                    // read td.firstTaskTypeName
                    tdFirstTaskTypeName = Td.getFirstTaskTypeName();
                    // read td.secontTaskTypeName
                    tdSecontTaskTypeName = Td.getSecontTaskTypeName();
                    // read td.chargeName
                    tdChargeName = Td.getChargeName();
                    // read td.taskName
                    tdTaskName = Td.getTaskName();
                    // read td.workPlace
                    tdWorkPlace = Td.getWorkPlace();
                    // read td.progress
                    tdProgress = Td.getProgress();
                }


                // read String.valueOf(td.progress)
                tdProgressJavaLangStringPercentage = java.lang.String.valueOf(tdProgress);


                // read String.valueOf(td.progress) + "%"
                tdProgressJavaLangObjectNullJavaLangStringPercentage = tdProgressJavaLangStringPercentage + "%";
        }

        // Only taskdetail changes or invalidation reach these six views; the image URL, possibly
        // null, goes to BindModel.loadCircleImage, and the two counts are shown as bare numbers.
        if ((dirtyFlags & 0x5L) != 0) {

            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.loadCircleImage(this.mboundView1, taskdetailPersonImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, taskdetailRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, taskdetailPovertyReasonJavaLangStringMboundView3ResourcesGetStringRString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, taskdetailPovertyImgCountJavaLangStringMboundView4ResourcesGetStringRStringImageStuffJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, taskdetailRecipientsItemCountJavaLangStringRecipients);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, taskdetailHelpCrewCountJavaLangStringHelpCrew);
        }
        // mboundView8 and mboundView9 both come from the same getProgress read, so the text and
        // the bar stay in step.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, tdRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, tdFirstTaskTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, tdSecontTaskTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, tdChargeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, tdWorkPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tdTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tdProgressJavaLangObjectNullJavaLangStringPercentage);
            // ProgressBar clamps the value to its range while the text keeps the raw number, so
            // progress 120 shows "120%" with the bar capped at its maximum.
            this.mboundView9.setProgress(tdProgress);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskdetail
        flag 1 (0x2L): td
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(taskdetail.povertyReason) is false
        flag 4 (0x10L): TextUtils.isEmpty(taskdetail.povertyReason) is true
    flag mapping end*/
}
