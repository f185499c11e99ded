/*
 * Declares the abstract binding for item_my_ding: sixteen final view fields that a subclass
 * constructor fills once, plus static inflate and bind entry points. Each inflate overload ends in
 * inflateInternal with R.layout.item_my_ding. bind attaches to a view of that layout that is
 * already inflated. Which concrete class is built depends on the layout, not on this class.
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
 * Binding for the item_my_ding layout. It declares no bindable variable, so it only holds
 * references to the views inside that layout.
 */
public abstract class ItemMyDingBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionFinish;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final TextView actionUpDt;

  @NonNull
  public final TextView content;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sureRec;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final LinearLayout upFinLl;

  /**
   * Parameters follow the alphabetical order of the field names, from actionFinish to upFinLl, and
   * each is stored as given. A subclass must pass its views in exactly this order, or fields end
   * up pointing at the wrong views.
   */
  protected ItemMyDingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionFinish, LinearLayout actionLl, TextView actionUpDt, TextView content,
      TextView endDate, TextView headDate, TextView headIdeName, ImageView headImg,
      LinearLayout headLl, TextView headName, TextView isendTv, TextView isreadTv,
      RecyclerView recyclerView, TextView sureRec, TextView sureTv, LinearLayout upFinLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFinish = actionFinish;
    this.actionLl = actionLl;
    this.actionUpDt = actionUpDt;
    this.content = content;
    this.endDate = endDate;
    this.headDate = headDate;
    this.headIdeName = headIdeName;
    this.headImg = headImg;
    this.headLl = headLl;
    this.headName = headName;
    this.isendTv = isendTv;
    this.isreadTv = isreadTv;
    this.recyclerView = recyclerView;
    this.sureRec = sureRec;
    this.sureTv = sureTv;
    this.upFinLl = upFinLl;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true the new row
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemMyDingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyDingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyDingBinding>inflateInternal(inflater, R.layout.item_my_ding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyDingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyDingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemMyDingBinding>inflateInternal(inflater, R.layout.item_my_ding, null, false, component);
  }

  public static ItemMyDingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyDingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_my_ding, since the layout id
    // decides which binding class bind returns.
    return (ItemMyDingBinding)bind(component, view, R.layout.item_my_ding);
  }
}
