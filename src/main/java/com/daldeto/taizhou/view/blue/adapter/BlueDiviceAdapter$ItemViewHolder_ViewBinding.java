/*
 * Attaches the four views of one device row to an ItemViewHolder's fields by looking up each id in
 * the row view, and detaches them again in unbind. The constructor has to run before the holder is
 * bound, and unbind may be called only once.
 */
package com.daldeto.taizhou.view.blue.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class BlueDiviceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BlueDiviceAdapter.ItemViewHolder target;

  @UiThread
  public BlueDiviceAdapter$ItemViewHolder_ViewBinding(BlueDiviceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here, with the
    // field name in the message.
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.connectTv = Utils.findRequiredViewAsType(source, R.id.connectTv, "field 'connectTv'", TextView.class);
    target.printTv = Utils.findRequiredViewAsType(source, R.id.printTv, "field 'printTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueDiviceAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIv = null;
    target.nameTv = null;
    target.connectTv = null;
    target.printTv = null;
  }
}
