/*
 * Declares the binding type for item_choose_task, holding only the TaskInfoBean item and no view
 * fields, so callers reach the views through the root. Subclasses implement setItem and the
 * rebinding. The inflate and bind overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones, which name R.layout.item_choose_task.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;

/**
 * Binding of the item_choose_task layout: one help task with the item variable.
 */
public abstract class ItemChooseTaskBinding extends ViewDataBinding {
    @Bindable
    protected TaskInfoBean mItem;

    /**
     * _localFieldCount is the number of observable fields a subclass watches; the subclasses in
     * this package pass 0.
     */
    protected ItemChooseTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable TaskInfoBean item);

    @Nullable
    public TaskInfoBean getItem() {
        // Returns the stored item, not a value read from the views.
        return mItem;
    }

    @NonNull
    public static ItemChooseTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemChooseTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return ViewDataBinding.<ItemChooseTaskBinding>inflateInternal(inflater, R.layout.item_choose_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChooseTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view.
        return ViewDataBinding.<ItemChooseTaskBinding>inflateInternal(inflater, R.layout.item_choose_task, null, false, component);
    }

    public static ItemChooseTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChooseTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_choose_task.
        return (ItemChooseTaskBinding) bind(component, view, R.layout.item_choose_task);
    }
}
