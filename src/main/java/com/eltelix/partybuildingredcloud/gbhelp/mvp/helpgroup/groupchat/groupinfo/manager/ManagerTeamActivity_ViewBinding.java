/*
 * Connects a ManagerTeamActivity to its layout. The constructor looks up the recycler view and the
 * swipe-refresh layout by id and stores them in the activity's fields, and routes clicks on the
 * add_ll view to onViewClicked. unbind later clears those fields and the listener, and it may run
 * only once. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set when it runs.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class ManagerTeamActivity_ViewBinding implements Unbinder {
  private ManagerTeamActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f090084;

  @UiThread
  public ManagerTeamActivity_ViewBinding(ManagerTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerTeamActivity_ViewBinding(final ManagerTeamActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails here, not later, if the layout has no view with this id or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_ll, "method 'onViewClicked'");
    view7f090084 = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerTeamActivity target = this.target;
    // target is set to null on the first unbind, so a second call lands here and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefresh = null;

    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
