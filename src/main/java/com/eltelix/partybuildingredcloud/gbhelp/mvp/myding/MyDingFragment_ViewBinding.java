/*
 * Fills MyDingFragment's tabLayout and viewPager fields with the views of those ids found under
 * source, and sets them back to null on unbind.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

public class MyDingFragment_ViewBinding implements Unbinder {
  private MyDingFragment target;

  @UiThread
  public MyDingFragment_ViewBinding(MyDingFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDingFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
