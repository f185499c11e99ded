/*
 * Declares the binding type for the read/confirm screen. Its two public view fields are set once
 * by an implementation's constructor. Its static inflate and bind methods resolve, through data
 * binding, to the implementation registered for R.layout.activity_read_confirm, so callers work
 * only against this abstract type.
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

import com.eltelix.partybuildingredcloud.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_read_confirm: the tab strip and pager of the read / confirm lists. It
 * declares no variable.
 */
public abstract class ActivityReadConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the implementation watches; both
   * implementations pass 0.
   */
  protected ActivityReadConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityReadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set through DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true, then returns the
    // binding for the new view tree.
    return ViewDataBinding.<ActivityReadConfirmBinding>inflateInternal(inflater, R.layout.activity_read_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters that depend on a parent are not resolved
    // here.
    return ViewDataBinding.<ActivityReadConfirmBinding>inflateInternal(inflater, R.layout.activity_read_confirm, null, false, component);
  }

  public static ActivityReadConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_read_confirm layout for the cast to this type to
    // succeed.
    return (ActivityReadConfirmBinding)bind(component, view, R.layout.activity_read_confirm);
  }
}
