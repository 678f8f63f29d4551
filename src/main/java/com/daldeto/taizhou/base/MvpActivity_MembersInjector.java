/*
 * Fills an MvpActivity's fields in two steps. injectMembers first sets the fragment injector
 * through BaseActivity_MembersInjector's static setter, then sets mPresenter from its own
 * provider. Each provider is read once per injectMembers call. The static injectMPresenter can be
 * called alone to set just the presenter.
 */
package com.daldeto.taizhou.base;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.base.contract.BaseContract.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MvpActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<MvpActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public MvpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<MvpActivity<P>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new MvpActivity_MembersInjector<P>(fragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MvpActivity<P> instance) {
    // The fragment injector field belongs to the BaseActivity part of the class, so that class's
    // setter is reused here instead of writing the field directly.
    BaseActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      MvpActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
