/*
 * Abstract binding for item_team_notice_comment that holds one TeamNoticeBean as the bindable
 * item. Subclasses implement setItem and decide how the bean reaches the views, while getItem only
 * returns the stored field. Static inflate and bind helpers build the binding for that layout or
 * attach it to an existing view, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamNoticeBean;

/**
 * Binding of the item_team_notice_comment layout: one comment with the item variable.
 */
public abstract class ItemTeamNoticeCommentBinding extends ViewDataBinding {
    @Bindable
    protected TeamNoticeBean mItem;

    /**
     * No views are passed up, so this class exposes no view fields.
     */
    protected ItemTeamNoticeCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the bean in mItem, because getItem reads only that
     * field.
     */
    public abstract void setItem(@Nullable TeamNoticeBean item);

    @Nullable
    public TeamNoticeBean getItem() {
        // Returns whatever setItem last stored, or null before any call.
        return mItem;
    }

    @NonNull
    public static ItemTeamNoticeCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemTeamNoticeCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTeamNoticeCommentBinding>inflateInternal(inflater, R.layout.item_team_notice_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTeamNoticeCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTeamNoticeCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is not attached.
        return ViewDataBinding.<ItemTeamNoticeCommentBinding>inflateInternal(inflater, R.layout.item_team_notice_comment, null, false, component);
    }

    public static ItemTeamNoticeCommentBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeamNoticeCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_team_notice_comment layout.
        return (ItemTeamNoticeCommentBinding) bind(component, view, R.layout.item_team_notice_comment);
    }
}
