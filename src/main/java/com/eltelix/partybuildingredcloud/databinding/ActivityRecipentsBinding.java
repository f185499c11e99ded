/*
 * Declares the binding type for the recipients screen. It exposes five views with ids (select-all
 * text, right-hand text, title, toolbar and back icon) as public final fields that an
 * implementation sets once in its constructor. The static inflate and bind methods go through data
 * binding to the implementation registered for R.layout.activity_recipents. Callers hold only this
 * abstract type.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding of the activity_recipents layout (ding recipients): toolbar with the confirm text and
 * the select-all entry.
 */
public abstract class ActivityRecipentsBinding extends ViewDataBinding {
    @NonNull
    public final TextView allTv;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;

    /**
     * Implementations must pass the views in this order: allTv, rightTv, title, toolbar,
     * toolbarBack. The three TextViews share a type, so a swapped order would not fail but would
     * put the wrong view in a field.
     */
    protected ActivityRecipentsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allTv, TextView rightTv, TextView title, Toolbar toolbar, ImageView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allTv = allTv;
        this.rightTv = rightTv;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    @NonNull
    public static ActivityRecipentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityRecipentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new view tree is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityRecipentsBinding>inflateInternal(inflater, R.layout.activity_recipents, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecipentsBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent and never attaches.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecipentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent leaves the root's parent-dependent layout parameters
        // unresolved.
        return ViewDataBinding.<ActivityRecipentsBinding>inflateInternal(inflater, R.layout.activity_recipents, null, false, component);
    }

    public static ActivityRecipentsBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecipentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from activity_recipents.
        return (ActivityRecipentsBinding) bind(component, view, R.layout.activity_recipents);
    }
}
