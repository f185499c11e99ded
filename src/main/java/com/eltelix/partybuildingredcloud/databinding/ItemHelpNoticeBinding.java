/*
 * Defines the typed handle for one item__help_notice row. It exposes one view, state, which the
 * row's own MessageBean bindings do not set. It holds the MessageBean shown, written by the
 * subclass setItem and read back by getItem. Instances come from inflate or bind, and concrete
 * subclasses turn setItem into view updates.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean;

/**
 * Binding for item__help_notice, one ding reminder. Holds the MessageBean shown; the state label is
 * set by the list.
 */
public abstract class ItemHelpNoticeBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the view with the state id. Subclasses pass their slot 5
   * here.
   */
  @NonNull
  public final TextView state;

  /**
   * Null until setItem is first called. getItem returns it unchanged.
   */
  @Bindable
  protected MessageBean mItem;

  protected ItemHelpNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
  }

  public abstract void setItem(@Nullable MessageBean item);

  @Nullable
  public MessageBean getItem() {
    return mItem;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout params and
   * the caller attaches the row.
   */
  @NonNull
  public static ItemHelpNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpNoticeBinding>inflateInternal(inflater, R.layout.item__help_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the layout's root params are not resolved
   * against a ViewGroup.
   */
  @NonNull
  public static ItemHelpNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHelpNoticeBinding>inflateInternal(inflater, R.layout.item__help_notice, null, false, component);
  }

  /**
   * The view must be the root of an inflated item__help_notice, because the result is cast to this
   * type.
   */
  public static ItemHelpNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHelpNoticeBinding)bind(component, view, R.layout.item__help_notice);
  }
}
