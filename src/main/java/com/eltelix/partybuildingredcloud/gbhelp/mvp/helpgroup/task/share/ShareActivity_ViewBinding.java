/*
 * Connects ShareActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id under source and assigns the typed fields. It gives every
 * clickable view a listener that forwards to onViewClicked, and keeps those views so unbind can
 * detach the listeners. unbind reverses all of this once, clearing both the activity fields and
 * its own references.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ShareActivity target;

  /**
   * This field and the ones below each hold a view that was given a click listener, kept only so
   * unbind can remove it.
   */
  private View view7f0900aa;

  private View view7f090184;

  private View view7f0902ee;

  private View view7f0902ed;

  private View view7f0904e1;

  private View view7f0909ef;

  private View view7f0909ee;

  private View view7f0909f1;

  private View view7f0909f0;

  private View view7f090619;

  private View view7f090076;

  private View view7f090582;

  private View view7f0907f3;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in the message, if the id is
    // absent. A layout missing any of these views therefore cannot bind.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    // castView checks that the view is a TextView before assigning it to area.
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    view7f0900aa = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community, "field 'community' and method 'onViewClicked'");
    target.community = Utils.castView(view, R.id.community, "field 'community'", TextView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // periodTv and recycler get no listener, so each is looked up and typed in one call and is not
    // kept for unbind.
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fw_start_time, "field 'fwStartTime' and method 'onViewClicked'");
    target.fwStartTime = Utils.castView(view, R.id.fw_start_time, "field 'fwStartTime'", TextView.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fw_end_time, "field 'fwEndTime' and method 'onViewClicked'");
    target.fwEndTime = Utils.castView(view, R.id.fw_end_time, "field 'fwEndTime'", TextView.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // From here on the views are only click targets: no activity field is set, and each view is
    // just stored and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.map_ll, "method 'onViewClicked'");
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zm_start_time, "method 'onViewClicked'");
    view7f0909ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zm_end_time, "method 'onViewClicked'");
    view7f0909ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zx_start_time, "method 'onViewClicked'");
    view7f0909f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zx_end_time, "method 'onViewClicked'");
    view7f0909f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.period_ll, "method 'onViewClicked'");
    view7f090619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0907f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer refer to the layout.
    target.area = null;
    target.community = null;
    target.periodTv = null;
    target.fwStartTime = null;
    target.fwEndTime = null;
    target.recycler = null;

    // Removes each listener before dropping the reference, so the views stop calling into the
    // activity.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f0909ef.setOnClickListener(null);
    view7f0909ef = null;
    view7f0909ee.setOnClickListener(null);
    view7f0909ee = null;
    view7f0909f1.setOnClickListener(null);
    view7f0909f1 = null;
    view7f0909f0.setOnClickListener(null);
    view7f0909f0 = null;
    view7f090619.setOnClickListener(null);
    view7f090619 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
  }
}
