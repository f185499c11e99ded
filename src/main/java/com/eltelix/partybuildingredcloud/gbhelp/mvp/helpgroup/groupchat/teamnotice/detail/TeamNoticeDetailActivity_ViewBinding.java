/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * required view by id, stores four of them in activity fields, and hooks six views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing fields and
 * listeners. It can run only once, because a second call finds target already cleared and throws.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class TeamNoticeDetailActivity_ViewBinding implements Unbinder {
  private TeamNoticeDetailActivity target;

  private View editView;

  private View removeView;

  private View rightTvView;

  private View pushView;

  private View commentView;

  private View likeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public TeamNoticeDetailActivity_ViewBinding(TeamNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNoticeDetailActivity_ViewBinding(final TeamNoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // removing any of these ids breaks the screen at bind time.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // which keeps quick double taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // right_tv, push, comment and like are wired only for clicks. They are kept here for unbind,
    // and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onViewClicked'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "method 'onViewClicked'");
    likeView = view;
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
    TeamNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeated unbind fail at the check above instead of
    // touching released views.
    this.target = null;

    target.edit = null;
    target.remove = null;
    target.headImg = null;
    target.recyclerView = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity once it is unbound.
    editView.setOnClickListener(null);
    editView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
