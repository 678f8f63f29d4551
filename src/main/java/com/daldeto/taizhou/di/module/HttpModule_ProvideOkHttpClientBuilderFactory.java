/*
 * Supplies an OkHttpClient.Builder from HttpModule.provideOkHttpClientBuilder and has no
 * dependencies of its own. The OkHttpClient factory takes it as its builder input.
 */
package com.daldeto.taizhou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideOkHttpClientBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(module);
  }

  public static OkHttpClient.Builder provideInstance(HttpModule module) {
    return proxyProvideOkHttpClientBuilder(module);
  }

  public static HttpModule_ProvideOkHttpClientBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideOkHttpClientBuilderFactory(module);
  }

  /**
   * A null builder is rejected with a NullPointerException. Nothing is cached here, so whether two
   * calls share one builder depends only on the module method.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(HttpModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
