/*
 * Declares the binding type for item_ding_det_com: it stores a DingDetailBean.CommenVolBean item
 * and exposes one view, commImgRecyclerView, so callers can configure that list directly.
 * Subclasses supply setItem and the code that writes the item to views. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to deprecated ones that
 * name R.layout.item_ding_det_com.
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
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingDetailBean;

/**
 * Binding for item_ding_det_com, one reply on a ding. Holds the DingDetailBean.CommenVolBean shown.
 */
public abstract class ItemDingDetComBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commImgRecyclerView;

  @Bindable
  protected DingDetailBean.CommenVolBean mItem;

  protected ItemDingDetComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commImgRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Taken from the subclass's mapped views and final for the binding's life.
    this.commImgRecyclerView = commImgRecyclerView;
  }

  public abstract void setItem(@Nullable DingDetailBean.CommenVolBean item);

  @Nullable
  public DingDetailBean.CommenVolBean getItem() {
    // Returns the stored item, not a value read from the views.
    return mItem;
  }

  @NonNull
  public static ItemDingDetComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDingDetComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemDingDetComBinding>inflateInternal(inflater, R.layout.item_ding_det_com, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDingDetComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDingDetComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the view detached.
    return ViewDataBinding.<ItemDingDetComBinding>inflateInternal(inflater, R.layout.item_ding_det_com, null, false, component);
  }

  public static ItemDingDetComBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDingDetComBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ding_det_com.
    return (ItemDingDetComBinding)bind(component, view, R.layout.item_ding_det_com);
  }
}
