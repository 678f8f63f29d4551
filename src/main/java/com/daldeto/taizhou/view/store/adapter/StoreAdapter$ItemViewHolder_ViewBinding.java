/*
 * Binds StoreAdapter.ItemViewHolder's logo image, name view and address view to a row's views by
 * id, and clears them again on unbind. The constructor throws when any id is missing or of the
 * wrong type. unbind throws if the bindings were already cleared.
 */
package com.daldeto.taizhou.view.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class StoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.ItemViewHolder target;

  @UiThread
  public StoreAdapter$ItemViewHolder_ViewBinding(StoreAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.addTv = null;
  }
}
