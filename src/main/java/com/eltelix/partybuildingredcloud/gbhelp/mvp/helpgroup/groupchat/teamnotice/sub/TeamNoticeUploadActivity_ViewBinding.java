package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;

/**
 * Connects the upload activity's fields to its layout views and routes submit clicks to
 * onViewClicked. Construction looks up the image grid, both text fields and the submit button in
 * the source view, and fails if any id is missing or has the wrong type. unbind undoes all of this
 * once and refuses to run a second time.
 */
public class TeamNoticeUploadActivity_ViewBinding implements Unbinder {
  private TeamNoticeUploadActivity target;

  private View view7f0907f3;

  @UiThread
  public TeamNoticeUploadActivity_ViewBinding(TeamNoticeUploadActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNoticeUploadActivity_ViewBinding(final TeamNoticeUploadActivity target, View source) {
    this.target = target;

    View view;
    target.imgGrid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imgGrid'", ImagePickFragment.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    // The button is kept in a field only so that unbind can detach its listener.
    view7f0907f3 = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a quick double tap does not submit twice.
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
    TeamNoticeUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeated unbind hit the exception above.
    this.target = null;

    target.imgGrid = null;
    target.title = null;
    target.content = null;

    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
  }
}
