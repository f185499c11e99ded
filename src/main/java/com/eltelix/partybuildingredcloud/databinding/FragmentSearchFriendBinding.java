/*
 * Exposes the three views of fragment_search_friend that carry ids as final fields, and offers the
 * inflate and bind factories that create the binding. The factories route through ViewDataBinding
 * with this layout's id, using the default DataBindingComponent when the caller passes none. The
 * implementations fill the fields through the protected constructor.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding for fragment_search_friend (查找好友): the search row, its query box and the search button.
 * It declares no variable.
 */
public abstract class FragmentSearchFriendBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the implementations' bindings array and never reassigned.
   */
  @NonNull
  public final LinearLayout search;

  /**
   * Slot 2 in the implementations. It is the AndroidX SearchView, not the platform one, so query
   * listeners attached to it must be the AndroidX SearchView listener types.
   */
  @NonNull
  public final SearchView searchInputTv;

  @NonNull
  public final TextView searchTv;

  /**
   * The parameters run search, searchInputTv, searchTv, matching slots 1, 2 and 3 that the
   * implementations cast; searchTv comes from slot 3.
   */
  protected FragmentSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout search, SearchView searchInputTv, TextView searchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.search = search;
    this.searchInputTv = searchInputTv;
    this.searchTv = searchTv;
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSearchFriendBinding>inflateInternal(inflater, R.layout.fragment_search_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return ViewDataBinding.<FragmentSearchFriendBinding>inflateInternal(inflater, R.layout.fragment_search_friend, null, false, component);
  }

  public static FragmentSearchFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one, and casts the
    // result to this type.
    return (FragmentSearchFriendBinding)bind(component, view, R.layout.fragment_search_friend);
  }
}
