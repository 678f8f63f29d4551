/*
 * Binds LocFragment's toolbar, title text and list to views under the given root, and nulls them
 * on unbind. A missing or wrongly typed view makes the constructor throw. Calling unbind twice
 * throws, because target is cleared on the first call.
 */
package com.daldeto.taizhou.view.loc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class LocFragment_ViewBinding implements Unbinder {
  private LocFragment target;

  @UiThread
  public LocFragment_ViewBinding(LocFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // rcView comes from R.id.view_main, the same id that the index and web screens here use for
    // their main view.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'rcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.rcView = null;
  }
}
