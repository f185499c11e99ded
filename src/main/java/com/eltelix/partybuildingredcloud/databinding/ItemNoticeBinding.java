/*
 * Base binding for the item_notice row: it holds the seven views that carry ids (the comment,
 * edit, like, push and remove texts, the head image and the nested RecyclerView) and the
 * NoticeBean variable. Its static inflate and bind helpers turn an inflater or an already inflated
 * view into a concrete subclass. The non-deprecated helpers only add DataBindingUtil's default
 * component and pass the work to the deprecated ones, which do the inflating or binding. A
 * subclass then fills mItem through setItem and draws it in its own executeBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;

/**
 * Binding of the item_notice layout: one group notice with its action buttons and the item
 * variable.
 */
public abstract class ItemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView edit;
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final TextView like;
    @NonNull
    public final TextView push;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView remove;

    /**
     * Written only by a subclass's setItem, and getItem returns it unchanged, so it stays null
     * until an item has been set.
     */
    @Bindable
    protected NoticeBean mItem;

    /**
     * Subclasses must pass the views in exactly this parameter order, because each argument is
     * stored by position and a swap would put the wrong view in a field without any error.
     * _localFieldCount is the number of observed objects the subclass tracks.
     */
    protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView comment, TextView edit, ImageView headImg, TextView like, TextView push, RecyclerView recyclerView, TextView remove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.edit = edit;
        this.headImg = headImg;
        this.like = like;
        this.push = push;
        this.recyclerView = recyclerView;
        this.remove = remove;
    }

    public abstract void setItem(@Nullable NoticeBean item);

    @Nullable
    public NoticeBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the LayoutInflater rule: the row is added to root only when it is
        // true, and root still supplies the layout parameters either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the row is inflated with no parent layout parameters and is attached
        // nowhere. The caller adds it to a container later.
        return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
    }

    public static ItemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated item_notice layout.
        return (ItemNoticeBinding) bind(component, view, R.layout.item_notice);
    }
}
