/*
 * Typed binding for the manager-team layout, exposing its add_ll LinearLayout. Static inflate
 * overloads create the layout, and bind wraps an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

public abstract class ActivityManagerTeamBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addLl;

    /**
     * The third argument is the observable slot count given to ViewDataBinding; add_ll is kept as
     * passed.
     */
    protected ActivityManagerTeamBinding(Object viewRoot, View rootView, int updateLayout,
                                         LinearLayout add_ll) {
        super(viewRoot, rootView, updateLayout);
        this.addLl = add_ll;
    }

    @NonNull
    public static ActivityManagerTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityManagerTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_manager_team, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManagerTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityManagerTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false leave the view with no parent.
        return inflate(inflater, null, false, component);
    }

    public static ActivityManagerTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManagerTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding that bind returns for activity_manager_team.
        return (ActivityManagerTeamBinding) bind(component, view, R.layout.activity_manager_team);
    }
}
