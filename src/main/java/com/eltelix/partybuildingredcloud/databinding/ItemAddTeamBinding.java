/*
 * Declares the item_add_team binding's public CheckBox and its GroupingMemBean variable, which a
 * subclass reads when it rebinds. setItem is abstract; the subclasses store mItem, set a dirty bit
 * and notify. getItem returns the last value set, or null before any. The static overloads inflate
 * or bind through R.layout.item_add_team and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;

/**
 * Binding of the item_add_team layout: one member to check, with the item variable.
 */
public abstract class ItemAddTeamBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox check;

    @Bindable
    protected GroupingMemBean mItem;

    protected ItemAddTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox check) {
        super(_bindingComponent, _root, _localFieldCount);
        // check is final and comes from the subclass's mapped slot.
        this.check = check;
    }

    /**
     * Implementations must also mark the binding dirty, or the new item is not shown until some
     * other rebind.
     */
    public abstract void setItem(@Nullable GroupingMemBean item);

    @Nullable
    public GroupingMemBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAddTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemAddTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The Object-typed component is passed on as is to inflateInternal.
        return ViewDataBinding.<ItemAddTeamBinding>inflateInternal(inflater, R.layout.item_add_team, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false: the row view is returned without parent layout params.
        return ViewDataBinding.<ItemAddTeamBinding>inflateInternal(inflater, R.layout.item_add_team, null, false, component);
    }

    public static ItemAddTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from item_add_team; the cast holds only
        // for that layout.
        return (ItemAddTeamBinding) bind(component, view, R.layout.item_add_team);
    }
}
