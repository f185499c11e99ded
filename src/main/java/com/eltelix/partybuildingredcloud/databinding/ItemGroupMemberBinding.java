/*
 * Declares the binding type for one group-member row. It holds the icAddF, icChat and icRemove
 * image views as public fields and the GroupingMemBean row item in mItem, while the concrete
 * subclasses copy item data into views. Callers create an instance through an inflate overload, or
 * attach one to an existing view with bind, and every overload hands the item_group_member layout
 * to ViewDataBinding. After that, setItem supplies the data and schedules a rebind.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;

public abstract class ItemGroupMemberBinding extends ViewDataBinding {
    /**
     * The subclasses map these three image views by id alone and never write to them in their
     * bindings, so callers must configure them directly.
     */
    @NonNull
    public final ImageView icAddF;
    @NonNull
    public final ImageView icChat;
    @NonNull
    public final ImageView icRemove;
    /**
     * Holds the current row item, which is null until setItem runs; getItem returns it and
     * subclass executeBindings reads it on each rebind.
     */
    @Bindable
    protected GroupingMemBean mItem;

    /**
     * Implementations store the item, set the item dirty bit and request a rebind, so the views
     * change on the next binding pass or on executePendingBindings, not inside this call.
     */
    public abstract void setItem(@Nullable GroupingMemBean groupingMemBean);

    /**
     * Both subclasses pass 0 for _localFieldCount because they track no observable fields.
     */
    protected ItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icAddF, ImageView icChat, ImageView icRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icAddF = icAddF;
        this.icChat = icChat;
        this.icRemove = icRemove;
    }

    @Nullable
    public GroupingMemBean getItem() {
        return this.mItem;
    }

    /**
     * Uses the default binding component; when attachToRoot is false, the root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGroupMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_member, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the returned root gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGroupMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_member, null, false, component);
    }

    /**
     * Binds a view already inflated from item_group_member; the library picks the concrete class
     * from that view, so callers should rely only on this abstract type.
     */
    public static ItemGroupMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGroupMemberBinding) bind(component, view, R.layout.item_group_member);
    }
}
