/*
 * Connects ClassifyFragment's layout to its fields and click handler. The constructor finds the
 * six views by id, casts them and stores them in the fragment. It then sets listeners on ftBtn and
 * chsBtn that both call onViewClicked with the clicked view. unbind nulls those fields, removes
 * both listeners, and may run only once.
 */
package com.daldeto.taizhou.view.classify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldeto.taizhou.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * The two button views are kept so that unbind can remove their listeners.
   */
  private View ftBtnView;
  private View chsBtnView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'rcView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SwipeRefreshLayout.class);
    target.drView = Utils.findRequiredViewAsType(source, R.id.drView, "field 'drView'", RecyclerView.class);
    target.drLayout = Utils.findRequiredViewAsType(source, R.id.drLayout, "field 'drLayout'", DrawerLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.ftBtn, "method 'onViewClicked'");
    ftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chsBtn, "method 'onViewClicked'");
    chsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rcView = null;
    target.srLayout = null;
    target.drView = null;
    target.drLayout = null;
    target.fab = null;

    // Removing the listeners drops their references to the fragment once its view is gone.
    ftBtnView.setOnClickListener(null);
    ftBtnView = null;
    chsBtnView.setOnClickListener(null);
    chsBtnView = null;
  }
}
