/*
 * Binds the top bar's two labels and two clickable RelativeLayouts into IndexAdapter.TopViewHolder
 * from its inflated layout, and releases them on unbind.
 */
package com.daldeto.taizhou.view.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class IndexAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.TopViewHolder target;

  @UiThread
  public IndexAdapter$TopViewHolder_ViewBinding(IndexAdapter.TopViewHolder target, View source) {
    this.target = target;


    target.srTv = Utils.findRequiredViewAsType(source, R.id.srTv, "field 'srTv'", TextView.class);
    // These two are looked up as RelativeLayout, so the layout must declare both ids as
    // RelativeLayout elements, not as Button.
    target.srBtn = Utils.findRequiredViewAsType(source, R.id.srBtn, "field 'srBtn'", RelativeLayout.class);
    target.whBtn = Utils.findRequiredViewAsType(source, R.id.whBtn, "field 'whBtn'", RelativeLayout.class);
    target.whTv = Utils.findRequiredViewAsType(source, R.id.whTv, "field 'whTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.TopViewHolder target = this.target;
    // Guards against a double unbind, since the first call leaves the stored target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.srTv = null;
    target.srBtn = null;
    target.whBtn = null;
    target.whTv = null;
  }
}
