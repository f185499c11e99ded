/*
 * Declares the typed binding for the activity_add_team layout. It holds the name input field and a
 * bindable UserBean, and it offers static inflate and bind entry points. Every inflate overload
 * ends in inflateInternal with R.layout.activity_add_team. Overloads that take no component pass
 * DataBindingUtil's default component. Concrete subclasses supply setUser and the binding pass.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.UserBean;

/**
 * Binding of the activity_add_team layout (new sub-team): the name field and the user variable.
 */
public abstract class ActivityAddTeamBinding extends ViewDataBinding {
    /**
     * Text field from the layout; it is assigned once in the constructor and is not null
     * afterwards.
     */
    @NonNull
    public final EditText editName;

    @Bindable
    protected UserBean mUser;

    protected ActivityAddTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editName = editName;
    }

    /**
     * Each layout variant implements this, and each decides whether storing the value also marks
     * the binding dirty.
     */
    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityAddTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddTeamBinding>inflateInternal(inflater, R.layout.activity_add_team, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add getRoot() to a
     * view hierarchy.
     */
    @NonNull
    public static ActivityAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddTeamBinding>inflateInternal(inflater, R.layout.activity_add_team, null, false, component);
    }

    /**
     * Uses the default component. The cast in the overload below assumes the view was inflated
     * from activity_add_team.
     */
    public static ActivityAddTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddTeamBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddTeamBinding) bind(component, view, R.layout.activity_add_team);
    }
}
