/*
 * Looks up AddDingActivity's views in a root view, assigns its four view fields, and gives seven
 * clickable views listeners that all forward to onViewClicked. Each clickable view is kept in a
 * field so that unbind can detach its listener and clear the references. Lookups go through the
 * findRequired helpers, which throw when an id is absent or has the wrong type. Listeners extend
 * DebouncingOnClickListener, so rapid repeat clicks do not reach the activity.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;

public class AddDingActivity_ViewBinding implements Unbinder {
  private AddDingActivity target;

  private View view2131296380;

  private View view2131296382;

  private View view2131296376;

  private View view2131296378;

  private View view2131296379;

  private View view2131298291;

  private View view2131297999;

  @UiThread
  public AddDingActivity_ViewBinding(AddDingActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDingActivity_ViewBinding(final AddDingActivity target, View source) {
    this.target = target;

    View view;
    target.imgGrid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imgGrid'", ImagePickFragment.class);
    target.addDingReTv = Utils.findRequiredViewAsType(source, R.id.add_ding_re_tv, "field 'addDingReTv'", TextView.class);
    target.addDingSendtypeTv = Utils.findRequiredViewAsType(source, R.id.add_ding_sendtype_tv, "field 'addDingSendtypeTv'", TextView.class);
    target.taskLl = Utils.findRequiredViewAsType(source, R.id.task_ll, "field 'taskLl'", LinearLayout.class);
    // The same local is reused for each clickable view, and each is copied to its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.add_ding_re, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ding_sendtype, "method 'onViewClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ding_bind, "method 'onViewClicked'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ding_chose_bind, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ding_endtime, "method 'onViewClicked'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_task, "method 'onViewClicked'");
    view2131297999 = view;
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
    AddDingActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGrid = null;
    target.addDingReTv = null;
    target.addDingSendtypeTv = null;
    target.taskLl = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
  }
}
