/*
 * Connects a SearchFriendListFragment to its views: the constructor finds the search input and the
 * search button inside the given source view, stores the input in the fragment's searchInputTv
 * field and routes button clicks to the fragment's onViewClicked. unbind undoes both steps and may
 * run only once per binding.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class SearchFriendListFragment_ViewBinding implements Unbinder {
  private SearchFriendListFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View searchTvView;

  @UiThread
  public SearchFriendListFragment_ViewBinding(final SearchFriendListFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchInputTv = Utils.findRequiredViewAsType(source, R.id.search_input_tv, "field 'searchInputTv'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendListFragment target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputTv = null;

    // The anonymous listener captures the fragment, so removing it drops that reference along with
    // the view.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
