/*
 * Connects a DingDetailActivity to its layout. The constructor finds each required view under a
 * root view, casts it to the field's type and stores it on the activity. It also wires six
 * clickable views to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root, so it must run after the layout is set. unbind reverses all of this exactly once,
 * clearing the fields and the listeners.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class DingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DingDetailActivity target;

  /**
   * Each of these six fields keeps one clickable view found in the constructor, so unbind can
   * detach its listener after the activity fields are cleared.
   */
  private View view7f090370;

  private View view7f090809;

  private View view7f090062;

  private View view7f090396;

  private View view7f0907f3;

  private View view7f09080a;

  @UiThread
  public DingDetailActivity_ViewBinding(DingDetailActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDetailActivity_ViewBinding(final DingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent, so a layout
    // missing any of these views stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    // castView checks the type and fails with the field description if the view is not an
    // ImageView.
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view7f090370 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap runs onViewClicked once; the clicked view is passed on, and onViewClicked
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.headDate = Utils.findRequiredViewAsType(source, R.id.head_date, "field 'headDate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_rec, "field 'sureRec' and method 'onViewClicked'");
    target.sureRec = Utils.castView(view, R.id.sure_rec, "field 'sureRec'", TextView.class);
    view7f090809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.isreadTv = Utils.findRequiredViewAsType(source, R.id.isread_tv, "field 'isreadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view7f09080a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionUpDt = Utils.findRequiredViewAsType(source, R.id.action_up_dt, "field 'actionUpDt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_finish, "field 'actionFinish' and method 'onViewClicked'");
    target.actionFinish = Utils.castView(view, R.id.action_finish, "field 'actionFinish'", TextView.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isend_tv, "field 'isendTv' and method 'onViewClicked'");
    target.isendTv = Utils.castView(view, R.id.isend_tv, "field 'isendTv'", TextView.class);
    view7f090396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionLl = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'actionLl'", LinearLayout.class);
    target.upFinLl = Utils.findRequiredViewAsType(source, R.id.up_fin_ll, "field 'upFinLl'", LinearLayout.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.reciRecyclerView = Utils.findRequiredViewAsType(source, R.id.reci_recyclerView, "field 'reciRecyclerView'", RecyclerView.class);
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_recyclerView, "field 'recordRecyclerView'", RecyclerView.class);
    target.commRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_recyclerView, "field 'commRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0907f3 = view;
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
    DingDetailActivity target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views.
    target.image = null;
    target.headImg = null;
    target.headName = null;
    target.headDate = null;
    target.content = null;
    target.recyclerView = null;
    target.sureRec = null;
    target.endDate = null;
    target.isreadTv = null;
    target.sureTv = null;
    target.actionUpDt = null;
    target.actionFinish = null;
    target.isendTv = null;
    target.actionLl = null;
    target.upFinLl = null;
    target.countTv = null;
    target.reciRecyclerView = null;
    target.recordRecyclerView = null;
    target.commRecyclerView = null;
    target.submit = null;

    // Each anonymous listener captures target, so detaching them keeps the views from holding on
    // to the activity.
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f090809.setOnClickListener(null);
    view7f090809 = null;
    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
  }
}
