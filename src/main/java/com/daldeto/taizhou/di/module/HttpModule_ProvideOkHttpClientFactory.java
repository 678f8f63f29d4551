/*
 * Assembles the OkHttpClient from five injected inputs: a builder, a Cache, a CookieJar and two
 * Interceptors, all handed to HttpModule.provideOkHttpClient. The providers are stored at
 * construction and queried only when get() runs, so none of the inputs is built until a client is
 * requested. The resulting client is the input of the Retrofit factory.
 */
package com.daldeto.taizhou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<CookieJar> cookieJarProvider;

  /**
   * Two providers share the Interceptor type. Their order in the constructor and in create()
   * decides which one is used as the network interceptor and which as the cache interceptor, and
   * swapped arguments still compile.
   */
  private final Provider<Interceptor> netInterceptorProvider;

  private final Provider<Interceptor> cacheInterceptorProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Cache> cacheProvider,
      Provider<CookieJar> cookieJarProvider, Provider<Interceptor> netInterceptorProvider,
      Provider<Interceptor> cacheInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.cacheProvider = cacheProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.netInterceptorProvider = netInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, builderProvider, cacheProvider, cookieJarProvider, netInterceptorProvider, cacheInterceptorProvider);
  }

  public static OkHttpClient provideInstance(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Cache> cacheProvider,
      Provider<CookieJar> cookieJarProvider, Provider<Interceptor> netInterceptorProvider,
      Provider<Interceptor> cacheInterceptorProvider) {
    // Arguments are evaluated left to right, so the builder is obtained first and the cache
    // interceptor last. An exception from any provider stops the call before the module is
    // reached.
    return proxyProvideOkHttpClient(module, builderProvider.get(), cacheProvider.get(), cookieJarProvider.get(), netInterceptorProvider.get(), cacheInterceptorProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Cache> cacheProvider,
      Provider<CookieJar> cookieJarProvider, Provider<Interceptor> netInterceptorProvider,
      Provider<Interceptor> cacheInterceptorProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider, cacheProvider, cookieJarProvider, netInterceptorProvider, cacheInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance,
      OkHttpClient.Builder builder, Cache cache, CookieJar cookieJar,
      Interceptor netInterceptor, Interceptor cacheInterceptor) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(builder, cache, cookieJar, netInterceptor, cacheInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
