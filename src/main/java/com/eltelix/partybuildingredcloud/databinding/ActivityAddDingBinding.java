/*
 * Abstract data-binding base for the activity_add_ding form. It exposes the layout's id-bearing
 * views as final fields and holds two bindable variables: task, the linked task, and bean, the
 * request being filled in. Every static inflate and bind overload passes
 * R.layout.activity_add_ding to ViewDataBinding, which builds the concrete
 * ActivityAddDingBindingImpl. That subclass implements setTask and setBean: each stores the value,
 * marks it dirty and schedules a rebind.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;

/**
 * Binding of the activity_add_ding layout (new ding): the form's rows and buttons, the task
 * variable (linked task) and the bean variable (the request being filled in).
 */
public abstract class ActivityAddDingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addDingBind;
    @NonNull
    public final TextView addDingBindTv;
    @NonNull
    public final TextView addDingChoseBind;
    @NonNull
    public final LinearLayout addDingEndtime;
    @NonNull
    public final LinearLayout addDingRe;
    @NonNull
    public final TextView addDingReTv;
    @NonNull
    public final LinearLayout addDingSendtype;
    @NonNull
    public final TextView addDingSendtypeTv;
    @NonNull
    public final ImagePickFragment imgGrid;
    @NonNull
    public final ImageView removeTask;
    @NonNull
    public final TextView submit;
    @NonNull
    public final LinearLayout taskLl;

    /**
     * Set only through the subclass's setTask. It stays null until that call, and getTask returns
     * it unchanged.
     */
    @Bindable
    protected TaskInfoBean mTask;
    /**
     * Set through setBean, which also registers the bean so the binding sees its property changes.
     * The inverse listeners write edited text back into this object.
     */
    @Bindable
    protected SaveDingRequestBean mBean;

    /**
     * The views arrive in the order ActivityAddDingBindingImpl reads them from its bindings array:
     * addDingBind comes from slot 10 and addDingBindTv from slot 2. The subclass passes
     * _localFieldCount as 1, giving the bean its one observable slot.
     */
    protected ActivityAddDingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addDingBind, TextView addDingBindTv, TextView addDingChoseBind, LinearLayout addDingEndtime, LinearLayout addDingRe, TextView addDingReTv, LinearLayout addDingSendtype, TextView addDingSendtypeTv, ImagePickFragment imgGrid, ImageView removeTask, TextView submit, LinearLayout taskLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDingBind = addDingBind;
        this.addDingBindTv = addDingBindTv;
        this.addDingChoseBind = addDingChoseBind;
        this.addDingEndtime = addDingEndtime;
        this.addDingRe = addDingRe;
        this.addDingReTv = addDingReTv;
        this.addDingSendtype = addDingSendtype;
        this.addDingSendtypeTv = addDingSendtypeTv;
        this.imgGrid = imgGrid;
        this.removeTask = removeTask;
        this.submit = submit;
        this.taskLl = taskLl;
    }

    public abstract void setTask(@Nullable TaskInfoBean task);

    @Nullable
    public TaskInfoBean getTask() {
        return mTask;
    }

    public abstract void setBean(@Nullable SaveDingRequestBean bean);

    @Nullable
    public SaveDingRequestBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityAddDingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The component-taking overload inflates the layout
        // and attaches it to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityAddDingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddDingBinding>inflateInternal(inflater, R.layout.activity_add_ding, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddDingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must place the root view
        // itself, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddDingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddDingBinding>inflateInternal(inflater, R.layout.activity_add_ding, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static ActivityAddDingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddDingBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this abstract type. Its concrete class is the one
        // created for activity_add_ding.
        return (ActivityAddDingBinding) bind(component, view, R.layout.activity_add_ding);
    }
}
