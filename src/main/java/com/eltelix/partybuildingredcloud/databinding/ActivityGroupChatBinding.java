/*
 * Holds typed references to the five views with ids in the activity_group_chat layout, and offers
 * static ways to get them by inflating that layout or by binding a view already inflated from it.
 * Each overload without a component forwards to the one taking an Object component, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields; this abstract
 * class only stores what its constructor receives. The layout declares no variables, so the views
 * are all it exposes.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding of the activity_group_chat layout (help-group chat): toolbar, back, title, more button
 * and the chat container.
 */
public abstract class ActivityGroupChatBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;

    /**
     * Subclasses pass views already found in the inflated tree. The fields are final and assigned
     * only here, so they never change for the life of the binding.
     */
    protected ActivityGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content, ImageView more, TextView title, Toolbar toolbar, ImageView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.more = more;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    @NonNull
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot works as in LayoutInflater: when it is false, root only supplies layout
        // parameters, and the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityGroupChatBinding>inflateInternal(inflater, R.layout.activity_group_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned tree has no parent and no parent layout
        // parameters.
        return ViewDataBinding.<ActivityGroupChatBinding>inflateInternal(inflater, R.layout.activity_group_chat, null, false, component);
    }

    public static ActivityGroupChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGroupChatBinding) bind(component, view, R.layout.activity_group_chat);
    }
}
