/*
 * Connects the right_tv and all_tv views of RecipentsActivity to its onViewClicked, keeping both
 * views so unbind can detach their listeners. The one-argument constructor binds against the
 * activity's decor view. unbind clears the target and listeners and works only once.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class RecipentsActivity_ViewBinding implements Unbinder {
  private RecipentsActivity target;

  private View view7f0906e8;

  private View view7f09008f;

  @UiThread
  public RecipentsActivity_ViewBinding(RecipentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipentsActivity_ViewBinding(final RecipentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the text names the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    view7f0906e8 = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipentsActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the activity.
    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
  }
}
