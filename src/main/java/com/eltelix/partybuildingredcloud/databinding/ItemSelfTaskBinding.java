/*
 * Defines the binding type for the item_self_task layout and the static ways to get one. The
 * inflate overloads build a view tree from that layout and return its binding, while bind wraps a
 * view that already exists. Each overload without a component argument forwards DataBindingUtil's
 * default component to the deprecated overload that takes one. mItem holds the task, written by a
 * subclass's setItem and read back through getItem.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;

/**
 * Binding for item_self_task, one task of a help group. Holds the TaskInfoBean shown.
 */
public abstract class ItemSelfTaskBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; subclasses write it before they schedule a rebind, so the next
   * binding pass reads the new task.
   */
  @Bindable
  protected TaskInfoBean mItem;

  protected ItemSelfTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TaskInfoBean item);

  @Nullable
  public TaskInfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelfTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelfTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelfTaskBinding>inflateInternal(inflater, R.layout.item_self_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelfTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelfTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemSelfTaskBinding>inflateInternal(inflater, R.layout.item_self_task, null, false, component);
  }

  public static ItemSelfTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelfTaskBinding)bind(component, view, R.layout.item_self_task);
  }
}
