/*
 * Provides the binding type for the item_task_comment layout, holding one TaskCommentBean, plus
 * static helpers to create it. inflate builds a new view tree from the layout and returns its
 * binding, and bind wraps a view that is already inflated. Each helper without a component fills
 * in DataBindingUtil's default component and hands off to its deprecated sibling. That sibling
 * calls into ViewDataBinding with R.layout.item_task_comment.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean;

/**
 * Binding for item_task_comment, one comment on a progress report. Holds the TaskCommentBean shown.
 */
public abstract class ItemTaskCommentBinding extends ViewDataBinding {
  /**
   * Holds the comment most recently given to a subclass's setItem; getItem returns it, or null if
   * none was given.
   */
  @Bindable
  protected TaskCommentBean mItem;

  protected ItemTaskCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TaskCommentBean item);

  @Nullable
  public TaskCommentBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskCommentBinding>inflateInternal(inflater, R.layout.item_task_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemTaskCommentBinding>inflateInternal(inflater, R.layout.item_task_comment, null, false, component);
  }

  public static ItemTaskCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTaskCommentBinding)bind(component, view, R.layout.item_task_comment);
  }
}
