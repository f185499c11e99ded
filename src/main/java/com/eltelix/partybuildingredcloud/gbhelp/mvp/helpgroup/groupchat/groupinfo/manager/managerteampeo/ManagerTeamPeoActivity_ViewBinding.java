/*
 * Binds the activity's tabLayout, viewPager and rightTv fields to views in its layout, and routes
 * clicks on the right text to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener, and it can run only once per binding.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

public class ManagerTeamPeoActivity_ViewBinding implements Unbinder {
    private ManagerTeamPeoActivity target;

    private View rightTvView;

    @UiThread
    public ManagerTeamPeoActivity_ViewBinding(ManagerTeamPeoActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerTeamPeoActivity_ViewBinding(final ManagerTeamPeoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout mismatch fails at binding time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        // Kept so that unbind can detach the click listener.
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerTeamPeoActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.rightTv = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
