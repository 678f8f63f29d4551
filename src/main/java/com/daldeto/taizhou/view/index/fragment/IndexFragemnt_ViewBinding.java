/*
 * Looks up IndexFragemnt's refresh layout, floating button and list by id under the given root,
 * stores them in its fields, and clears them on unbind. Each lookup fails immediately when the id
 * is absent or the view has another type. unbind may run only once, because it nulls target first.
 */
package com.daldeto.taizhou.view.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class IndexFragemnt_ViewBinding implements Unbinder {
  private IndexFragemnt target;

  @UiThread
  public IndexFragemnt_ViewBinding(IndexFragemnt target, View source) {
    this.target = target;

    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SwipeRefreshLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The list field is bound to R.id.view_main, not to an id named after the field.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'rcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayout = null;
    target.fab = null;
    target.rcView = null;
  }
}
