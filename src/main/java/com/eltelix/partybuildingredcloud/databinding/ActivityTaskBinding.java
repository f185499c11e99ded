/*
 * Abstract binding for the activity_task layout: it exposes that layout's TabLayout and ViewPager
 * and offers static inflate and bind factories. Every inflate overload ends in inflateInternal
 * with R.layout.activity_task. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

public abstract class ActivityTaskBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

  /**
   * Subclasses pass views already found in the inflated layout; _localFieldCount is the number of
   * observable objects they watch.
   */
  protected ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

  @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root view has no parent.
        return (ActivityTaskBinding) ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return (ActivityTaskBinding) ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot, component);
    }

    public static ActivityTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view that was inflated from activity_task; the cast assumes the binding made
        // for that layout is an ActivityTaskBinding.
        return (ActivityTaskBinding)bind(component, view, R.layout.activity_task);
    }
}
