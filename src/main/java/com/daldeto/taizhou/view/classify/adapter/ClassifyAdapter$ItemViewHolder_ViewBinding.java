/*
 * Binds the six views of one goods-list row to an ItemViewHolder and later clears them. The
 * constructor looks up each view by id in the inflated row, casts it to its widget type and stores
 * it in the holder. unbind nulls those fields and the stored target.
 */
package com.daldeto.taizhou.view.classify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class ClassifyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ClassifyAdapter.ItemViewHolder target;

  @UiThread
  public ClassifyAdapter$ItemViewHolder_ViewBinding(ClassifyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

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
    ClassifyAdapter.ItemViewHolder target = this.target;
    // Only one unbind is allowed: target is nulled just below, so a second call finds it null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsIv = null;
    target.moneyTv = null;
    target.gsBtn = null;
    target.nameTv = null;
    target.storeTv = null;
    target.evTv = null;
  }
}
