/*
 * Binds MainActivity's views for ButterKnife: the constructor looks up five views by id under the
 * given root (by default the window's decor view) and stores them in the target's fields, and
 * unbind clears them again. findRequiredViewAsType throws when a view is missing or has the wrong
 * type, naming the field in the message.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.partybuildingredcloud.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webwiew, "field 'webView'", WebView.class);
    target.urlWebwiew = Utils.findRequiredViewAsType(source, R.id.url_webwiew, "field 'urlWebwiew'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'progressBar'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mMainId = Utils.findRequiredViewAsType(source, R.id.main_id, "field 'mMainId'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.urlWebwiew = null;
    target.progressBar = null;
    target.mVideoView = null;
    target.mMainId = null;
  }
}
