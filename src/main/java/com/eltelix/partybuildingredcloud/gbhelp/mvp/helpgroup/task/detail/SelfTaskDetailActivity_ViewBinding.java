/*
 * Connects SelfTaskDetailActivity's fields and click handler to views found by id. The constructor
 * fills five view fields and attaches a debouncing listener to five clickable views, each
 * forwarding to onViewClicked, which switches on the view id. unbind reverses this by clearing
 * both the fields and the listeners, and it may be called only once per binding.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

public class SelfTaskDetailActivity_ViewBinding implements Unbinder {
  private SelfTaskDetailActivity target;

  /**
   * The clickable views are kept so that unbind can later detach their listeners.
   */
  private View checkDetailLlView;

  private View imageLlView;

  private View fab1View;

  private View fab2View;

  private View fab3View;

  @UiThread
  public SelfTaskDetailActivity_ViewBinding(SelfTaskDetailActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTaskDetailActivity_ViewBinding(final SelfTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when an id is missing or has a different
    // view type, so a layout mismatch shows up at bind time rather than at first use.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.checkDetailIv = Utils.findRequiredViewAsType(source, R.id.check_detail_iv, "field 'checkDetailIv'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.menuFab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menuFab'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.check_detail_ll, "method 'onViewClicked'");
    checkDetailLlView = view;
    // The debouncing listener ignores repeated taps that arrive while an earlier click is still
    // being handled, then forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_ll, "method 'onViewClicked'");
    imageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab1, "method 'onViewClicked'");
    fab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab2, "method 'onViewClicked'");
    fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab3, "method 'onViewClicked'");
    fab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTaskDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.checkDetailIv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.menuFab = null;

    // Listeners are removed so that the views no longer hold the activity through the anonymous
    // listener classes.
    checkDetailLlView.setOnClickListener(null);
    checkDetailLlView = null;
    imageLlView.setOnClickListener(null);
    imageLlView = null;
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;
  }
}
