/*
 * Looks up the activity's image grid, text field and submit button in its view tree and routes
 * submit clicks to onViewClicked. Construction must follow the layout being set, because each
 * required lookup throws when its id is missing. unbind undoes every assignment and may run only
 * once.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;

public class AddTaskSituaActivity_ViewBinding implements Unbinder {
  private AddTaskSituaActivity target;

  private View view7f0907f3;

  @UiThread
  public AddTaskSituaActivity_ViewBinding(AddTaskSituaActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskSituaActivity_ViewBinding(final AddTaskSituaActivity target, View source) {
    this.target = target;

    View view;
    target.imgGrid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imgGrid'", ImagePickFragment.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0907f3 = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // which helps keep a double tap from sending two submissions.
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
    AddTaskSituaActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGrid = null;
    target.content = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
  }
}
