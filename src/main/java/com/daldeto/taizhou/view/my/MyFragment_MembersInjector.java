/*
 * Sets MyFragment's prefsHelper for Dagger, taking a fresh value from the provider on each
 * injectMembers call. The static injectPrefsHelper assigns the package-private field directly, so
 * it has to live in the fragment's package.
 */
package com.daldeto.taizhou.view.my;

import com.daldeto.taizhou.model.prefs.PrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<PrefsHelper> prefsHelperProvider;

  public MyFragment_MembersInjector(Provider<PrefsHelper> prefsHelperProvider) {
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<PrefsHelper> prefsHelperProvider) {
    return new MyFragment_MembersInjector(prefsHelperProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    injectPrefsHelper(instance, prefsHelperProvider.get());
  }

  public static void injectPrefsHelper(MyFragment instance, PrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }
}
