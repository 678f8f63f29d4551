/*
 * Sets only the mPresenter field of an MvpFragment, taking one value from the provider on each
 * injectMembers call. Unlike the activity version, it injects no fragment injector, and its
 * presenter type must extend RxPresenter.
 */
package com.daldeto.taizhou.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<P extends RxPresenter>
    implements MembersInjector<MvpFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public MvpFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends RxPresenter> MembersInjector<MvpFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new MvpFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MvpFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends RxPresenter> void injectMPresenter(
      MvpFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
