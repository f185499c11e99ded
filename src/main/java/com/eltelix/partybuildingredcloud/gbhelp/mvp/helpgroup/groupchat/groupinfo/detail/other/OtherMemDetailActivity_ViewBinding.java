/*
 * Connects the activity's layout views to its fields and its click handler. The constructor looks
 * up five required views by id. It stores four of them in the activity's ImageView fields and
 * routes clicks on all five to onViewClicked. It keeps its own reference to each view, so unbind
 * can later clear the listeners and the activity's fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class OtherMemDetailActivity_ViewBinding implements Unbinder {
  private OtherMemDetailActivity target;

  private View addFriendView;

  private View editPersonInfoView;

  private View chatView;

  private View removeView;

  private View editRemarkView;

  @UiThread
  public OtherMemDetailActivity_ViewBinding(OtherMemDetailActivity target) {
    // This constructor uses the window's decor view as the search root, so each id is looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherMemDetailActivity_ViewBinding(final OtherMemDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onViewClicked'");
    target.addFriend = Utils.castView(view, R.id.add_friend, "field 'addFriend'", ImageView.class);
    addFriendView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_person_info, "field 'editPersonInfo' and method 'onViewClicked'");
    target.editPersonInfo = Utils.castView(view, R.id.edit_person_info, "field 'editPersonInfo'", ImageView.class);
    editPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // edit_remark has no field in the activity, only a click binding, so the reference lives in
    // editRemarkView alone.
    view = Utils.findRequiredView(source, R.id.edit_remark, "method 'onViewClicked'");
    editRemarkView = view;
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
    OtherMemDetailActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners stops the views and the activity from keeping
    // each other reachable through this binding.
    target.addFriend = null;
    target.editPersonInfo = null;
    target.chat = null;
    target.remove = null;

    addFriendView.setOnClickListener(null);
    addFriendView = null;
    editPersonInfoView.setOnClickListener(null);
    editPersonInfoView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    editRemarkView.setOnClickListener(null);
    editRemarkView = null;
  }
}
