/*
 * Connects the view with id right_tv to onViewClicked on the activity, and removes that link again
 * on unbind.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class ChoosePersonActivity_ViewBinding implements Unbinder {
  private ChoosePersonActivity target;

  private View rightTvView;

  @UiThread
  public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePersonActivity_ViewBinding(final ChoosePersonActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no right_tv view. The string names the bound method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has finished,
    // which limits duplicate submits.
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
    ChoosePersonActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
