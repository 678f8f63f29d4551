/*
 * Hands a ClassifyFragment its presenter. The provider is stored at construction, and each
 * injectMembers call takes a presenter from it and passes it to the MvpFragment injector.
 */
package com.daldeto.taizhou.view.classify.fragment;

import com.daldeto.taizhou.base.MvpFragment_MembersInjector;
import com.daldeto.taizhou.presenter.ClassfiyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFragment_MembersInjector
    implements MembersInjector<ClassifyFragment> {
  private final Provider<ClassfiyPresenter> mPresenterProvider;

  public ClassifyFragment_MembersInjector(Provider<ClassfiyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassifyFragment> create(
      Provider<ClassfiyPresenter> mPresenterProvider) {
    return new ClassifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassifyFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
