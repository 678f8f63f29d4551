/*
 * Connects the six view fields of LoginFragment (inputs, button, links, close icon) to the views
 * with matching ids under the given root, and clears them on unbind. Lookups happen once, in the
 * constructor, and unbind may be called only once.
 */
package com.daldeto.taizhou.view.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.widget.YcEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view is of another type;
    // the field label appears in that error.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", YcEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", YcEditText.class);
    target.LoginBtn = Utils.findRequiredViewAsType(source, R.id.LoginBtn, "field 'LoginBtn'", Button.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
    target.forgetTv = Utils.findRequiredViewAsType(source, R.id.forgetTv, "field 'forgetTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Because target is nulled on the first unbind, a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.pwdEt = null;
    target.LoginBtn = null;
    target.registerTv = null;
    target.forgetTv = null;
    target.closeIv = null;
  }
}
