/*
 * Declares the binding type for the item_string layout, which shows one
 * DingDetailBean.RecipientBean, and the static factories for it. The inflate overloads create the
 * view tree from that layout, and bind attaches to an existing view. The forms lacking a component
 * pass DataBindingUtil's default one along to the deprecated forms. Subclasses store the recipient
 * in mItem through setItem, and getItem returns it.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingDetailBean;

/**
 * Binding for item_string, one ding recipient in a horizontal list. Holds the
 * DingDetailBean.RecipientBean shown.
 */
public abstract class ItemStringBinding extends ViewDataBinding {
  /**
   * Starts null; only a subclass's setItem replaces it, after which a rebind is requested.
   */
  @Bindable
  protected DingDetailBean.RecipientBean mItem;

  protected ItemStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DingDetailBean.RecipientBean item);

  @Nullable
  public DingDetailBean.RecipientBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new root is added to root; when false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStringBinding>inflateInternal(inflater, R.layout.item_string, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStringBinding>inflateInternal(inflater, R.layout.item_string, null, false, component);
  }

  public static ItemStringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStringBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStringBinding)bind(component, view, R.layout.item_string);
  }
}
