/*
 * Binding for the activity_other_mem_detail layout. It exposes a remark text view, a linear layout
 * and an optional image view, and holds two bindable beans: a GroupingMemBean in mMem and a
 * MemberBean in mBean. The static overloads inflate or bind this layout through ViewDataBinding,
 * defaulting the component from DataBindingUtil. setMem and setBean are left to subclasses, which
 * store the bean and schedule a rebind that pushes its values into the views.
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean;

/**
 * 非本组织人员详情
 */
public abstract class ActivityOtherMemDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView editRemark;

    @NonNull
    public final LinearLayout helpGLl;

    /**
     * May be null: a concrete binding passes null here when its layout has no such view, so check
     * before use.
     */
    @Nullable
    public final ImageView imageView2;

    /**
     * Source of the identity name shown by the concrete binding; set through setMem.
     */
    @Bindable
    protected GroupingMemBean mMem;

    /**
     * Source of the name, photo URL and other text fields shown by the concrete binding; set
     * through setBean.
     */
    @Bindable
    protected MemberBean mBean;

    protected ActivityOtherMemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView editRemark, LinearLayout helpGLl, ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editRemark = editRemark;
        this.helpGLl = helpGLl;
        this.imageView2 = imageView2;
    }

    public abstract void setMem(@Nullable GroupingMemBean mem);

    @Nullable
    public GroupingMemBean getMem() {
        return mMem;
    }

    /**
     * Independent of setMem: each bean has its own dirty bit in the implementation, so setting one
     * does not re-read the other.
     */
    public abstract void setBean(@Nullable MemberBean bean);

    @Nullable
    public MemberBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityOtherMemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtherMemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOtherMemDetailBinding>inflateInternal(inflater, R.layout.activity_other_mem_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOtherMemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtherMemDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates with no parent, so the tree is not attached and parent layout parameters are
        // not applied.
        return ViewDataBinding.<ActivityOtherMemDetailBinding>inflateInternal(inflater, R.layout.activity_other_mem_detail, null, false, component);
    }

    public static ActivityOtherMemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherMemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOtherMemDetailBinding)bind(component, view, R.layout.activity_other_mem_detail);
    }
}
