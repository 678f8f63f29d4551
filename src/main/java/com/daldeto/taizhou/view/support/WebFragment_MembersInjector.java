/*
 * Gives WebFragment its prefsHelper and then its dataMgr for Dagger, asking each provider for a
 * value on every injectMembers call. The two static setters write the package-private fields
 * directly and can also be called on their own, the way LocFragment_MembersInjector uses
 * MvpFragment_MembersInjector's setter.
 */
package com.daldeto.taizhou.view.support;

import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.prefs.PrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<DataMgr> dataMgrProvider;

  public WebFragment_MembersInjector(Provider<PrefsHelper> prefsHelperProvider,
      Provider<DataMgr> dataMgrProvider) {
    this.prefsHelperProvider = prefsHelperProvider;
    this.dataMgrProvider = dataMgrProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<PrefsHelper> prefsHelperProvider,
      Provider<DataMgr> dataMgrProvider) {
    return new WebFragment_MembersInjector(prefsHelperProvider, dataMgrProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    injectPrefsHelper(instance, prefsHelperProvider.get());
    injectDataMgr(instance, dataMgrProvider.get());
  }

  public static void injectPrefsHelper(WebFragment instance, PrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }

  public static void injectDataMgr(WebFragment instance, DataMgr dataMgr) {
    instance.dataMgr = dataMgr;
  }
}
