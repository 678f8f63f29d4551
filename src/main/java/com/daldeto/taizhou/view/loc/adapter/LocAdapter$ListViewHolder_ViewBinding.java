/*
 * Butter Knife binding that finds the list holder's LinearLayout in the item view and clears that
 * reference again on unbind.
 */
package com.daldeto.taizhou.view.loc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class LocAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private LocAdapter.ListViewHolder target;

  @UiThread
  public LocAdapter$ListViewHolder_ViewBinding(LocAdapter.ListViewHolder target, View source) {
    this.target = target;

    // Throws if the view has no liLayout child or if that child is not a LinearLayout, naming the
    // field in the message.
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.liLayout, "field 'liLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocAdapter.ListViewHolder target = this.target;
    // Once target has been nulled, a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liLayout = null;
  }
}
