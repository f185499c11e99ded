/*
 * Binds PoorMemDetailActivity's views by id and sends clicks from six views to its onViewClicked,
 * then undoes all of it in unbind. The constructor fills the activity's four ImageView fields and
 * keeps its own reference to each clickable view, so that unbind can clear their listeners.
 * editPersonInfo is looked up but gets no listener. unbind works once only, since it nulls target
 * and throws on a second call.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class PoorMemDetailActivity_ViewBinding implements Unbinder {
  private PoorMemDetailActivity target;

  private View addFriendView;

  private View chatView;

  private View removeView;

  private View checkFamilyView;

  private View checkResponPerView;

  private View checkImageView;

  @UiThread
  public PoorMemDetailActivity_ViewBinding(PoorMemDetailActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoorMemDetailActivity_ViewBinding(final PoorMemDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onViewClicked'");
    target.addFriend = Utils.castView(view, R.id.add_friend, "field 'addFriend'", ImageView.class);
    addFriendView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread has handled the first,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPersonInfo = Utils.findRequiredViewAsType(source, R.id.edit_person_info, "field 'editPersonInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'onViewClicked'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", ImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", ImageView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_family, check_respon_per and check_image have no field in the activity; only their
    // clicks are bound, and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.check_family, "method 'onViewClicked'");
    checkFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_respon_per, "method 'onViewClicked'");
    checkResponPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_image, "method 'onViewClicked'");
    checkImageView = view;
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
    PoorMemDetailActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriend = null;
    target.editPersonInfo = null;
    target.chat = null;
    target.remove = null;

    // Clearing the listeners releases the anonymous listener objects that hold the activity.
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    checkFamilyView.setOnClickListener(null);
    checkFamilyView = null;
    checkResponPerView.setOnClickListener(null);
    checkResponPerView = null;
    checkImageView.setOnClickListener(null);
    checkImageView = null;
  }
}
