/*
 * Supplies a RegisterFragment with its presenter: create wraps a Provider, and each injectMembers
 * call takes a presenter from that Provider and passes it, with the fragment, to
 * MvpFragment_MembersInjector.injectMPresenter.
 */
package com.daldeto.taizhou.view.support;

import com.daldeto.taizhou.base.MvpFragment_MembersInjector;
import com.daldeto.taizhou.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
