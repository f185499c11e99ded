/*
 * Binds and clears the image pick fragment's recycler view field. A constructor looks the view up
 * by id under the given root and stores it in the fragment. unbind later sets the field back to
 * null.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class ImagePickFragment_ViewBinding implements Unbinder {
  private ImagePickFragment target;

  @UiThread
  public ImagePickFragment_ViewBinding(ImagePickFragment target) {
    this(target, target);
  }

  @UiThread
  public ImagePickFragment_ViewBinding(ImagePickFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePickFragment target = this.target;
    // Once target is nulled, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
