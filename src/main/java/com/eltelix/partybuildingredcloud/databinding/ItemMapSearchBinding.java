/*
 * Abstract binding for the item_map_search layout. It holds the address and name TextViews as
 * public final fields; the static inflate overloads go through inflateInternal with
 * R.layout.item_map_search, and bind casts the binding of an existing view.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding for item_map_search, one place of a map search. It declares no variable.
 */
public abstract class ItemMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  /**
   * address comes before name in this signature, so subclasses must pass their slots in that
   * order.
   */
  protected ItemMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.name = name;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent() when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true.
    return ViewDataBinding.<ItemMapSearchBinding>inflateInternal(inflater, R.layout.item_map_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must place the returned root.
    return ViewDataBinding.<ItemMapSearchBinding>inflateInternal(inflater, R.layout.item_map_search, null, false, component);
  }

  public static ItemMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_map_search layout for this cast to hold.
    return (ItemMapSearchBinding)bind(component, view, R.layout.item_map_search);
  }
}
