/*
 * Base binding type for the item_rule layout, holding the RuleBean shown in one row. Callers get
 * an instance from the static inflate or bind methods. These go through ViewDataBinding, which
 * builds the concrete subclass for the layout. The caller then passes a bean to setItem, and the
 * subclass copies the bean's fields into the row's views. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated overloads that
 * take one.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.RuleBean;

/**
 * Binding for the item_rule layout (written by hand in the generated form): one line of the activity rules (name, content, score).
 */
public abstract class ItemRuleBinding extends ViewDataBinding {
    @Bindable
    protected RuleBean mItem;

    /**
     * Implementations store the bean, mark it dirty and request a rebind, so the views update on
     * the next binding pass rather than at once.
     */
    public abstract void setItem(@Nullable RuleBean item);

    protected ItemRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public RuleBean getItem() {
        return this.mItem;
    }

    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_rule and casts the result; with attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return (ItemRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rule, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent container, so the root view gets no layout parameters until it
        // is added somewhere.
        return (ItemRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rule, null, false, component);
    }

    public static ItemRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over a view already inflated from item_rule instead of inflating a
        // new one.
        return (ItemRuleBinding) bind(component, view, R.layout.item_rule);
    }
}
