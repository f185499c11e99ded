/*
 * Binds CheckImgActivity's menuFab to the view with id menu_fab, searching the window's decor view
 * when no root view is given. Binding fails at once if that view is missing or is not a
 * FloatingActionMenu. unbind clears the field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.eltelix.partybuildingredcloud.R;

public class CheckImgActivity_ViewBinding implements Unbinder {
  private CheckImgActivity target;

  @UiThread
  public CheckImgActivity_ViewBinding(CheckImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckImgActivity_ViewBinding(CheckImgActivity target, View source) {
    this.target = target;

    target.menuFab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menuFab'", FloatingActionMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuFab = null;
  }
}
