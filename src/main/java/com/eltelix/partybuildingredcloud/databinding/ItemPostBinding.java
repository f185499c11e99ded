/*
 * Base binding for the item_post row, holding only the PostBean variable because no view in the
 * layout is exposed. Its static inflate and bind helpers add the default component and delegate to
 * the deprecated forms, which create or cast the concrete subclass.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.PostBean;

/**
 * Binding for item_post, one volunteer post. Holds the PostBean edited in the row.
 */
public abstract class ItemPostBinding extends ViewDataBinding {
  /**
   * Filled only by the subclass setItem; null until then, and getItem returns it directly.
   */
  @Bindable
  protected PostBean mItem;

  /**
   * _localFieldCount is how many observed objects the subclass tracks; the subclasses here pass 1,
   * for the item.
   */
  protected ItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PostBean item);

  @Nullable
  public PostBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with a null parent and no attachment, so it gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, null, false, component);
  }

  public static ItemPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated item_post layout for this cast to hold.
    return (ItemPostBinding)bind(component, view, R.layout.item_post);
  }
}
