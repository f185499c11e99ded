/*
 * Defines the binding for a group header row. It holds the arrow image and the name text view,
 * keeps the current group in mItem, and offers inflate and bind entry points that all pass the
 * item_grouping_title layout to ViewDataBinding. Concrete subclasses supply setItem, which stores
 * the group and schedules the view update. getItem returns whatever the last setItem stored.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean;

/**
 * Binding of the item_grouping_title layout: a group header (arrow and name) with the item
 * variable.
 */
public abstract class ItemGroupingTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView itemHomeTv;

    /**
     * Null until setItem runs; subclasses write it before they request a rebind.
     */
    @Bindable
    protected GroupingBean.Group mItem;

    /**
     * The subclass has already located the views; this constructor only stores them in the public
     * final fields.
     */
    protected ItemGroupingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, TextView itemHomeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.itemHomeTv = itemHomeTv;
    }

    /**
     * Implementations store the group and schedule a rebind, so the name appears on the next bind
     * pass rather than at once.
     */
    public abstract void setItem(@Nullable GroupingBean.Group item);

    @Nullable
    public GroupingBean.Group getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGroupingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component. With attachToRoot false, root only supplies
        // layout parameters and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemGroupingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGroupingTitleBinding>inflateInternal(inflater, R.layout.item_grouping_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<ItemGroupingTitleBinding>inflateInternal(inflater, R.layout.item_grouping_title, null, false, component);
    }

    public static ItemGroupingTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupingTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from item_grouping_title; the cast depends on that
        // layout's binding extending this class.
        return (ItemGroupingTitleBinding) bind(component, view, R.layout.item_grouping_title);
    }
}
