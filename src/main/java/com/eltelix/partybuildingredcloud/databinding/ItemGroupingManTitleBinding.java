/*
 * Declares the binding type for a grouping title row backed by a GroupingBean.Group. It exposes
 * approvalTop, arrow, edit, icAddF, icRemove and itemHomeTv as public view fields and keeps the
 * group in mItem, while the subclasses turn the group into text and colour on itemHomeTv.
 * Instances come from the inflate overloads, which all pass the item_grouping_man_title layout to
 * ViewDataBinding, or from bind on an already inflated view. setItem must be called to supply
 * data; until then getItem returns null.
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

public abstract class ItemGroupingManTitleBinding extends ViewDataBinding {
    /**
     * Of these six views, only itemHomeTv is written by the subclasses' bindings; the other five
     * are mapped by id alone and left for callers to set up.
     */
    @NonNull
    public final View approvalTop;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView edit;
    @NonNull
    public final ImageView icAddF;
    @NonNull
    public final ImageView icRemove;
    @NonNull
    public final TextView itemHomeTv;
    /**
     * Holds the row's group; getItem returns it and subclass executeBindings reads it on every
     * rebind.
     */
    @Bindable
    protected GroupingBean.Group mItem;

    /**
     * Implementations store the group, set the item dirty bit and request a rebind, so the title
     * changes on the next binding pass rather than during this call.
     */
    public abstract void setItem(@Nullable GroupingBean.Group group);

    /**
     * Subclasses must pass each mapped slot to the matching parameter. arrow, icAddF and icRemove
     * are all ImageViews, and edit and itemHomeTv are both TextViews, so a swapped argument would
     * still compile.
     */
    protected ItemGroupingManTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View approvalTop, ImageView arrow, TextView edit, ImageView icAddF, ImageView icRemove, TextView itemHomeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalTop = approvalTop;
        this.arrow = arrow;
        this.edit = edit;
        this.icAddF = icAddF;
        this.icRemove = icRemove;
        this.itemHomeTv = itemHomeTv;
    }

    @Nullable
    public GroupingBean.Group getItem() {
        return this.mItem;
    }

    /**
     * Uses the default binding component; when attachToRoot is false, the root only provides
     * layout parameters.
     */
    @NonNull
    public static ItemGroupingManTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupingManTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGroupingManTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grouping_man_title, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemGroupingManTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupingManTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGroupingManTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grouping_man_title, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_grouping_man_title; the library picks which concrete
     * class to return from that view.
     */
    public static ItemGroupingManTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the cast assumes the view belongs to this layout.
     */
    @Deprecated
    public static ItemGroupingManTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGroupingManTitleBinding) bind(component, view, R.layout.item_grouping_man_title);
    }
}
