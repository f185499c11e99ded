/*
 * Keeps the w1080dp task form in step with one SaveGroupTaskRequestBean, bound as variable task,
 * in both directions: mboundView1 to mboundView5 show taskName, taskStartTime, taskEndTime, remark
 * and workPlace, and text changes in each are copied back through the five InverseBindingListener
 * fields. setTask and the bean's change reports only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes the bits and refreshes just the views they cover. The bean is
 * observed in slot 0, so one reported property change rewrites one view.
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

/**
 * Same bindings as ActivityAddHelpTaskBindingImpl for the layout-w1080dp variant of
 * activity_add_help_task, with the same slot numbering and base constructor order.
 */
public class ActivityAddHelpTaskBindingW1080dpImpl extends ActivityAddHelpTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views get slots 6 to 13; the bound views take 0 to 5 through their layout tags,
        // so the array has 14 entries.
        sViewsWithIds.put(R.id.task_type1, 6);
        sViewsWithIds.put(R.id.task_type2, 7);
        sViewsWithIds.put(R.id.task_type3, 8);
        sViewsWithIds.put(R.id.task_starttime_ll, 9);
        sViewsWithIds.put(R.id.task_endtime_ll, 10);
        sViewsWithIds.put(R.id.task_respo_p, 11);
        sViewsWithIds.put(R.id.img_grid, 12);
        sViewsWithIds.put(R.id.submit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 and mboundView3 are TextViews rather than EditTexts, yet their watchers still
     * feed start and end time back into the task whenever code sets their text.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of mboundView1 after executeBindings installs it and writes
        // the text into taskName; with no task set the edit is kept only on screen.
        @Override
        public void onChange() {
            // Inverse of Task.taskName
            //         is Task.setTaskName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // Task
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean task = mTask;
            // Task != null
            boolean taskJavaLangObjectNull = false;



            taskJavaLangObjectNull = (task) != (null);
            if (taskJavaLangObjectNull) {




                // If the task reports the change, onChangeTask marks 0x2 and the next pass sets
                // the same text back, which setText skips as unchanged.
                task.setTaskName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // The start time comes back as the view's raw text, with no parsing or checking here.
        @Override
        public void onChange() {
            // Inverse of Task.taskStartTime
            //         is Task.setTaskStartTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // Task != null
            boolean taskJavaLangObjectNull = false;
            // Task
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean task = mTask;



            taskJavaLangObjectNull = (task) != (null);
            if (taskJavaLangObjectNull) {




                task.setTaskStartTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Task.taskEndTime
            //         is Task.setTaskEndTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // Task
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean task = mTask;
            // Task != null
            boolean taskJavaLangObjectNull = false;



            taskJavaLangObjectNull = (task) != (null);
            if (taskJavaLangObjectNull) {




                task.setTaskEndTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Remark edits return through here; a reported change marks 0x10, matched by mask 0x51.
        @Override
        public void onChange() {
            // Inverse of Task.remark
            //         is Task.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // Task
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean task = mTask;
            // Task != null
            boolean taskJavaLangObjectNull = false;



            taskJavaLangObjectNull = (task) != (null);
            if (taskJavaLangObjectNull) {




                task.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // workPlace edits return through here; a reported change marks 0x20, matched by mask 0x61
        // for mboundView5.
        @Override
        public void onChange() {
            // Inverse of Task.workPlace
            //         is Task.setWorkPlace((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // Task
            com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean task = mTask;
            // Task != null
            boolean taskJavaLangObjectNull = false;



            taskJavaLangObjectNull = (task) != (null);
            if (taskJavaLangObjectNull) {




                task.setWorkPlace(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings fills 14 slots, 0 to 13, the highest being submit in sViewsWithIds.
     */
    public ActivityAddHelpTaskBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddHelpTaskBindingW1080dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot (slot 0, the task); the views must follow the base
        // constructor's parameter order, here img_grid, submit, task_endtime_ll, task_respo_p,
        // task_starttime_ll and the three type views.
        super(bindingComponent, root, 1
            , (com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's lookup tag is cleared once the view is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x40 so the first pass fills all five views and installs their
        // watchers.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x40; every mask in executeBindings includes 0x40, so the
     * next pass rewrites all five views and reinstalls the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter or field change until executeBindings zeroes the flags.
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
     * Only id 27 belongs to this layout; its value must be a SaveGroupTaskRequestBean or the cast
     * throws, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                setTask((com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration moves slot 0's listener to the new task (none for null), so the old
     * task's change reports stop reaching onFieldChange; bit 0x1 then makes every field be
     * re-read.
     */
    @Override
    public void setTask(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean Task) {
        updateRegistration(0, Task);
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Only slot 0, the task, is registered, so other slots are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTask((com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a reported property into one bit: 33 gives 0x2 (taskName), 24 gives 0x4 (start time),
     * 37 gives 0x8 (end time), 6 gives 0x10 (remark) and 15 gives 0x20 (workPlace); id 0 marks the
     * whole task. Unlisted ids return false and trigger no rebind.
     */
    private boolean onChangeTask(com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean Task, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so changes made while this pass runs set new
     * bits and cause a further pass instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Task.workPlace
        java.lang.String taskWorkPlace = null;
        // Task.taskName
        java.lang.String taskTaskName = null;
        // Task.taskEndTime
        java.lang.String taskTaskEndTime = null;
        // Task.taskStartTime
        java.lang.String taskTaskStartTime = null;
        // Task.remark
        java.lang.String taskRemark = null;
        // Task
        com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean task = mTask;

        // 0x7f is every bit this binding uses, so the reads are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read needs its own field bit, the task bit 0x1 or full rebind 0x40; for example
            // 0x61 is 0x40, 0x20 and 0x1 for workPlace.
            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null task every value stays null, so all five views are cleared.
                    if (task != null) {
                        // read Task.workPlace
                        taskWorkPlace = task.getWorkPlace();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (task != null) {
                        // read Task.taskEndTime
                        taskTaskEndTime = task.getTaskEndTime();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (task != null) {
                        // read Task.remark
                        taskRemark = task.getRemark();
                    }
            }
            // Example: a reported taskName change leaves only 0x2 set; 0x43 matches while 0x61,
            // 0x49, 0x51 and 0x45 do not, so only getTaskName is called and only mboundView1 is
            // rewritten.
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (task != null) {
                        // read Task.taskName
                        taskTaskName = task.getTaskName();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (task != null) {
                        // read Task.taskStartTime
                        taskTaskStartTime = task.getTaskStartTime();
                    }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, taskTaskName);
        }
        // Watchers go on only in a full-rebind pass; they need not be replaced after setTask
        // because each one reads mTask when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
        }
        // Start and end time reach their TextViews exactly as the bean holds them, with no
        // formatting.
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, taskTaskStartTime);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, taskTaskEndTime);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, taskRemark);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, taskWorkPlace);
        }
    }
    // dirty flag
    // 0x1: Task, 0x2: Task.taskName, 0x4: Task.taskStartTime, 0x8: Task.taskEndTime,
    // 0x10: Task.remark, 0x20: Task.workPlace, 0x40: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
