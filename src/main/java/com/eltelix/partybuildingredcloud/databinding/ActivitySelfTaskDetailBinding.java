/*
 * Declares the binding type for the self-task detail screen. It exposes fifteen views (collapsing
 * app bar, tab pager, recycler, floating menu with three buttons and the toolbar parts) as public
 * final fields set once by an implementation's constructor. It also holds two bindable variables,
 * taskdetail and td; their setters are abstract and left to the implementation, while the getters
 * return the stored fields. The static inflate and bind methods go through data binding to the
 * implementation registered for R.layout.activity_self_task_detail.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_self_task_detail: the collapsing header with the poor household summary
 * (taskdetail) and the task card (td), the tab pager and the floating menu.
 */
public abstract class ActivitySelfTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkDetailIv;

  @NonNull
  public final LinearLayout checkDetailLl;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final LinearLayout imageLl;

  @NonNull
  public final FloatingActionMenu menuFab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout test;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TaskPoorDetailBean mTaskdetail;

  /**
   * Same as mTaskdetail; read through getTd.
   */
  @Bindable
  protected TaskDetailBean mTd;

  /**
   * The parameters follow the field order. fab1, fab2 and fab3 share a type, as do the two
   * ImageViews and the two LinearLayouts, so an implementation passing them in the wrong order
   * would compile and run but wire the wrong views.
   */
  protected ActivitySelfTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkDetailIv, LinearLayout checkDetailLl, CollapsingToolbarLayout collapsingToolbar,
      FloatingActionButton fab1, FloatingActionButton fab2, FloatingActionButton fab3,
      LinearLayout imageLl, FloatingActionMenu menuFab, RecyclerView recycler, TabLayout tabLayout,
      AppBarLayout test, TextView title, Toolbar toolbar, ImageView toolbarBack,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDetailIv = checkDetailIv;
    this.checkDetailLl = checkDetailLl;
    this.collapsingToolbar = collapsingToolbar;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.imageLl = imageLl;
    this.menuFab = menuFab;
    this.recycler = recycler;
    this.tabLayout = tabLayout;
    this.test = test;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.viewPager = viewPager;
  }

  /**
   * The implementation decides how storing taskdetail updates the views.
   */
  public abstract void setTaskdetail(@Nullable TaskPoorDetailBean taskdetail);

  @Nullable
  public TaskPoorDetailBean getTaskdetail() {
    // Returns null until a setter has stored a value.
    return mTaskdetail;
  }

  /**
   * The implementation decides how storing td updates the views.
   */
  public abstract void setTd(@Nullable TaskDetailBean td);

  @Nullable
  public TaskDetailBean getTd() {
    // Returns the last stored td, or null if none was set.
    return mTd;
  }

  @NonNull
  public static ActivitySelfTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelfTaskDetailBinding>inflateInternal(inflater, R.layout.activity_self_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelfTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's parent-dependent layout parameters are not resolved.
    return ViewDataBinding.<ActivitySelfTaskDetailBinding>inflateInternal(inflater, R.layout.activity_self_task_detail, null, false, component);
  }

  public static ActivitySelfTaskDetailBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_self_task_detail layout for the cast to succeed.
    return (ActivitySelfTaskDetailBinding)bind(component, view, R.layout.activity_self_task_detail);
  }
}
