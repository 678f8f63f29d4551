/*
 * Supplies an OkHttp CookieJar to Dagger. The App comes from the injected provider and is passed
 * to the NetModule, whose result must not be null.
 */
package com.daldeto.taizhou.di.module;

import com.daldeto.taizhou.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class HttpModule_NetModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final HttpModule.NetModule module;

  private final Provider<App> appProvider;

  public HttpModule_NetModule_ProvideCookieJarFactory(HttpModule.NetModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CookieJar get() {
    return provideInstance(module, appProvider);
  }

  /**
   * Calls appProvider.get() on every invocation rather than once at construction, so the App is
   * looked up each time a CookieJar is requested.
   */
  public static CookieJar provideInstance(HttpModule.NetModule module, Provider<App> appProvider) {
    return proxyProvideCookieJar(module, appProvider.get());
  }

  public static HttpModule_NetModule_ProvideCookieJarFactory create(HttpModule.NetModule module,
      Provider<App> appProvider) {
    return new HttpModule_NetModule_ProvideCookieJarFactory(module, appProvider);
  }

  /**
   * A null CookieJar from the module throws NullPointerException here, with the message shown.
   */
  public static CookieJar proxyProvideCookieJar(HttpModule.NetModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideCookieJar(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
