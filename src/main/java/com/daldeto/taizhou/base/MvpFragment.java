/*
 * The injected presenter P is given this fragment as its view in onViewCreated, before the
 * parent's onViewCreated runs, and drops it in onDestroyView, before the parent's onDestroyView
 * runs.
 */
package com.daldeto.taizhou.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.daldeto.taizhou.base.contract.BaseContract;

import javax.inject.Inject;

/**
 * The presenter is attached before initEventAndData and detached when the view goes.
 */
public abstract class MvpFragment<P extends RxPresenter> extends RootFragment {

    @Inject
    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast requires every subclass to implement BaseContract.BaseView; a subclass that
        // doesn't fails here with a ClassCastException.
        mPresenter.attachView((BaseContract.BaseView) this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }
}
