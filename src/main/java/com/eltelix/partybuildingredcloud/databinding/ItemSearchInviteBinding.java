/*
 * Base binding type for item_search_invite, holding the PersonBean of one person found by the
 * search. The static inflate and bind methods go through ViewDataBinding, which creates the
 * concrete subclass for the layout. The caller then passes a bean to setItem, and the subclass
 * fills the row's views from it. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.PersonBean;

/**
 * Binding of the item_search_invite layout: one person found, with the item variable.
 */
public abstract class ItemSearchInviteBinding extends ViewDataBinding {
    @Bindable
    protected PersonBean mItem;

    protected ItemSearchInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations record the bean, set the item dirty bit and request a rebind rather than
     * updating views at once.
     */
    public abstract void setItem(@Nullable PersonBean item);

    @Nullable
    public PersonBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSearchInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemSearchInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_search_invite; when attachToRoot is false, root only provides layout
        // parameters and the view is not added.
        return ViewDataBinding.<ItemSearchInviteBinding>inflateInternal(inflater, R.layout.item_search_invite, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view has no container layout parameters.
        return ViewDataBinding.<ItemSearchInviteBinding>inflateInternal(inflater, R.layout.item_search_invite, null, false, component);
    }

    public static ItemSearchInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over a view already inflated from item_search_invite instead of
        // inflating a new one.
        return (ItemSearchInviteBinding) bind(component, view, R.layout.item_search_invite);
    }
}
