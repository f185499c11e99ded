/*
 * Declares the typed holder for the activity_add_help_task layout: public final handles to eight
 * views, the task variable, and static factories that either inflate the layout or wrap a view
 * already inflated from it. A subclass supplies setTask and the binding logic. Each factory goes
 * through ViewDataBinding, which resolves the layout id to the concrete binding class.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;

public abstract class ActivityAddHelpTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImagePickFragment imgGrid;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout taskEndtimeLl;

  @NonNull
  public final TextView taskRespoP;

  @NonNull
  public final LinearLayout taskStarttimeLl;

  @NonNull
  public final TextView taskType1;

  @NonNull
  public final TextView taskType2;

  @NonNull
  public final TextView taskType3;

  /**
   * Read by getTask and by the subclass binding code; it stays null until the subclass's setTask
   * stores a task.
   */
  @Bindable
  protected SaveGroupTaskRequestBean mTask;

  /**
   * Receives views that the subclass has already found; _localFieldCount is the number of
   * observable slots the subclass reserves for registrations.
   */
  protected ActivityAddHelpTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImagePickFragment imgGrid, TextView submit, LinearLayout taskEndtimeLl, TextView taskRespoP,
      LinearLayout taskStarttimeLl, TextView taskType1, TextView taskType2, TextView taskType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGrid = imgGrid;
    this.submit = submit;
    this.taskEndtimeLl = taskEndtimeLl;
    this.taskRespoP = taskRespoP;
    this.taskStarttimeLl = taskStarttimeLl;
    this.taskType1 = taskType1;
    this.taskType2 = taskType2;
    this.taskType3 = taskType3;
  }

  /**
   * Implementations store the task and schedule a rebind of the views that show it.
   */
  public abstract void setTask(@Nullable SaveGroupTaskRequestBean task);

  @Nullable
  public SaveGroupTaskRequestBean getTask() {
    return mTask;
  }

  /**
   * Uses the DataBindingComponent set as the default in DataBindingUtil, which is null when none
   * was set.
   */
  @NonNull
  public static ActivityAddHelpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddHelpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddHelpTaskBinding>inflateInternal(inflater, R.layout.activity_add_help_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and the caller
   * must add it to a view tree.
   */
  @NonNull
  public static ActivityAddHelpTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddHelpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddHelpTaskBinding>inflateInternal(inflater, R.layout.activity_add_help_task, null, false, component);
  }

  /**
   * The view must come from activity_add_help_task; the cast depends on that layout id resolving
   * to this binding type.
   */
  public static ActivityAddHelpTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddHelpTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddHelpTaskBinding)bind(component, view, R.layout.activity_add_help_task);
  }
}
