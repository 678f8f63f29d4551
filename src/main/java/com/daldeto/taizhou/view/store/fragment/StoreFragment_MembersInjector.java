/*
 * Supplies a StoreFragment with its presenter: on each injectMembers call it asks the stored
 * provider for a StorePresenter and passes it, together with the fragment, to
 * MvpFragment_MembersInjector.injectMPresenter.
 */
package com.daldeto.taizhou.view.store.fragment;

import com.daldeto.taizhou.base.MvpFragment_MembersInjector;
import com.daldeto.taizhou.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StorePresenter> mPresenterProvider;

  public StoreFragment_MembersInjector(Provider<StorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreFragment> create(Provider<StorePresenter> mPresenterProvider) {
    return new StoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // The provider is asked on every call, so whether fragments share a presenter depends on what
    // the provider returns.
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
