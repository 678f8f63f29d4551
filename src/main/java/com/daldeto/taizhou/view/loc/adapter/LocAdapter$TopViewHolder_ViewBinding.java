/*
 * Butter Knife binding that finds the top holder's name and relocate TextViews in the item view
 * and sets both fields to null on unbind.
 */
package com.daldeto.taizhou.view.loc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class LocAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private LocAdapter.TopViewHolder target;

  @UiThread
  public LocAdapter$TopViewHolder_ViewBinding(LocAdapter.TopViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.getlocTv = Utils.findRequiredViewAsType(source, R.id.getlocTv, "field 'getlocTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocAdapter.TopViewHolder target = this.target;
    // The nulled target marks the binding as cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.getlocTv = null;
  }
}
