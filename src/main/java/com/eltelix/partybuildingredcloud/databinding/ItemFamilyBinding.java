/*
 * Abstract binding for item_family that keeps one FamilyBean in mItem. Subclasses implement
 * setItem to store the bean and schedule a rebind, and getItem returns whatever was last set, or
 * null. The static inflate and bind methods return the binding built for R.layout.item_family,
 * cast to this type.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.FamilyBean;

/**
 * Binding for the item_family layout (written by hand in the generated form): one family member of a poor household (name, relationship, education, labour capacity, schooling).
 */
public abstract class ItemFamilyBinding extends ViewDataBinding {
    @Bindable
    protected FamilyBean mItem;

    /**
     * Implementations must assign mItem before requesting a rebind, so that executeBindings reads
     * the new bean.
     */
    public abstract void setItem(@Nullable FamilyBean item);

    /**
     * The base holds no view fields; the subclass keeps every view.
     */
    protected ItemFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public FamilyBean getItem() {
        return this.mItem;
    }

    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return (ItemFamilyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_family, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ItemFamilyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_family, null, false, component);
    }

    public static ItemFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from item_family instead of inflating a new one.
        return (ItemFamilyBinding) bind(component, view, R.layout.item_family);
    }
}
