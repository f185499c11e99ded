/*
 * Holds the five id'd views of the gridview_item_img layout and offers inflate and bind factories;
 * there are no variables, so callers only read the fields. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.gridview_item_img, and the data binding
 * mapper returns the Impl for the layout variant actually inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Binding of the gridview_item_img layout (GridViewAdapter rows): exposes the views with an id and has no variables.
 */
public abstract class GridviewItemImgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImg;

    @NonNull
    public final android.widget.LinearLayout llProgress;

    @NonNull
    public final android.widget.ImageView ivProgress;

    @NonNull
    public final android.widget.TextView tvProgress;

    @NonNull
    public final android.widget.ImageView ivRemove;

    protected GridviewItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivImg,
            android.widget.LinearLayout llProgress,
            android.widget.ImageView ivProgress,
            android.widget.TextView tvProgress,
            android.widget.ImageView ivRemove) {
        // The fields are final and set once here. Subclasses must pass the views in the order
        // ivImg, llProgress, ivProgress, tvProgress, ivRemove, matching their slot numbers 1 to 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.llProgress = llProgress;
        this.ivProgress = ivProgress;
        this.tvProgress = tvProgress;
        this.ivRemove = ivRemove;
    }

    @NonNull
    public static GridviewItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the returned binding's
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridviewItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object, so it is passed through unchecked to inflateInternal.
        return ViewDataBinding.<GridviewItemImgBinding>inflateInternal(inflater, R.layout.gridview_item_img, root, attachToRoot, component);
    }

    @NonNull
    public static GridviewItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridviewItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the view gets no layout params from a
        // parent.
        return ViewDataBinding.<GridviewItemImgBinding>inflateInternal(inflater, R.layout.gridview_item_img, null, false, component);
    }

    public static GridviewItemImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridviewItemImgBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from gridview_item_img; the cast holds
        // only for that layout.
        return (GridviewItemImgBinding) bind(component, view, R.layout.gridview_item_img);
    }
}
