/*
 * Binding for the activity_managerteam_peo layout that hands callers its tab strip and view pager
 * as public final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's resource id, and the bind overloads attach to a view already inflated from it.
 * Overloads without a component argument fill in DataBindingUtil's default component. Concrete
 * subclasses cast the two views out of the mapped layout and pass them to the protected
 * constructor, and no bindable variables exist to set afterwards.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

/**
 * 组织 人员 活动页
 */
public abstract class ActivityManagerteamPeoBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses pass the views they cast out of the mapped bindings array; the local field count
     * goes unchanged to ViewDataBinding.
     */
    protected ActivityManagerteamPeoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with it false, root only supplies
     * layout parameters for the inflated root.
     */
    @NonNull
    public static ActivityManagerteamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityManagerteamPeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManagerteamPeoBinding>inflateInternal(inflater, R.layout.activity_managerteam_peo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManagerteamPeoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityManagerteamPeoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<ActivityManagerteamPeoBinding>inflateInternal(inflater, R.layout.activity_managerteam_peo, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_managerteam_peo instead of inflating a
     * new tree.
     */
    public static ActivityManagerteamPeoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManagerteamPeoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityManagerteamPeoBinding)bind(component, view, R.layout.activity_managerteam_peo);
    }
}
