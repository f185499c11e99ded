/*
 * Wires the activity's views by id. It looks up the ed_input EditText into edInput and attaches a
 * debounced click listener on btn_send that calls onViewClicked. unbind undoes this, and
 * view7f090107 keeps the button so its listener can be removed.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class TaskCommentActivity_ViewBinding implements Unbinder {
  private TaskCommentActivity target;

  private View view7f090107;

  @UiThread
  public TaskCommentActivity_ViewBinding(TaskCommentActivity target) {
    // Searches from the window's decor view, so the content layout must already be set; a missing
    // required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCommentActivity_ViewBinding(final TaskCommentActivity target, View source) {
    this.target = target;

    View view;
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view7f090107 = view;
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
    TaskCommentActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInput = null;

    view7f090107.setOnClickListener(null);
    view7f090107 = null;
  }
}
