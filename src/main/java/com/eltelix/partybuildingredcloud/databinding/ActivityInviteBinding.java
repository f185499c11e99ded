/*
 * Typed binding for the invite layout. It exposes the four search TextViews as public final fields
 * and holds the bindable FindPerRequestBean that subclasses set through setBean. Instances come
 * from inflating the invite layout or from binding an already inflated view. The non-deprecated
 * overloads add DataBindingUtil's default component and defer to the deprecated ones, which call
 * into ViewDataBinding.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindPerRequestBean;

public abstract class ActivityInviteBinding extends ViewDataBinding {

    /**
     * Written by subclasses in setBean; getBean returns it as is.
     */
    @Bindable
    protected FindPerRequestBean mBean;

    @NonNull
    public final TextView searchArea;
    @NonNull
    public final TextView searchComm;
    @NonNull
    public final TextView searchPerFir;
    @NonNull
    public final TextView searchPerSec;

    /**
     * The third argument goes to ViewDataBinding as the number of observable slots. The four views
     * are stored exactly as passed.
     */
    protected ActivityInviteBinding(Object viewRoot, View rootView, int updateLayout, TextView search_area,
                                    TextView search_comm, TextView search_per_fir,
                                    TextView search_per_sec) {
        super(viewRoot, rootView, updateLayout);
        this.searchArea = search_area;
        this.searchComm = search_comm;
        this.searchPerFir = search_per_fir;
        this.searchPerSec = search_per_sec;
    }

    /**
     * Implementations store the bean, observe it for changes and request a rebind.
     */
    public abstract void setBean(@Nullable FindPerRequestBean Bean);

    @Nullable
    public FindPerRequestBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root means the view gets no parent and no parent layout parameters.
        return inflate(inflater, null, false, component);
    }

    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that bind returns for activity_invite.
        return (ActivityInviteBinding) bind(component, view, R.layout.activity_invite);
    }

}
