/*
 * Abstract binding for the item_task_situa_img layout that exposes its single ImageView as img and
 * holds no bindable variable. The inflate overloads go through inflateInternal with
 * R.layout.item_task_situa_img. bind casts the result of the base bind for a view that is already
 * inflated. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding for item_task_situa_img, one photo of an image grid. It declares no variable; the adapter
 * loads the image by id.
 */
public abstract class ItemTaskSituaImgBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument and never reassigned.
   */
  @NonNull
  public final ImageView img;

  protected ItemTaskSituaImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemTaskSituaImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskSituaImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, receives the inflated
    // view.
    return ViewDataBinding.<ItemTaskSituaImgBinding>inflateInternal(inflater, R.layout.item_task_situa_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskSituaImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskSituaImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ItemTaskSituaImgBinding>inflateInternal(inflater, R.layout.item_task_situa_img, null, false, component);
  }

  public static ItemTaskSituaImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskSituaImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to, and the result is cast
    // to this type.
    return (ItemTaskSituaImgBinding)bind(component, view, R.layout.item_task_situa_img);
  }
}
