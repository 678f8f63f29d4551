/*
 * Turns a Retrofit instance into the NetApi object by passing it to HttpModule.provideNetApi. This
 * closes the chain that runs from OkHttpClient to Retrofit to NetApi.
 */
package com.daldeto.taizhou.di.module;

import com.daldeto.taizhou.model.http.api.NetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideNetApiFactory implements Factory<NetApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideNetApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The Retrofit provider is consulted on every call, so whether the same Retrofit is reused
   * depends on that provider, not on this factory. A null NetApi from the module is rejected below
   * with a NullPointerException.
   */
  public static NetApi provideInstance(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideNetApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideNetApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideNetApiFactory(module, retrofitProvider);
  }

  public static NetApi proxyProvideNetApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNetApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
