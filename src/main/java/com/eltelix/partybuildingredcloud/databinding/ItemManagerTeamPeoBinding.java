/*
 * Abstract binding for item_manager_team_peo. It exposes the check box and the delete TextView as
 * public final fields and keeps the bound GroupingMemBean in mItem, which a subclass writes in
 * setItem and getItem reads back. The static inflate overloads all end in inflateInternal with
 * R.layout.item_manager_team_peo, and bind casts the binding of an existing view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;

/**
 * Binding of the item_manager_team_peo layout: one sub-team member with its check box and delete
 * button, and the item variable.
 */
public abstract class ItemManagerTeamPeoBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox check;
    @NonNull
    public final TextView del;

    @Bindable
    protected GroupingMemBean mItem;

    /**
     * check and del come from the subclass after mapBindings has located them.
     */
    protected ItemManagerTeamPeoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox check, TextView del) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.del = del;
    }

    /**
     * Each shown subclass stores the item, sets dirty bit 0x1, notifies BR.item and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable GroupingMemBean item);

    @Nullable
    public GroupingMemBean getItem() {
        // Returns the last value passed to setItem, or null before any call.
        return mItem;
    }

    @NonNull
    public static ItemManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root serves as the parent, and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<ItemManagerTeamPeoBinding>inflateInternal(inflater, R.layout.item_manager_team_peo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach; the caller places the returned root view.
        return ViewDataBinding.<ItemManagerTeamPeoBinding>inflateInternal(inflater, R.layout.item_manager_team_peo, null, false, component);
    }

    public static ItemManagerTeamPeoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemManagerTeamPeoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_manager_team_peo layout for the cast to hold.
        return (ItemManagerTeamPeoBinding) bind(component, view, R.layout.item_manager_team_peo);
    }
}
