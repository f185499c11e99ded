/*
 * Typed binding for the activity_chat layout. It exposes four views as fields: the content
 * container, the title text, the toolbar and its back image. It has no variables. The static
 * inflate and bind methods route to inflateInternal or the generic bind with
 * R.layout.activity_chat, and they default the component through DataBindingUtil. The concrete
 * subclass fills the fields from its bindings array.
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
 * Binding of the activity_chat layout (one-to-one chat): toolbar, back, title and the chat
 * container.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    /**
     * Container view, assigned once in the constructor.
     */
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;

    /**
     * The parameter order is fixed as content, title, toolbar, toolbarBack. Subclasses pass the
     * matching array entries in this order, not in slot order.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content, TextView title, Toolbar toolbar, ImageView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    /**
     * With attachToRoot true, the inflated root is added to the given parent. With false, the
     * parent only supplies layout params.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add getRoot() to a
     * view tree itself.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    /**
     * The cast in the overload below assumes the view was inflated from activity_chat.
     */
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatBinding) bind(component, view, R.layout.activity_chat);
    }
}
