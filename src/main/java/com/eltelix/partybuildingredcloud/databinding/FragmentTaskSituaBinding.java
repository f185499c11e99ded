/*
 * Declares a user value for fragment_task_situa and the factories that build its binding; no view
 * of the layout is exposed as a field. The value lives in the protected mUser field, is set
 * through the implementations' setUser and is returned by getUser. Each inflate or bind overload
 * hands this layout's id to ViewDataBinding, using the default DataBindingComponent when none is
 * passed.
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
 * Binding for fragment_task_situa, the list page of progress reports, dings and recipients, with
 * the signed-in user.
 */
public abstract class FragmentTaskSituaBinding extends ViewDataBinding {
  @Bindable
  protected UserBean mUser;

  /**
   * Takes no view arguments, since the implementation maps no view by id.
   */
  protected FragmentTaskSituaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies listeners and schedules a
   * rebind; null is accepted.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentTaskSituaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskSituaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and it also receives the root when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTaskSituaBinding>inflateInternal(inflater, R.layout.fragment_task_situa, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskSituaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskSituaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskSituaBinding>inflateInternal(inflater, R.layout.fragment_task_situa, null, false, component);
  }

  public static FragmentTaskSituaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskSituaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating one, and casts the result to this
    // type.
    return (FragmentTaskSituaBinding)bind(component, view, R.layout.fragment_task_situa);
  }
}
