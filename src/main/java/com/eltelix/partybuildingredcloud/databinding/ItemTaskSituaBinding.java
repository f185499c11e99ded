/*
 * Exposes five view fields of the item_task_situa layout and one bindable TaskSituaBean item,
 * through the same inflate and bind entry points the layout's other bindings use. Callers create
 * the binding with inflate or bind and then call setItem. The subclass implements setItem to store
 * mItem and schedule a rebind, and getItem only returns the item stored last.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskSituaBean;

public abstract class ItemTaskSituaBinding extends ViewDataBinding {
  @Bindable
  protected TaskSituaBean mItem;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView support;

  @NonNull
  public final TextView taskComment;

  @NonNull
  public final TextView taskGood;

  /**
   * support, taskComment and taskGood also receive item values in the subclass, while headLl and
   * recyclerView are only handed over here.
   */
  protected ItemTaskSituaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headLl, RecyclerView recyclerView, ImageView support, TextView taskComment,
      TextView taskGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLl = headLl;
    this.recyclerView = recyclerView;
    this.support = support;
    this.taskComment = taskComment;
    this.taskGood = taskGood;
  }

  /**
   * null is accepted, and the subclass then binds default values in place of item fields.
   */
  public abstract void setItem(@Nullable TaskSituaBean item);

  @Nullable
  public TaskSituaBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTaskSituaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskSituaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskSituaBinding>inflateInternal(inflater, R.layout.item_task_situa, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskSituaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskSituaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskSituaBinding>inflateInternal(inflater, R.layout.item_task_situa, null, false, component);
  }

  /**
   * For a view already inflated from item_task_situa, because the layout id decides which
   * implementation wraps it.
   */
  public static ItemTaskSituaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskSituaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTaskSituaBinding)bind(component, view, R.layout.item_task_situa);
  }
}
