/*
 * Declares the user variable for the fragment_manager_team_peo layout and the static ways to
 * obtain its binding; the layout exposes no view with an id, so there is no view field. Each
 * inflate overload ends in inflateInternal with R.layout.fragment_manager_team_peo, and both bind
 * overloads hand that layout id to the base bind. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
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
import com.eltelix.partybuildingredcloud.bean.UserBean;

/**
 * Binding of the fragment_manager_team_peo layout (members of a sub-team) with the user variable.
 */
public abstract class FragmentManagerTeamPeoBinding extends ViewDataBinding {
    @Bindable
    protected UserBean mUser;

    /**
     * No view parameters: the layout has no views to expose beyond its root.
     */
    protected FragmentManagerTeamPeoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each subclass decides whether a new user also marks the binding dirty.
     */
    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        // Returns the stored reference, not a copy.
        return mUser;
    }

    @NonNull
    public static FragmentManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static FragmentManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides both what is inflated and which binding type is attached.
        return ViewDataBinding.<FragmentManagerTeamPeoBinding>inflateInternal(inflater, R.layout.fragment_manager_team_peo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManagerTeamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent and attach flag are fixed here; only the component varies.
        return ViewDataBinding.<FragmentManagerTeamPeoBinding>inflateInternal(inflater, R.layout.fragment_manager_team_peo, null, false, component);
    }

    public static FragmentManagerTeamPeoBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_manager_team_peo, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentManagerTeamPeoBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base class's general binding to this layout's type.
        return (FragmentManagerTeamPeoBinding) bind(component, view, R.layout.fragment_manager_team_peo);
    }
}
