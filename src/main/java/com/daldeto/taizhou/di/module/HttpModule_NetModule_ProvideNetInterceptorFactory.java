/*
 * Supplies an OkHttp Interceptor to Dagger from the NetModule's provideNetInterceptor, which needs
 * no other bindings. It has the same type as the cache interceptor, so consumers such as the
 * OkHttpClient factory receive the two through separate providers.
 */
package com.daldeto.taizhou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class HttpModule_NetModule_ProvideNetInterceptorFactory implements Factory<Interceptor> {
  private final HttpModule.NetModule module;

  public HttpModule_NetModule_ProvideNetInterceptorFactory(HttpModule.NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static Interceptor provideInstance(HttpModule.NetModule module) {
    return proxyProvideNetInterceptor(module);
  }

  public static HttpModule_NetModule_ProvideNetInterceptorFactory create(
      HttpModule.NetModule module) {
    return new HttpModule_NetModule_ProvideNetInterceptorFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null. Nothing is cached, so each get() calls
   * the module again.
   */
  public static Interceptor proxyProvideNetInterceptor(HttpModule.NetModule instance) {
    return Preconditions.checkNotNull(instance.provideNetInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
