/*
 * Binds the fragment's menu_fab view to its menuFab field on construction and clears that field on
 * unbind.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.eltelix.partybuildingredcloud.R;

public class SelfTaskFragment_ViewBinding implements Unbinder {
  private SelfTaskFragment target;

  @UiThread
  public SelfTaskFragment_ViewBinding(SelfTaskFragment target, View source) {
    this.target = target;

    // Throws if the source view has no menu_fab child or it is not a FloatingActionMenu.
    target.menuFab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menuFab'", FloatingActionMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTaskFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuFab = null;
  }
}
