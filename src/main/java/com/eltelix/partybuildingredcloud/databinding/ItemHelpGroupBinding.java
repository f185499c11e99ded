/*
 * Declares the binding for a help-group row. It exposes no views and carries only the current
 * TeamGroupBean. The inflate and bind helpers all pass the item_help_group layout to
 * ViewDataBinding. Subclasses implement setItem to store the group and schedule the row's update.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean;

/**
 * Binding of the item_help_group layout: one help group with the item variable.
 */
public abstract class ItemHelpGroupBinding extends ViewDataBinding {
    /**
     * Null until setItem runs; getItem returns it as is.
     */
    @Bindable
    protected TeamGroupBean mItem;

    /**
     * Takes no views: subclasses keep the row's views private.
     */
    protected ItemHelpGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the group and defer the view update to the next bind pass.
     */
    public abstract void setItem(@Nullable TeamGroupBean item);

    @Nullable
    public TeamGroupBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root is attached to only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHelpGroupBinding>inflateInternal(inflater, R.layout.item_help_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller places the returned root.
        return ViewDataBinding.<ItemHelpGroupBinding>inflateInternal(inflater, R.layout.item_help_group, null, false, component);
    }

    public static ItemHelpGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHelpGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_help_group; the cast relies on that layout's binding
        // extending this class.
        return (ItemHelpGroupBinding) bind(component, view, R.layout.item_help_group);
    }
}
