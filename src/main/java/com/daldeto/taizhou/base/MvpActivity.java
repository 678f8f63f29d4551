/*
 * Activity base whose presenter P is filled by BaseActivity's injection in onCreate.
 */
package com.daldeto.taizhou.base;

import com.daldeto.taizhou.base.contract.BaseContract.BasePresenter;

import javax.inject.Inject;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    @Inject
    protected P mPresenter;
}
