/*
 * Keeps the add-ding form in step with a SaveDingRequestBean in both directions and shows the name
 * and remark of a TaskInfoBean. setBean, setTask and the bean's own change reports only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes those bits, reads just the
 * fields they cover and writes them into the text views. Text changes in addDingBindTv,
 * mboundView1 and mboundView3 go back into the bean through the three InverseBindingListener
 * fields. The bean is observed and the task is not, so the task's two views change only when
 * setTask or invalidateAll runs.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eltelix.partybuildingredcloud.R;

public class ActivityAddDingBindingImpl extends ActivityAddDingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids take the fixed slots 6 to 16 of the bindings array; slots 0 to 5
        // are the views carrying expressions, which mapBindings finds through their layout tags,
        // so the array holds 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_ding_re, 6);
        sViewsWithIds.put(R.id.add_ding_re_tv, 7);
        sViewsWithIds.put(R.id.add_ding_sendtype, 8);
        sViewsWithIds.put(R.id.add_ding_sendtype_tv, 9);
        sViewsWithIds.put(R.id.add_ding_bind, 10);
        sViewsWithIds.put(R.id.add_ding_endtime, 11);
        sViewsWithIds.put(R.id.add_ding_chose_bind, 12);
        sViewsWithIds.put(R.id.task_ll, 13);
        sViewsWithIds.put(R.id.remove_task, 14);
        sViewsWithIds.put(R.id.img_grid, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView3 are bound both ways to bean.content and bean.endDate;
     * mboundView4 and mboundView5 are one-way and show task.taskName and task.remark.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener addDingBindTvandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of addDingBindTv once executeBindings has installed it,
        // copying the shown text into bean.bind; with no bean set the edit stays only on screen.
        @Override
        public void onChange() {
            // Inverse of bean.bind
            //         is bean.setBind((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addDingBindTv);
            // localize variables for thread safety
            // bean
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                // If the bean reports this change, onChangeBean marks 0x8 and the next pass writes
                // the same text back, which setText skips because it matches what is shown.
                bean.setBind(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.content
            //         is bean.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // bean
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // mboundView3 is a plain TextView, so this fires when code sets its text, not only when
        // the user types; that text becomes bean.endDate.
        @Override
        public void onChange() {
            // Inverse of bean.endDate
            //         is bean.setEndDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // bean
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.setEndDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings fills 17 slots, numbered 0 to 16, the highest being submit in sViewsWithIds.
     */
    public ActivityAddDingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddDingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed variable slots (only slot 0, the bean); the view
        // arguments must follow the base class constructor's parameter order, so moving one puts a
        // view under the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            );
        // The tags were only needed to find the bound views; they are cleared now that each view
        // is held in a field.
        this.addDingBindTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view and installs the text
        // watchers.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, the pending bits with 0x20; every mask in executeBindings
     * includes 0x20, so the next pass re-reads all fields and reinstalls the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or field change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 27 takes a TaskInfoBean and 16 a SaveDingRequestBean; a wrong object type for either
     * throws ClassCastException, and any other id returns false so the caller knows the variable
     * is not in this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                setTask((com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean) variable);
            }
            else if (16 == variableId) {
                setBean((com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * No updateRegistration here: changes inside the task are not watched, so its views refresh
     * only through this setter or invalidateAll.
     */
    @Override
    public void setTask(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * updateRegistration moves slot 0's listener to the new bean (a null bean leaves slot 0
     * unobserved), so change reports from the old bean stop reaching onFieldChange.
     */
    @Override
    public void setBean(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean Bean) {
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; only slot 0, the bean, is used.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a bean property change to its own bit so only that view is refreshed: fieldId 7 sets
     * 0x4, tested by mask 0x25 for mboundView1; 8 sets 0x8 for addDingBindTv; 3 sets 0x10 for
     * mboundView3. Field id 0 marks the whole bean, and unknown ids return false with no rebind.
     */
    private boolean onChangeBean(com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and zeroed under the lock, so a change arriving during this pass sets fresh
     * bits and leads to another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // task.remark
        java.lang.String taskRemark = null;
        // bean
        com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean bean = mBean;
        // bean.content
        java.lang.String beanContent = null;
        // task.taskName
        java.lang.String taskTaskName = null;
        // bean.bind
        java.lang.String beanBind = null;
        // task
        com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean task = mTask;
        // bean.endDate
        java.lang.String beanEndDate = null;

        // 0x3d covers the bean bit, the three bean field bits and full rebind; with only the task
        // bit set no bean getter is called.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: after setBean only 0x1 is set, so the 0x25, 0x29 and 0x31 tests all pass
            // and the three bean fields are read, while the 0x22 test fails and the task views
            // keep their text.
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (bean != null) {
                        // read bean.content
                        beanContent = bean.getContent();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (bean != null) {
                        // read bean.bind
                        beanBind = bean.getBind();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (bean != null) {
                        // read bean.endDate
                        beanEndDate = bean.getEndDate();
                    }
            }
        }
        // A null task leaves both values null, which blanks mboundView4 and mboundView5.
        if (((dirtyFlags & 0x22L) != 0)) {

                if (task != null) {
                    // read task.remark
                    taskRemark = task.getRemark();
                    // read task.taskName
                    taskTaskName = task.getTaskName();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.addDingBindTv, beanBind);
        }
        // Watchers are installed only in a full-rebind pass, after construction or invalidateAll;
        // a later setBean needs no new ones because each listener reads mBean when it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.addDingBindTv, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addDingBindTvandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanContent);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, beanEndDate);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, taskTaskName);
            TextViewBindingAdapter.setText(this.mboundView5, taskRemark);
        }
    }
    // dirty flag
    // 0x1: bean, 0x2: task, 0x4: bean.content, 0x8: bean.bind, 0x10: bean.endDate, 0x20: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
