/*
 * Looks up thirteen views of the fragment's layout by id, assigns them to BlueSetFragment's
 * fields, and clears those fields again in unbind. Each lookup is required, so a missing id or a
 * view of the wrong type fails at bind time, with the field name in the message. Binding has to be
 * done before initEventAndData, because that method reads these fields directly.
 */
package com.daldeto.taizhou.view.blue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class BlueSetFragment_ViewBinding implements Unbinder {
  private BlueSetFragment target;

  @UiThread
  public BlueSetFragment_ViewBinding(BlueSetFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swBtn = Utils.findRequiredViewAsType(source, R.id.swBtn, "field 'swBtn'", Switch.class);
    target.scHint = Utils.findRequiredViewAsType(source, R.id.scHint, "field 'scHint'", TextView.class);
    target.scFab = Utils.findRequiredViewAsType(source, R.id.scFab, "field 'scFab'", FloatingActionButton.class);
    target.pgBar = Utils.findRequiredViewAsType(source, R.id.pgBar, "field 'pgBar'", ProgressBar.class);
    // The rcView field is bound to the id view_main, not to an id with its own name.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'rcView'", RecyclerView.class);
    target.setLayout = Utils.findRequiredViewAsType(source, R.id.setLayout, "field 'setLayout'", LinearLayout.class);
    target.orGroup = Utils.findRequiredViewAsType(source, R.id.orGroup, "field 'orGroup'", RadioGroup.class);
    target.txGroup = Utils.findRequiredViewAsType(source, R.id.txGroup, "field 'txGroup'", RadioGroup.class);
    target.stBtn = Utils.findRequiredViewAsType(source, R.id.stBtn, "field 'stBtn'", TextView.class);
    target.qrBtn = Utils.findRequiredViewAsType(source, R.id.qrBtn, "field 'qrBtn'", TextView.class);
    target.dtLayout = Utils.findRequiredViewAsType(source, R.id.dtLayout, "field 'dtLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueSetFragment target = this.target;
    // A second call finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above instead of
    // touching the fragment again.
    this.target = null;

    target.titleTv = null;
    target.toolbar = null;
    target.swBtn = null;
    target.scHint = null;
    target.scFab = null;
    target.pgBar = null;
    target.rcView = null;
    target.setLayout = null;
    target.orGroup = null;
    target.txGroup = null;
    target.stBtn = null;
    target.qrBtn = null;
    target.dtLayout = null;
  }
}
