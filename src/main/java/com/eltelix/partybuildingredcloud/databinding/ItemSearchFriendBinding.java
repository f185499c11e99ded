/*
 * Base binding type for item_search_friend, holding the FriendMiniBean of one search result. It
 * also exposes the view with id ic_add_f as the public field icAddF, so callers can reach that
 * view directly. The static inflate and bind methods go through ViewDataBinding to create the
 * concrete subclass. The caller then hands a bean to setItem, which the subclass turns into view
 * updates. The overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated ones.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendMiniBean;

/**
 * Binding for item_search_friend, one person found by the friend search. Holds the FriendMiniBean
 * shown.
 */
public abstract class ItemSearchFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView icAddF;

  @Bindable
  protected FriendMiniBean mItem;

  protected ItemSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icAddF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAddF = icAddF;
  }

  /**
   * Implementations store the bean, set the item dirty bit and request a rebind instead of
   * touching the views at once.
   */
  public abstract void setItem(@Nullable FriendMiniBean item);

  @Nullable
  public FriendMiniBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_friend; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemSearchFriendBinding>inflateInternal(inflater, R.layout.item_search_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the view carries no parent layout parameters.
    return ViewDataBinding.<ItemSearchFriendBinding>inflateInternal(inflater, R.layout.item_search_friend, null, false, component);
  }

  public static ItemSearchFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from item_search_friend instead of inflating
    // a new one.
    return (ItemSearchFriendBinding)bind(component, view, R.layout.item_search_friend);
  }
}
