/*
 * Exposes the TabLayout and ViewPager of fragment_my_task as typed fields and provides static
 * inflate and bind entry points that all resolve to that one layout id. Overloads without a
 * component take DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants,
 * which call inflateInternal or the base bind directly. A caller gets both views from one binding
 * and can link the tab strip to the pager itself.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_my_task, the tab strip and pager shared by the help module's tab pages. It
 * declares no variable.
 */
public abstract class FragmentMyTaskBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped array and never reassigned.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from slot 2 of the subclass's mapped array and never reassigned.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Besides the base arguments, takes only the two view handles, since there are no variables.
   */
  protected FragmentMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated and which binding type is attached.
    return ViewDataBinding.<FragmentMyTaskBinding>inflateInternal(inflater, R.layout.fragment_my_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent and attach flag are fixed here; only the component varies.
    return ViewDataBinding.<FragmentMyTaskBinding>inflateInternal(inflater, R.layout.fragment_my_task, null, false, component);
  }

  public static FragmentMyTaskBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_my_task.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's general binding to this layout's type.
    return (FragmentMyTaskBinding)bind(component, view, R.layout.fragment_my_task);
  }
}
