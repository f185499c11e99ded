/*
 * Abstract binding for item_friend. It exposes the avatar ImageView and the icChat and icRemove
 * TextViews as public fields, holds the FriendBean shown in mItem and provides inflate and bind
 * factories for R.layout.item_friend. Subclasses supply the three views through the constructor
 * and implement setItem.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean;

/**
 * Binding for item_friend, one friend row. Holds the FriendBean shown.
 */
public abstract class ItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView icChat;

  @NonNull
  public final TextView icRemove;

  @Bindable
  protected FriendBean mItem;

  /**
   * The views come from the subclass's mapped slots, and each field is assigned only here.
   */
  protected ItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImg, TextView icChat, TextView icRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.icChat = icChat;
    this.icRemove = icRemove;
  }

  /**
   * Implementations store the bean in mItem and then schedule a rebind.
   */
  public abstract void setItem(@Nullable FriendBean item);

  /**
   * Returns the last bean set, or null before any setItem.
   */
  @Nullable
  public FriendBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, null, false, component);
  }

  public static ItemFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_friend view instead of inflating a new one.
    return (ItemFriendBinding)bind(component, view, R.layout.item_friend);
  }
}
