/*
 * Declares the typed view handle and the user variable for the fragment_help_group layout, and
 * offers the static ways to get an instance. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_help_group, and both bind overloads pass that same layout id to the base bind,
 * so all of them build or look up a binding for that one layout. Overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.UserBean;

/**
 * Binding of the fragment_help_group layout (my help groups): the rules entry and the user
 * variable.
 */
public abstract class FragmentHelpGroupBinding extends ViewDataBinding {
    /**
     * The view with id hyd_ll, handed in by the subclass constructor from slot 1 of its mapped
     * array and fixed for the binding's lifetime.
     */
    @NonNull
    public final LinearLayout hydLl;

    @Bindable
    protected UserBean mUser;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the subclasses in this
     * package pass 0.
     */
    protected FragmentHelpGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout hydLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hydLl = hydLl;
    }

    /**
     * Each subclass decides whether a new user also marks the binding dirty.
     */
    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        // Returns the stored reference itself, so changes made to the bean through it are seen by
        // the binding.
        return mUser;
    }

    @NonNull
    public static FragmentHelpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static FragmentHelpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the base class which tree to inflate and which binding to attach to
        // it.
        return ViewDataBinding.<FragmentHelpGroupBinding>inflateInternal(inflater, R.layout.fragment_help_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and attachToRoot false, so the root view gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag are fixed here; only the component varies.
        return ViewDataBinding.<FragmentHelpGroupBinding>inflateInternal(inflater, R.layout.fragment_help_group, null, false, component);
    }

    public static FragmentHelpGroupBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_help_group, such as one a fragment got from
        // elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHelpGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding; the cast narrows it to this layout's
        // type.
        return (FragmentHelpGroupBinding) bind(component, view, R.layout.fragment_help_group);
    }
}
