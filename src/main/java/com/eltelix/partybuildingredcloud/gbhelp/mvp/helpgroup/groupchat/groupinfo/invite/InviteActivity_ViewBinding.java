/*
 * Connects InviteActivity to its layout. It finds the four search TextViews and the toolbar's
 * right_tv in a root view, stores the TextViews in the activity's fields, and routes clicks on all
 * five to onViewClicked through debouncing listeners. References to the five views are kept so
 * that unbind can detach those listeners and null the fields. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View view7f090758;

  private View view7f090759;

  private View view7f09074d;

  private View view7f090752;

  private View view7f0906e8;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the root, and its message names both the
    // field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.search_per_fir, "field 'searchPerFir' and method 'onViewClicked'");
    target.searchPerFir = Utils.castView(view, R.id.search_per_fir, "field 'searchPerFir'", TextView.class);
    view7f090758 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_per_sec, "field 'searchPerSec' and method 'onViewClicked'");
    target.searchPerSec = Utils.castView(view, R.id.search_per_sec, "field 'searchPerSec'", TextView.class);
    view7f090759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_area, "field 'searchArea' and method 'onViewClicked'");
    target.searchArea = Utils.castView(view, R.id.search_area, "field 'searchArea'", TextView.class);
    view7f09074d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_comm, "field 'searchComm' and method 'onViewClicked'");
    target.searchComm = Utils.castView(view, R.id.search_comm, "field 'searchComm'", TextView.class);
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // right_tv has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    view7f0906e8 = view;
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
    InviteActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPerFir = null;
    target.searchPerSec = null;
    target.searchArea = null;
    target.searchComm = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the released activity.
    view7f090758.setOnClickListener(null);
    view7f090758 = null;
    view7f090759.setOnClickListener(null);
    view7f090759 = null;
    view7f09074d.setOnClickListener(null);
    view7f09074d = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;
  }
}
