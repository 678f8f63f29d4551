/*
 * Wires the six widgets of a hot-goods row into IndexAdapter.HotViewHolder by looking each one up
 * by id under the row's root view, and nulls them again on unbind. The constructor must run before
 * the holder reads its fields, and unbind may be called only once per binding.
 */
package com.daldeto.taizhou.view.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class IndexAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.HotViewHolder target;

  @UiThread
  public IndexAdapter$HotViewHolder_ViewBinding(IndexAdapter.HotViewHolder target, View source) {
    this.target = target;


    // Each lookup throws an exception naming the field if the layout lacks the id or the view
    // there is of another widget type.
    target.gsIv = Utils.findRequiredViewAsType(source, R.id.gsIv, "field 'gsIv'", ImageView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.gsBtn = Utils.findRequiredViewAsType(source, R.id.gsBtn, "field 'gsBtn'", Button.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.storeTv, "field 'storeTv'", TextView.class);
    target.evTv = Utils.findRequiredViewAsType(source, R.id.evTv, "field 'evTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.gsIv = null;
    target.moneyTv = null;
    target.gsBtn = null;
    target.nameTv = null;
    target.storeTv = null;
    target.evTv = null;
  }
}
