/*
 * Binds WebFragment's toolbar, web view, app bar, blueBtn image button and title to views found by
 * id under the given root, and nulls all five on unbind. Every lookup is required: a missing id or
 * a wrong view type makes the constructor throw. unbind clears target first, so a second call
 * throws instead of touching the fields again.
 */
package com.daldeto.taizhou.view.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // webView is taken from R.id.view_main, not from an id named after the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'webView'", WebView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.blueBtn = Utils.findRequiredViewAsType(source, R.id.blueBtn, "field 'blueBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.appBar = null;
    target.blueBtn = null;
    target.titleTv = null;
  }
}
