/*
 * Finds the address EditText and the confirm view in the given root, sends confirm clicks through
 * a debounced listener to onViewClicked, and on unbind nulls the field and detaches the listener.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binds LocationActivity's address field and its confirm button.
 */
public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * Kept only so unbind can remove the click listener, as the activity has no field for the
   * confirm view.
   */
  private View viewConfirm;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    // Only presence is checked, not type, because any View can take a click listener.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls onViewClicked
    // once and the result is not set twice.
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
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;

    // Removing the listener drops its reference to the activity captured as the final target.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
