/*
 * Declares the view fields and the factory methods for the activity_share layout, with a
 * SavePMRequestBean variable whose setter a subclass must supply. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_share, and the bind overloads wrap a view
 * that was already inflated. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SavePMRequestBean;

public abstract class ActivityShareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView add;
    @NonNull
    public final TextView area;
    @NonNull
    public final TextView community;
    @NonNull
    public final TextView fwEndTime;
    @NonNull
    public final TextView fwStartTime;
    @NonNull
    public final LinearLayout mapLl;
    @NonNull
    public final ImageView minus;
    @NonNull
    public final LinearLayout periodLl;
    @NonNull
    public final TextView periodTv;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView zmEndTime;
    @NonNull
    public final TextView zmStartTime;
    @NonNull
    public final TextView zxEndTime;
    @NonNull
    public final TextView zxStartTime;
    /**
     * Holds the bean last given to setBean; getBean returns it, or null before any set.
     */
    @Bindable
    protected SavePMRequestBean mBean;

    /**
     * The views arrive already resolved and cast by the concrete binding, and _localFieldCount
     * tells the parent how many observable fields it will track.
     */
    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add,
                                   TextView area, TextView community, TextView fwEndTime, TextView fwStartTime,
                                   LinearLayout mapLl, ImageView minus, LinearLayout periodLl, TextView periodTv,
                                   RecyclerView recycler, TextView submit, TextView zmEndTime, TextView zmStartTime,
                                   TextView zxEndTime, TextView zxStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.area = area;
        this.community = community;
        this.fwEndTime = fwEndTime;
        this.fwStartTime = fwStartTime;
        this.mapLl = mapLl;
        this.minus = minus;
        this.periodLl = periodLl;
        this.periodTv = periodTv;
        this.recycler = recycler;
        this.submit = submit;
        this.zmEndTime = zmEndTime;
        this.zmStartTime = zmStartTime;
        this.zxEndTime = zxEndTime;
        this.zxStartTime = zxStartTime;
    }

    /**
     * Implemented by the concrete binding, which decides how the bean's values reach the views.
     */
    public abstract void setBean(@Nullable SavePMRequestBean bean);

    @Nullable
    public SavePMRequestBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root supplies only
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // A null parent with false gives a detached view that has no parent layout params.
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share,
                null, false, component);
    }

    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an activity_share layout.
        return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
    }
}
