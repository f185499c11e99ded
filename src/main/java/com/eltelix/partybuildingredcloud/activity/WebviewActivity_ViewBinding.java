/*
 * Finds the WebView and the progress bar by id in the given root view and assigns them to the
 * activity's fields. A missing view or wrong type fails at bind time through
 * findRequiredViewAsType. unbind clears both fields, and a second call throws because the target
 * reference is already null.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    target.urlWebwiew = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'urlWebwiew'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'progressbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlWebwiew = null;
    target.progressbar = null;
  }
}
