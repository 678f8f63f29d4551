/*
 * Looks up the icon and label of a menu grid cell by id, stores them in
 * IndexAdapter.MenuAdapter.ItemViewHolder, and nulls both on unbind. A second unbind throws
 * because the first one clears the target reference.
 */
package com.daldeto.taizhou.view.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class IndexAdapter$MenuAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.MenuAdapter.ItemViewHolder target;

  @UiThread
  public IndexAdapter$MenuAdapter$ItemViewHolder_ViewBinding(IndexAdapter.MenuAdapter.ItemViewHolder target,
      View source) {
    this.target = target;


    // A missing id or a wrong widget type fails here, when the cell is created, not later when it
    // is bound.
    target.clsIv = Utils.findRequiredViewAsType(source, R.id.clsIv, "field 'clsIv'", ImageView.class);
    target.clsTv = Utils.findRequiredViewAsType(source, R.id.clsTv, "field 'clsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.MenuAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.clsIv = null;
    target.clsTv = null;
  }
}
