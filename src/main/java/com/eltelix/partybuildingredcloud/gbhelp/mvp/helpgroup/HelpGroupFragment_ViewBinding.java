/*
 * ButterKnife binding for the help-group fragment. It finds the rules-link view in the inflated
 * layout, routes its clicks to onViewClicked, and keeps the view so that unbind can detach the
 * listener.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class HelpGroupFragment_ViewBinding implements Unbinder {
  private HelpGroupFragment target;

  /**
   * Held only so unbind can clear the listener set on the rules-link view.
   */
  private View view7f09034d;

  @UiThread
  public HelpGroupFragment_ViewBinding(final HelpGroupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hyd_ll, "method 'onViewClicked'");
    view7f09034d = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not start two rules requests.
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
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
  }
}
