/*
 * Connects a RegisterFragment's seven view fields to the views of its inflated layout and later
 * releases them. The constructor finds each view by resource id and assigns it straight into the
 * fragment. unbind clears the same fields, so the fragment no longer holds the views.
 */
package com.daldeto.taizhou.view.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.widget.YcEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on null to refuse a second call.
   */
  private RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source with the given type, and the quoted field
    // name appears in the failure message.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", YcEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", YcEditText.class);
    target.vcodeIv = Utils.findRequiredViewAsType(source, R.id.vcodeIv, "field 'vcodeIv'", ImageView.class);
    target.sendVerBtn = Utils.findRequiredViewAsType(source, R.id.sendVerBtn, "field 'sendVerBtn'", Button.class);
    target.verCodeEt = Utils.findRequiredViewAsType(source, R.id.verCodeEt, "field 'verCodeEt'", YcEditText.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'registerBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.phoneEt = null;
    target.pwdEt = null;
    target.vcodeIv = null;
    target.sendVerBtn = null;
    target.verCodeEt = null;
    target.registerBtn = null;
  }
}
