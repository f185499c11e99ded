/*
 * Base binding for the item_read_confirm layout, holding one nullable DingRecipStateBean in mItem
 * for subclasses to render. Callers get an instance from an inflate overload or attach one to an
 * already inflated view with bind. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_read_confirm, so the returned object is whichever subclass the data binding
 * library picks for the current configuration. setItem is abstract so that each subclass can mark
 * its own dirty bits and request a rebind when the item changes.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecipStateBean;

/**
 * Binding for item_read_confirm, one ding recipient. Holds the DingRecipStateBean shown.
 */
public abstract class ItemReadConfirmBinding extends ViewDataBinding {
  @Bindable
  protected DingRecipStateBean mItem;

  protected ItemReadConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DingRecipStateBean item);

  @Nullable
  public DingRecipStateBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this method can only produce bindings for item_read_confirm.
    return ViewDataBinding.<ItemReadConfirmBinding>inflateInternal(inflater, R.layout.item_read_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<ItemReadConfirmBinding>inflateInternal(inflater, R.layout.item_read_confirm, null, false, component);
  }

  public static ItemReadConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_read_confirm.
    return (ItemReadConfirmBinding)bind(component, view, R.layout.item_read_confirm);
  }
}
