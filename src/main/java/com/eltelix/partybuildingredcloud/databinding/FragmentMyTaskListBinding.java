/*
 * Gives callers typed ways to create or attach the fragment_my_task_list binding. Every inflate
 * and bind overload ends in a ViewDataBinding call carrying this layout's id, and the default
 * DataBindingComponent is filled in when none is passed. Having no views or variables, the class
 * adds nothing beyond these factories.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding for fragment_my_task_list, a page holding the shared pull-to-refresh list. It declares no
 * variable and no view with an id of its own.
 */
public abstract class FragmentMyTaskListBinding extends ViewDataBinding {
  /**
   * The implementations in this package pass 0 local fields here.
   */
  protected FragmentMyTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that both three-argument paths reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // root is also added to it.
    return ViewDataBinding.<FragmentMyTaskListBinding>inflateInternal(inflater, R.layout.fragment_my_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<FragmentMyTaskListBinding>inflateInternal(inflater, R.layout.fragment_my_task_list, null, false, component);
  }

  public static FragmentMyTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_my_task_list rather than inflating a new one,
    // and casts the result to this type.
    return (FragmentMyTaskListBinding)bind(component, view, R.layout.fragment_my_task_list);
  }
}
