/*
 * Supplies an OkHttp Interceptor to Dagger by calling the NetModule's provideCacheInterceptor,
 * which takes no other dependencies.
 */
package com.daldeto.taizhou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class HttpModule_NetModule_ProvideCacheInterceptorFactory implements Factory<Interceptor> {
  private final HttpModule.NetModule module;

  public HttpModule_NetModule_ProvideCacheInterceptorFactory(HttpModule.NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static Interceptor provideInstance(HttpModule.NetModule module) {
    return proxyProvideCacheInterceptor(module);
  }

  public static HttpModule_NetModule_ProvideCacheInterceptorFactory create(
      HttpModule.NetModule module) {
    return new HttpModule_NetModule_ProvideCacheInterceptorFactory(module);
  }

  /**
   * Fails with a NullPointerException carrying the given message if the module returns null. The
   * result is not kept, so each get() asks the module again.
   */
  public static Interceptor proxyProvideCacheInterceptor(HttpModule.NetModule instance) {
    return Preconditions.checkNotNull(instance.provideCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
