/*
 * Declares the item_check_img binding with no public view fields, only a PoorImageBean variable
 * that a subclass reads on rebind. setItem is abstract; the implementation stores mItem and
 * schedules the rebind. getItem returns what was last stored, or null before any. The inflate and
 * bind overloads pass R.layout.item_check_img to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.PoorImageBean;

/**
 * Binding for item_check_img, one photo record of a poor household. Holds the PoorImageBean shown.
 */
public abstract class ItemCheckImgBinding extends ViewDataBinding {
  @Bindable
  protected PoorImageBean mItem;

  protected ItemCheckImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view parameters, because the layout exposes no id'd views; the subclass keeps its own
    // references.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PoorImageBean item);

  @Nullable
  public PoorImageBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCheckImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes on as an untyped Object to inflateInternal.
    return ViewDataBinding.<ItemCheckImgBinding>inflateInternal(inflater, R.layout.item_check_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row view is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemCheckImgBinding>inflateInternal(inflater, R.layout.item_check_img, null, false, component);
  }

  public static ItemCheckImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_check_img.
    return (ItemCheckImgBinding)bind(component, view, R.layout.item_check_img);
  }
}
