/*
 * Binds AddTeamActivity to its layout: it finds edit_name and stores it in the activity, and
 * routes clicks on right_tv to onViewClicked. unbind undoes both. The one-argument form searches
 * the window decor view, so the content view must be set first.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class AddTeamActivity_ViewBinding implements Unbinder {
  private AddTeamActivity target;

  /**
   * Held so that unbind can remove the listener from the exact right_tv view it was set on.
   */
  private View view7f0906e8;

  @UiThread
  public AddTeamActivity_ViewBinding(AddTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamActivity_ViewBinding(final AddTeamActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails at this point if the layout lacks edit_name or that view is not an EditText.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    view7f0906e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeamActivity target = this.target;
    // target is set to null just below, so a repeated unbind reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;

    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;
  }
}
