/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up the
 * image grid, the text field and the date label by id and stores them in the activity. It also
 * routes clicks on the submit button and the date row to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;

public class UploadImgActivity_ViewBinding implements Unbinder {
  private UploadImgActivity target;

  private View submitView;

  private View taskStarttimeLlView;

  @UiThread
  public UploadImgActivity_ViewBinding(UploadImgActivity target) {
    // Uses the window's decor view as the root for lookups, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImgActivity_ViewBinding(final UploadImgActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent or the view has a different type; the quoted text names the
    // field in that error.
    target.imgGrid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imgGrid'", ImagePickFragment.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops a second click that arrives before the next main-thread frame,
    // so a quick double tap on submit posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_starttime_ll, "method 'onViewClicked'");
    taskStarttimeLlView = view;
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
    UploadImgActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGrid = null;
    target.content = null;
    target.dateTv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    submitView.setOnClickListener(null);
    submitView = null;
    taskStarttimeLlView.setOnClickListener(null);
    taskStarttimeLlView = null;
  }
}
