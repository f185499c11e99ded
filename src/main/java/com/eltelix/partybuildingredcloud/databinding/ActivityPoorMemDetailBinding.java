/*
 * Abstract binding for activity_poor_mem_detail that exposes seven action views by id and two
 * bindable variables: bean, a MemberPoorBean, and mem, a GroupingMemBean. Callers get it through
 * the inflate or bind overloads, which resolve R.layout.activity_poor_mem_detail through
 * ViewDataBinding and return the concrete subclass. Data enters through the abstract setBean and
 * setMem. ActivityPoorMemDetailBindingImpl stores each value, raises its own dirty bit and
 * refreshes the text and image views, while the getters here just return the stored fields.
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean;

/**
 * Binding of the activity_poor_mem_detail layout (poor-household member): the action views and
 * the bean (household detail) and mem (group member) variables.
 */
public abstract class ActivityPoorMemDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addFriend;
    @NonNull
    public final ImageView chat;
    @NonNull
    public final TextView checkFamily;
    @NonNull
    public final TextView checkImage;
    @NonNull
    public final LinearLayout checkResponPer;
    @NonNull
    public final ImageView editPersonInfo;
    @NonNull
    public final ImageView remove;

    /**
     * Both start null, so getBean and getMem return null until the matching setter has run. The
     * concrete binding then passes null to every view that depends on that variable.
     */
    @Bindable
    protected MemberPoorBean mBean;
    @Bindable
    protected GroupingMemBean mMem;

    /**
     * The argument order is fixed by the subclass call. Swapping two views of the same type would
     * still type-check but would wire the wrong field.
     */
    protected ActivityPoorMemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addFriend, ImageView chat, TextView checkFamily, TextView checkImage, LinearLayout checkResponPer, ImageView editPersonInfo, ImageView remove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFriend = addFriend;
        this.chat = chat;
        this.checkFamily = checkFamily;
        this.checkImage = checkImage;
        this.checkResponPer = checkResponPer;
        this.editPersonInfo = editPersonInfo;
        this.remove = remove;
    }

    /**
     * ActivityPoorMemDetailBindingImpl implements this by storing the value, raising dirty bit 0x1
     * and requesting a rebind.
     */
    public abstract void setBean(@Nullable MemberPoorBean bean);

    @Nullable
    public MemberPoorBean getBean() {
        return mBean;
    }

    /**
     * Mirrors setBean, using dirty bit 0x2 in ActivityPoorMemDetailBindingImpl.
     */
    public abstract void setMem(@Nullable GroupingMemBean mem);

    @Nullable
    public GroupingMemBean getMem() {
        return mMem;
    }

    @NonNull
    public static ActivityPoorMemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is the usual entry point when no custom binding
        // component is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ActivityPoorMemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPoorMemDetailBinding>inflateInternal(inflater, R.layout.activity_poor_mem_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPoorMemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPoorMemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPoorMemDetailBinding>inflateInternal(inflater, R.layout.activity_poor_mem_detail, null, false, component);
    }

    public static ActivityPoorMemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPoorMemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result for R.layout.activity_poor_mem_detail; the view must come from that
        // layout.
        return (ActivityPoorMemDetailBinding) bind(component, view, R.layout.activity_poor_mem_detail);
    }
}
