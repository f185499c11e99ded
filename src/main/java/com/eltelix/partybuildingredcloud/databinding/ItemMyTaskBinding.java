/*
 * Abstract binding for item_my_task that holds one bindable MyTaskBean and offers static inflate
 * and bind helpers. A subclass's setItem stores the bean and schedules a refresh of the views from
 * it. No view is exposed as a field, so callers change the row only by setting a new item.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.MyTaskBean;

/**
 * Binding for item_my_task, one of my tasks. Holds the MyTaskBean shown.
 */
public abstract class ItemMyTaskBinding extends ViewDataBinding {
  /**
   * Written by setItem in a subclass and read at the start of each binding pass; it may be null,
   * as getItem's annotation allows.
   */
  @Bindable
  protected MyTaskBean mItem;

  /**
   * No views are passed up, because every view the layout binds is kept private in the subclass.
   */
  protected ItemMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MyTaskBean item);

  @Nullable
  public MyTaskBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyTaskBinding>inflateInternal(inflater, R.layout.item_my_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned row
    // itself.
    return ViewDataBinding.<ItemMyTaskBinding>inflateInternal(inflater, R.layout.item_my_task, null, false, component);
  }

  public static ItemMyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_my_task.
    return (ItemMyTaskBinding)bind(component, view, R.layout.item_my_task);
  }
}
