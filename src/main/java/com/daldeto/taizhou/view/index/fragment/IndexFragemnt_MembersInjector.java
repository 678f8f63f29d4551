/*
 * Dagger members injector for IndexFragemnt that sets the fragment's presenter through
 * MvpFragment's injector method.
 */
package com.daldeto.taizhou.view.index.fragment;

import com.daldeto.taizhou.base.MvpFragment_MembersInjector;
import com.daldeto.taizhou.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragemnt_MembersInjector implements MembersInjector<IndexFragemnt> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexFragemnt_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexFragemnt> create(Provider<IndexPresenter> mPresenterProvider) {
    return new IndexFragemnt_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexFragemnt instance) {
    // Each call asks the provider for a presenter; whether that is a new instance depends on how
    // the provider is scoped.
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
