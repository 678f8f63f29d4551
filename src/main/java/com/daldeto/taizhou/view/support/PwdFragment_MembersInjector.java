/*
 * Supplies a PwdFragment with its presenter: each injectMembers call asks the stored provider for
 * a RegisterPresenter and passes it, together with the fragment, to
 * MvpFragment_MembersInjector.injectMPresenter.
 */
package com.daldeto.taizhou.view.support;

import com.daldeto.taizhou.base.MvpFragment_MembersInjector;
import com.daldeto.taizhou.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdFragment_MembersInjector implements MembersInjector<PwdFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public PwdFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdFragment> create(Provider<RegisterPresenter> mPresenterProvider) {
    return new PwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdFragment instance) {
    // The provider is queried per call, so whether fragments share one RegisterPresenter depends
    // on what the provider returns.
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
