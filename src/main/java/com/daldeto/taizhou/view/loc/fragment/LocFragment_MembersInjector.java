/*
 * Fills LocFragment's injected members for Dagger: first the presenter, through
 * MvpFragment_MembersInjector's setter, then prefsHelper directly. Each injectMembers call asks
 * both providers for a value at that moment, so their scoping decides whether instances are
 * shared. create and the constructor build the same thing.
 */
package com.daldeto.taizhou.view.loc.fragment;

import com.daldeto.taizhou.base.MvpFragment_MembersInjector;
import com.daldeto.taizhou.model.prefs.PrefsHelper;
import com.daldeto.taizhou.presenter.LocPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocFragment_MembersInjector implements MembersInjector<LocFragment> {
  private final Provider<LocPresenter> mPresenterProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public LocFragment_MembersInjector(Provider<LocPresenter> mPresenterProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public static MembersInjector<LocFragment> create(Provider<LocPresenter> mPresenterProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new LocFragment_MembersInjector(mPresenterProvider, prefsHelperProvider);
  }

  @Override
  public void injectMembers(LocFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPrefsHelper(instance, prefsHelperProvider.get());
  }

  public static void injectPrefsHelper(LocFragment instance, PrefsHelper prefsHelper) {
    // Sets the package-private field directly, which works only from this same package.
    instance.prefsHelper = prefsHelper;
  }
}
