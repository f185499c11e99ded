/*
 * Base binding for the item_recipients layout that exposes five child views as public final
 * fields: a check box, three text views and an image view. Subclasses map the views from the
 * inflated tree and hand them to the constructor, so code holding the binding reads and writes
 * them directly. No data variable is declared, so the row content is set through these fields. All
 * the static overloads end in inflateInternal or bind with R.layout.item_recipients.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding of the item_recipients layout (one ding recipient): photo, name, identity, ID and
 * check box.
 */
public abstract class ItemRecipientsBinding extends ViewDataBinding {
    /**
     * The constructor stores whatever each subclass passes; the non-null contract rests on the id
     * table in the subclasses.
     */
    @NonNull
    public final CheckBox headCheck;
    @NonNull
    public final TextView headId;
    @NonNull
    public final TextView headIden;
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final TextView headName;

    /**
     * Argument order is check box, id, identity, image, name, and subclasses pass array slots 5,
     * 4, 3, 1, 2 to match it.
     */
    protected ItemRecipientsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox headCheck, TextView headId, TextView headIden, ImageView headImg, TextView headName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headCheck = headCheck;
        this.headId = headId;
        this.headIden = headIden;
        this.headImg = headImg;
        this.headName = headName;
    }

    @NonNull
    public static ItemRecipientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil with the caller's parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemRecipientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecipientsBinding>inflateInternal(inflater, R.layout.item_recipients, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component, so the root comes back
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecipientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRecipientsBinding>inflateInternal(inflater, R.layout.item_recipients, null, false, component);
    }

    public static ItemRecipientsBinding bind(@NonNull View view) {
        // Attaches to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecipientsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_recipients.
        return (ItemRecipientsBinding) bind(component, view, R.layout.item_recipients);
    }
}
