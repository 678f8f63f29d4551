/*
 * Connects a PwdFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor finds eight views by resource id and writes them straight into the
 * fragment's fields. unbind clears the same fields and the stored target, so it must come after
 * construction and can run only once per binding.
 */
package com.daldeto.taizhou.view.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.widget.YcEditText;

public class PwdFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as released.
   */
  private PwdFragment target;

  @UiThread
  public PwdFragment_ViewBinding(PwdFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source with the given type, and the quoted field
    // name is used in the failure message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phoneEv, "field 'phoneEv'", YcEditText.class);
    target.sendVerBtn = Utils.findRequiredViewAsType(source, R.id.sendVerBtn, "field 'sendVerBtn'", Button.class);
    target.verEt = Utils.findRequiredViewAsType(source, R.id.verEt, "field 'verEt'", YcEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", YcEditText.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirmPwdEt, "field 'confirmPwdEt'", YcEditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.phoneEv = null;
    target.sendVerBtn = null;
    target.verEt = null;
    target.pwdEt = null;
    target.confirmPwdEt = null;
    target.submitBtn = null;
    target.toolbar = null;
  }
}
