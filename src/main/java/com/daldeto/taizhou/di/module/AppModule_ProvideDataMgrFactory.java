/*
 * Supplies DataMgr by pulling an HttpHelper and a PrefsHelper from their providers and passing
 * both to AppModule.provideDataMgr. Both get and provideInstance resolve the two providers again
 * on every call, so any reuse depends on how those providers are scoped. proxyProvideDataMgr is
 * the one place where the module method is called, and it rejects a null result.
 */
package com.daldeto.taizhou.di.module;

import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.http.HttpHelper;
import com.daldeto.taizhou.model.prefs.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataMgrFactory implements Factory<DataMgr> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public AppModule_ProvideDataMgrFactory(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<PrefsHelper> prefsHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public DataMgr get() {
    return provideInstance(module, httpHelperProvider, prefsHelperProvider);
  }

  public static DataMgr provideInstance(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<PrefsHelper> prefsHelperProvider) {
    // Java evaluates arguments left to right, so the HttpHelper provider is always asked before
    // the PrefsHelper provider.
    return proxyProvideDataMgr(module, httpHelperProvider.get(), prefsHelperProvider.get());
  }

  public static AppModule_ProvideDataMgrFactory create(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<PrefsHelper> prefsHelperProvider) {
    return new AppModule_ProvideDataMgrFactory(module, httpHelperProvider, prefsHelperProvider);
  }

  public static DataMgr proxyProvideDataMgr(AppModule instance, HttpHelper httpHelper,
      PrefsHelper prefsHelper) {
    // If provideDataMgr returns null, this throws NullPointerException with the given message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideDataMgr(httpHelper, prefsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
