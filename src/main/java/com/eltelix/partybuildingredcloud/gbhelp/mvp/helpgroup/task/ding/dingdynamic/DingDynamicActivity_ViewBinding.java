/*
 * Binds DingDynamicActivity's views by id: it looks up the image grid and the text field into the
 * activity's fields and attaches a click listener to the submit view that calls onViewClicked.
 * unbind reverses all of this, clearing the fields and the listener, and can succeed only once.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;

public class DingDynamicActivity_ViewBinding implements Unbinder {
  private DingDynamicActivity target;

  /**
   * Keeps the submit view so unbind can detach its listener later.
   */
  private View view7f0907f3;

  @UiThread
  public DingDynamicActivity_ViewBinding(DingDynamicActivity target) {
    // This form searches the window's decor view, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDynamicActivity_ViewBinding(final DingDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.imgGrid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imgGrid'", ImagePickFragment.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0907f3 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // trigger two submits.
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
    DingDynamicActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGrid = null;
    target.content = null;

    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
  }
}
