/*
 * Supplies HttpHelper instances to Dagger. get() pulls a NetApi from the provider on every call
 * and builds a new HttpHelper, so this factory caches no instance. The static helpers build one
 * either from a provider or from a ready NetApi.
 */
package com.daldeto.taizhou.model.http;

import com.daldeto.taizhou.model.http.api.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHelper_Factory
        implements Factory<HttpHelper> {

    private final Provider<NetApi> netApiProvider;

    public HttpHelper_Factory(Provider<NetApi> netApiProvider) {
        this.netApiProvider = netApiProvider;
    }

    @Override
    public HttpHelper get() {
        return provideInstance(netApiProvider);
    }

    public static HttpHelper provideInstance(Provider<NetApi> netApiProvider) {
        return new HttpHelper(netApiProvider.get());
    }

    public static HttpHelper_Factory create(
            Provider<NetApi> netApiProvider) {
        return new HttpHelper_Factory(netApiProvider);
    }

    public static HttpHelper newHttpHelper(NetApi netApi) {
        return new HttpHelper(netApi);
    }


}
