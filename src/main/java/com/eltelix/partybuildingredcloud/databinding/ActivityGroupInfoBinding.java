/*
 * Holds typed references to the managerTeam and menuFab TextViews of activity_group_info, together
 * with the bindable user variable. It offers the same inflate and bind entry points as the other
 * abstract bindings here. The overloads without a component forward to the Object-component
 * versions with DataBindingUtil.getDefaultComponent(). getUser returns mUser, which only a
 * concrete subclass assigns through its setUser, so it is null until then.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.UserBean;

/**
 * Binding of the activity_group_info layout (group members): the manage-groups and invite
 * entries and the user variable.
 */
public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView managerTeam;
    @NonNull
    public final TextView menuFab;

    /**
     * Protected so that the concrete subclass can assign it in setUser. The annotation marks it as
     * an observable property named user.
     */
    @Bindable
    protected UserBean mUser;

    protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView managerTeam, TextView menuFab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.managerTeam = managerTeam;
        this.menuFab = menuFab;
    }

    /**
     * Abstract so that the concrete binding of the layout supplies the handling; null is an
     * accepted value.
     */
    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root
        // only gives layout parameters.
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and has no parent layout
        // parameters.
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
    }

    public static ActivityGroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result for R.layout.activity_group_info; the view must come from that layout.
        return (ActivityGroupInfoBinding) bind(component, view, R.layout.activity_group_info);
    }
}
