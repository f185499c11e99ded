/*
 * Binding for the activity_notice_detail layout: it exposes the content text view and holds one
 * bindable MessageBean whose content ends up in that view. Callers inflate or bind through the
 * static overloads, which pass this layout's id to ViewDataBinding and fall back to
 * DataBindingUtil's default component, then hand a bean to setBean. setBean is left to subclasses,
 * which store it in mBean and schedule a rebind; getBean simply reads the field back.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean;

/**
 * 通知管理 详情
 */
public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    /**
     * Set through setBean in the concrete bindings; null is allowed, and they then give the
     * content view null text.
     */
    @Bindable
    protected MessageBean mBean;

    protected ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    /**
     * Implementations store the bean and request a rebind; the view changes only in the later
     * binding pass, not inside this call.
     */
    public abstract void setBean(@Nullable MessageBean bean);

    @Nullable
    public MessageBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Inflates without a parent, so the result is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, null, false, component);
    }

    /**
     * Attaches to a view already inflated from activity_notice_detail, using the default
     * component.
     */
    public static ActivityNoticeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNoticeDetailBinding)bind(component, view, R.layout.activity_notice_detail);
    }
}
