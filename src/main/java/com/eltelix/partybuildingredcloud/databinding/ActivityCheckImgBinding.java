/*
 * Typed binding for the activity_check_img layout. It holds the FloatingActionMenu from
 * com.github.clans.fab and a bindable UserBean. The static inflate and bind methods resolve to
 * inflateInternal or the generic bind with R.layout.activity_check_img. They use DataBindingUtil's
 * default component when none is given. The subclass decides how setUser marks the binding dirty.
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
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Binding for activity_check_img (照片资料): the upload menu and the signed-in user.
 */
public abstract class ActivityCheckImgBinding extends ViewDataBinding {
  /**
   * Menu view, fixed after construction.
   */
  @NonNull
  public final FloatingActionMenu menuFab;

  /**
   * setUser stores this value and getUser returns it unchanged; it may be null.
   */
  @Bindable
  protected UserBean mUser;

  protected ActivityCheckImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionMenu menuFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuFab = menuFab;
  }

  /**
   * The implementation also flags the change and requests a rebind.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityCheckImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckImgBinding>inflateInternal(inflater, R.layout.activity_check_img, root, attachToRoot, component);
  }

  /**
   * The parent is null and nothing is attached, so the caller must add the result's root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityCheckImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckImgBinding>inflateInternal(inflater, R.layout.activity_check_img, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from activity_check_img.
   */
  public static ActivityCheckImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckImgBinding)bind(component, view, R.layout.activity_check_img);
  }
}
