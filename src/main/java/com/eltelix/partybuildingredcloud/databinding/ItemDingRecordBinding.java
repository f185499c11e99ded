/*
 * Abstract binding type for item_ding_record. It exposes the content and reason TextViews as
 * public fields set once by the subclass constructor. Its static inflate and bind factories return
 * the concrete binding that the data binding library builds for this layout.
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
 * Binding for item_ding_record, one handling record of a ding. It declares no variable;
 * DingRecordAdapter fills the views.
 */
public abstract class ItemDingRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView reason;

  /**
   * The concrete subclass passes the views in from its mapped slots; _localFieldCount is the
   * number of observed fields.
   */
  protected ItemDingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView reason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.reason = reason;
  }

  @NonNull
  public static ItemDingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ItemDingRecordBinding>inflateInternal(inflater, R.layout.item_ding_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root view gets no layout params from a container.
    return ViewDataBinding.<ItemDingRecordBinding>inflateInternal(inflater, R.layout.item_ding_record, null, false, component);
  }

  public static ItemDingRecordBinding bind(@NonNull View view) {
    // Uses the default component for the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemDingRecordBinding)bind(component, view, R.layout.item_ding_record);
  }
}
