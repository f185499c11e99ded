/*
 * Declares the binding type for activity_task_comment, holding the send TextView and the input
 * EditText as public final fields set once by the constructor. Each static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with the activity_task_comment layout id. It
 * passes either the caller's component or DataBindingUtil's default, and returns the result as
 * this type.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding of the activity_task_comment layout (comments): the input box and the send button.
 */
public abstract class ActivityTaskCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSend;
    @NonNull
    public final EditText edInput;

    /**
     * The local field count goes straight to ViewDataBinding. ActivityTaskCommentBindingImpl
     * passes 0 because it observes nothing.
     */
    protected ActivityTaskCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSend, EditText edInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.edInput = edInput;
    }

    @NonNull
    public static ActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskCommentBinding>inflateInternal(inflater, R.layout.activity_task_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is not attached and the root's layout parameters
        // from the XML are not applied.
        return ViewDataBinding.<ActivityTaskCommentBinding>inflateInternal(inflater, R.layout.activity_task_comment, null, false, component);
    }

    public static ActivityTaskCommentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_task_comment, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (ActivityTaskCommentBinding) bind(component, view, R.layout.activity_task_comment);
    }
}
