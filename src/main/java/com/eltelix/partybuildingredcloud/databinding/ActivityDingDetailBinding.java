/*
 * Abstract binding for activity_ding_detail that exposes 21 views as public final fields: 13
 * TextViews, 3 LinearLayouts, one ImageView and 4 RecyclerViews. The constructor copies each view
 * argument into the field of the same name after the base call, so a subclass must pass the views
 * in exactly the parameter order. The static inflate and bind methods supply the layout id and
 * DataBindingUtil's default component, then return the library's result cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.R;

/**
 * Binding for activity_ding_detail (事件详情). It declares no variable; DingDetailActivity fills the
 * views by id.
 */
public abstract class ActivityDingDetailBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, which is also the constructor's parameter order;
   * the layout's own numbering lives in the subclasses' slot tables.
   */
  @NonNull
  public final TextView actionFinish;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final TextView actionUpDt;

  @NonNull
  public final RecyclerView commRecyclerView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView headDate;

  @NonNull
  public final TextView headIdeName;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final TextView headName;

  @NonNull
  public final TextView isendTv;

  @NonNull
  public final TextView isreadTv;

  @NonNull
  public final RecyclerView reciRecyclerView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView sureRec;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final LinearLayout upFinLl;

  /**
   * Arguments are matched to fields by position, so a view passed one place off lands in the wrong
   * field. A wrong view type fails at the subclass's cast, not here.
   */
  protected ActivityDingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionFinish, LinearLayout actionLl, TextView actionUpDt,
      RecyclerView commRecyclerView, TextView content, TextView countTv, TextView endDate,
      TextView headDate, TextView headIdeName, ImageView headImg, LinearLayout headLl,
      TextView headName, TextView isendTv, TextView isreadTv, RecyclerView reciRecyclerView,
      RecyclerView recordRecyclerView, RecyclerView recyclerView, TextView submit, TextView sureRec,
      TextView sureTv, LinearLayout upFinLl) {
    // The base call must run first, so the fields are set only after the base has stored the root
    // and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    // Every assignment copies one reference; none of the views is checked for null here.
    this.actionFinish = actionFinish;
    this.actionLl = actionLl;
    this.actionUpDt = actionUpDt;
    this.commRecyclerView = commRecyclerView;
    this.content = content;
    this.countTv = countTv;
    this.endDate = endDate;
    this.headDate = headDate;
    this.headIdeName = headIdeName;
    this.headImg = headImg;
    this.headLl = headLl;
    this.headName = headName;
    this.isendTv = isendTv;
    this.isreadTv = isreadTv;
    this.reciRecyclerView = reciRecyclerView;
    this.recordRecyclerView = recordRecyclerView;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.sureRec = sureRec;
    this.sureTv = sureTv;
    this.upFinLl = upFinLl;
  }

  @NonNull
  public static ActivityDingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource system picks the layout variant that fits the current configuration, and
    // inflateInternal returns the binding for that variant.
    return ViewDataBinding.<ActivityDingDetailBinding>inflateInternal(inflater, R.layout.activity_ding_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the tree comes back detached and its root layout params
    // are not resolved.
    return ViewDataBinding.<ActivityDingDetailBinding>inflateInternal(inflater, R.layout.activity_ding_detail, null, false, component);
  }

  public static ActivityDingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_ding_detail.
    return (ActivityDingDetailBinding)bind(component, view, R.layout.activity_ding_detail);
  }
}
