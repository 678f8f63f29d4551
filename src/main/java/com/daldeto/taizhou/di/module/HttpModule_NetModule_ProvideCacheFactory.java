/*
 * Supplies an OkHttp Cache to Dagger. It asks the NetModule instance to build one from the App
 * taken from its provider, and rejects a null result with a NullPointerException.
 */
package com.daldeto.taizhou.di.module;

import com.daldeto.taizhou.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpModule_NetModule_ProvideCacheFactory implements Factory<Cache> {
  private final HttpModule.NetModule module;

  private final Provider<App> appProvider;

  public HttpModule_NetModule_ProvideCacheFactory(HttpModule.NetModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, appProvider);
  }

  /**
   * Resolves the App first, then hands it to the module. Nothing is stored, so every get() repeats
   * both steps, and the module alone decides whether the Cache is new or shared.
   */
  public static Cache provideInstance(HttpModule.NetModule module, Provider<App> appProvider) {
    return proxyProvideCache(module, appProvider.get());
  }

  public static HttpModule_NetModule_ProvideCacheFactory create(HttpModule.NetModule module,
      Provider<App> appProvider) {
    return new HttpModule_NetModule_ProvideCacheFactory(module, appProvider);
  }

  public static Cache proxyProvideCache(HttpModule.NetModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
