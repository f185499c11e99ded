/*
 * Keeps nine views of the wide-screen item_self_task row in step with mItem. A setItem or
 * invalidateAll call marks dirty bits and requests a rebind. executeBindings later takes those
 * bits and, whenever any of them is set, re-reads all seven bean fields and rewrites every view,
 * since it tracks no finer change than that. The unread dot depends on isRead alone, the percent
 * text and the bar share progress, and BindModel formats the two timestamps.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Same bindings as ItemSelfTaskBindingImpl for the layout-w1080dp variant of item_self_task, with
 * the same slot numbering and base constructor order.
 */
public class ItemSelfTaskBindingW1080dpImpl extends ItemSelfTaskBinding  {

    /**
     * Null tables mean no included layouts and no id-only views, so mapBindings fills slots from
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemSelfTaskBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array mapBindings returns, one slot per tagged view from 0 to 8,
        // matching the nine casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSelfTaskBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view has been captured, and the root is then re-tagged with
        // this binding by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it wipes the all-ones starting value of mDirtyFlags, leaving
                // only bit 0x2, which still passes the 0x3 test so the first pass binds even
                // without an item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit waits for executeBindings, for example right after
            // construction when the flags hold 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 while keeping any bit already pending, so a request from invalidateAll
            // is not dropped.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged uses the same id that setVariable accepts, and fires before the
        // scheduled rebind has run.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so later setter calls on the bean already held stay off screen
        // until the item is set again or everything is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock covers only the copy and reset, so view updates run outside it, and a flag
            // set meanwhile triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.taskName
        java.lang.String itemTaskName = null;
        // item.isRead
        int itemIsRead = 0;
        // item.remark
        java.lang.String itemRemark = null;
        // item.progress
        int itemProgress = 0;
        // item.chargeName
        java.lang.String itemChargeName = null;
        // item.taskStartTime
        long itemTaskStartTime = 0;
        // item.taskEndTime
        long itemTaskEndTime = 0;
        // item.isRead == 0
        boolean itemIsReadInt0 = false;
        // (item.isRead == 0) ? View.VISIBLE : View.GONE
        int itemIsReadInt0ViewVISIBLEViewGONE = 0;
        // item.progress + "%"
        java.lang.String itemProgressJavaLangStringPercentage = null;
        // "负责人：" + item.chargeName
        java.lang.String javaLangStringItemChargeName = null;
        // item
        com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // Skipping the reads for a null item leaves the defaults in place: null texts, an
                // isRead of 0 that shows the dot, progress 0 shown as 0%, zero times, and the
                // fixed prefix joined to the word null.
                if (item != null) {
                    // read item.taskName
                    itemTaskName = item.getTaskName();
                    // read item.isRead
                    itemIsRead = item.getIsRead();
                    // read item.remark
                    itemRemark = item.getRemark();
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.chargeName
                    itemChargeName = item.getChargeName();
                    // read item.taskStartTime
                    itemTaskStartTime = item.getTaskStartTime();
                    // read item.taskEndTime
                    itemTaskEndTime = item.getTaskEndTime();
                }


                // read item.isRead == 0
                itemIsReadInt0 = (itemIsRead) == (0);


                // read (item.isRead == 0) ? View.VISIBLE : View.GONE
                itemIsReadInt0ViewVISIBLEViewGONE = ((itemIsReadInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read item.progress + "%"
                itemProgressJavaLangStringPercentage = (itemProgress) + ("%");


                // read "负责人：" + item.chargeName
                javaLangStringItemChargeName = ("负责人：") + (itemChargeName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, itemTaskName);
            // VISIBLE only for isRead exactly 0; for example 1 or -1 both give GONE.
            this.mboundView2.setVisibility(itemIsReadInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, itemRemark);
            // ProgressBar.setProgress clamps to the bar's range, while the text below shows the
            // raw integer with a percent sign, for instance 45%.
            this.mboundView4.setProgress(itemProgress);
            TextViewBindingAdapter.setText(this.mboundView5, itemProgressJavaLangStringPercentage);
            // chargeName is appended after the fixed label literal, so the view never shows the
            // name alone.
            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringItemChargeName);
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView7, itemTaskStartTime);
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView8, itemTaskEndTime);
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
