/*
 * Abstract binding for activity_gb_help that holds two views as public final fields: a FrameLayout
 * content container and a material TabLayout. The constructor stores them in parameter order after
 * the base call. The static inflate and bind methods fill in the layout id and DataBindingUtil's
 * default component before handing off to the library.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_gb_help, the host of the help module: the page container and the tab bar.
 */
public abstract class ActivityGbHelpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gbHelpContent;

  @NonNull
  public final TabLayout gbHelpTab;

  /**
   * Order matters: the content container comes first and the tab layout second, which matches how
   * the subclasses pass slots 1 and 2.
   */
  protected ActivityGbHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gbHelpContent, TabLayout gbHelpTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gbHelpContent = gbHelpContent;
    this.gbHelpTab = gbHelpTab;
  }

  @NonNull
  public static ActivityGbHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGbHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the variant of R.layout.activity_gb_help chosen for the current
    // configuration and returns its binding.
    return ViewDataBinding.<ActivityGbHelpBinding>inflateInternal(inflater, R.layout.activity_gb_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGbHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGbHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree whose root layout params go
    // unresolved.
    return ViewDataBinding.<ActivityGbHelpBinding>inflateInternal(inflater, R.layout.activity_gb_help, null, false, component);
  }

  public static ActivityGbHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGbHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_gb_help.
    return (ActivityGbHelpBinding)bind(component, view, R.layout.activity_gb_help);
  }
}
