/*
 * Connects the activity's toolbar right text view to its onViewClicked method and undoes that link
 * on unbind. The constructor finds the view, stores it and sets a click listener; unbind clears
 * both the listener and the stored references.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class TeamNoticeActivity_ViewBinding implements Unbinder {
  private TeamNoticeActivity target;

  private View rightTvView;

  @UiThread
  public TeamNoticeActivity_ViewBinding(TeamNoticeActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNoticeActivity_ViewBinding(final TeamNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Fails if right_tv is absent; the text names the bound method for that error message.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
    // The debouncing listener drops taps that come too fast after one another, so the upload
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNoticeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its captured reference to the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
