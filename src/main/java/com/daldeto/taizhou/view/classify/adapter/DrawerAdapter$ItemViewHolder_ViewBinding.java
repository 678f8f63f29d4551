/*
 * Binds DrawerAdapter.ItemViewHolder's nameTv to the row's R.id.nameTv view and clears it again on
 * unbind. The constructor throws at once if that view is missing or is not a TextView. unbind
 * works once; a second call throws because target is already null.
 */
package com.daldeto.taizhou.view.classify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class DrawerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.ItemViewHolder target;

  @UiThread
  public DrawerAdapter$ItemViewHolder_ViewBinding(DrawerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
