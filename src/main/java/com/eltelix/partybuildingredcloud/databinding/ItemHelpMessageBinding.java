/*
 * Defines the typed handle for one item__help_message row. It exposes three views to callers: the
 * accept and refuse labels and the swipe container. It also holds the MessageBean the row shows.
 * Callers get an instance through inflate or bind and push data with setItem, and subclasses turn
 * that into view updates. getItem returns whatever the last setItem stored, or null before any
 * call.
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
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Binding for item__help_message, one task message with its swipe menu. Holds the MessageBean
 * shown.
 */
public abstract class ItemHelpMessageBinding extends ViewDataBinding {
  /**
   * The constructor fills these once from the views that carry the accept, refuse and swipe ids.
   * They are final, so they stay tied to the inflated row for the life of the binding.
   */
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final EasySwipeMenuLayout swipe;

  /**
   * The subclass setItem writes this field before it schedules a rebind. Null is accepted and
   * clears the row's texts on the next pass.
   */
  @Bindable
  protected MessageBean mItem;

  /**
   * The argument order accept, refuse, swipe is the order in which subclasses pass their cast
   * slots. Swapping it would hand a view to the wrong field.
   */
  protected ItemHelpMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept, TextView refuse, EasySwipeMenuLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.refuse = refuse;
    this.swipe = swipe;
  }

  public abstract void setItem(@Nullable MessageBean item);

  @Nullable
  public MessageBean getItem() {
    return mItem;
  }

  /**
   * This overload uses the default component. When attachToRoot is false, root only supplies
   * layout params, and the caller must add the row to a parent.
   */
  @NonNull
  public static ItemHelpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpMessageBinding>inflateInternal(inflater, R.layout.item__help_message, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root layout params are not resolved against any ViewGroup.
   */
  @NonNull
  public static ItemHelpMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHelpMessageBinding>inflateInternal(inflater, R.layout.item__help_message, null, false, component);
  }

  /**
   * The view must be the root of an inflated item__help_message, because the result is cast to
   * this type.
   */
  public static ItemHelpMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHelpMessageBinding)bind(component, view, R.layout.item__help_message);
  }
}
