/*
 * Connects the activity's layout views to its field and click handler. The constructor looks up
 * the input field and the send button in the given root view and hooks the button to
 * onViewClicked; unbind reverses both. The one-argument constructor uses the window decor view as
 * the root, so it must run after the content view is set.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class TeamNoticeCommentActivity_ViewBinding implements Unbinder {
  private TeamNoticeCommentActivity target;

  private View btnSend;

  @UiThread
  public TeamNoticeCommentActivity_ViewBinding(TeamNoticeCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNoticeCommentActivity_ViewBinding(final TeamNoticeCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    // findRequiredView throws when the id is absent, and the description names the method the view
    // was bound for.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSend = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits double-tap resubmission of
    // a comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNoticeCommentActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInput = null;

    btnSend.setOnClickListener(null);
    btnSend = null;
  }
}
