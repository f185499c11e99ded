/*
 * Exposes the RecyclerView of fragment_imagepick as a typed field and offers static inflate and
 * bind entry points that all resolve to that one layout id. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it on to the deprecated variants, which call
 * inflateInternal or the base bind directly. The layout declares no variable, so this type has no
 * getter or setter beyond the view field.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding of the fragment_imagepick layout (ImagePickFragment): exposes the views with an id and has no variables.
 */
public abstract class FragmentImagepickBinding extends ViewDataBinding {

    /**
     * Filled once by the subclass constructor from slot 1 of the mapped array and never
     * reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Apart from the base arguments, the only parameter is the view handle, since there are no
     * variables.
     */
    protected FragmentImagepickBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentImagepickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImagepickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks both the tree to inflate and the binding type to attach.
        return ViewDataBinding.<FragmentImagepickBinding>inflateInternal(inflater, R.layout.fragment_imagepick, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImagepickBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like passing a null parent with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImagepickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentImagepickBinding>inflateInternal(inflater, R.layout.fragment_imagepick, null, false, component);
    }

    public static FragmentImagepickBinding bind(@NonNull View view) {
        // For a view that was already inflated from fragment_imagepick.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImagepickBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base class's general binding to this layout's type.
        return (FragmentImagepickBinding) bind(component, view, R.layout.fragment_imagepick);
    }
}
