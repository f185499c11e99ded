/*
 * Binds the activity's three view fields and two click handlers to views found under a source
 * view, and undoes them in unbind. The one-argument constructor uses the window's decor view as
 * the source. manager_team and menu_fab both route clicks to onViewClicked through
 * DebouncingOnClickListener. Their views are kept in fields so unbind can detach those listeners.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  private View view7f0904e0;

  private View view7f090546;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    // manager_team is both a field and a click target, so its view is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.manager_team, "field 'manager_team' and method 'onViewClicked'");
    target.manager_team = Utils.castView(view, R.id.manager_team, "field 'manager_team'", TextView.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_fab, "method 'onViewClicked'");
    view7f090546 = view;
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
    GroupInfoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefresh = null;
    target.manager_team = null;

    // Clearing the listeners drops their references to the activity.
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
  }
}
