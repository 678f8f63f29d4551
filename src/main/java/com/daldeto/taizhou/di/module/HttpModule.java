/*
 * Builds the app's single HTTP stack, and every binding is a singleton built once and shared. An
 * OkHttpClient gets a disk cache, persistent cookies and two interceptors. A Retrofit instance
 * wraps that client, parses bodies with Gson and exposes RxJava2 call types, and the NetApi
 * implementation is created from it. The nested NetModule supplies the cache, cookie jar and
 * interceptors. Together the interceptors make server responses cacheable and serve requests from
 * the cache while the device is offline.
 */
package com.daldeto.taizhou.di.module;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.model.http.api.NetApi;
import com.daldeto.taizhou.utils.NetWorkUtils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module(includes = HttpModule.NetModule.class)
public class HttpModule {
    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, Cache cache, CookieJar cookieJar,
                                     @Named("NetInterceptor") Interceptor netInterceptor,
                                     @Named("CacheInterceptor") Interceptor cacheInterceptor) {
        // Connection attempts give up after 10 seconds, reads and writes after 20 seconds each. A
        // failed connection is retried.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        // As a network interceptor it sees only responses fetched from the server, before the
        // cache stores them, so its header rewrites decide what is cached. The application-level
        // cache interceptor runs first and also runs on cache hits.
        builder.addNetworkInterceptor(netInterceptor);
        builder.addInterceptor(cacheInterceptor);
        builder.cookieJar(cookieJar);
        builder.cache(cache);

        return builder.build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Requests resolve relative to this base URL. The RxJava2 adapter lets NetApi methods
        // return reactive types.
        return builder.baseUrl("http://api.market.example")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    NetApi provideNetApi(Retrofit retrofit) {
        return retrofit.create(NetApi.class);
    }

    @dagger.Module
    public static class NetModule {

        @Singleton
        @Provides
        Cache provideCache(App application) {
            // Responses are stored in the okHttp folder under the app cache directory, capped at
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            File cache = new File(application.getCacheDir(), "okHttp");
            return new Cache(cache, 10 * 1024 * 1024);
        }

        @Singleton
        @Provides
        CookieJar provideCookieJar(App application) {
            // SetCookieCache holds cookies in memory, and SharedPrefsCookiePersistor writes them
            // through SharedPreferences, so they survive an app restart.
            return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(application.getApplicationContext()));
        }

        @Singleton
        @Provides
        @Named("NetInterceptor")
        Interceptor provideNetInterceptor() {
            return new Interceptor() {
                @Override
                public Response intercept(@NonNull Chain chain) throws IOException {
                    Request request = chain.request();
                    Response originalResponse = chain.proceed(request);

                    // Only an absent, empty or exactly "no-cache" header gets rewritten. A value
                    // such as "no-cache, no-store" or "max-age=0" passes through unchanged. For
                    // example, a request without cache settings plus a reply without Cache-Control
                    // ends up cacheable for 60 seconds.
                    String cacheControl = originalResponse.header("Cache-Control");

                    //cacheControl为空或为no-cache时，按请求的缓存设置改写响应
                    if (TextUtils.isEmpty(cacheControl) || cacheControl.equals("no-cache")) {
                        // This is the request's own CacheControl as header text. It is empty when
                        // the request set no directives.
                        String cache = request.cacheControl().toString();
                        if (TextUtils.isEmpty(cache)) {
                            //请求未指定缓存设置时，默认缓存60秒
                            return originalResponse.newBuilder()
                                    .removeHeader("Pragma")
                                    .removeHeader("Cache-Control")
                                    .header("Cache-Control", "public, max-age=" + 60)
                                    .build();
                        }
                        return originalResponse.newBuilder()
                                .header("Cache-Control", cache)
                                .removeHeader("Pragma")
                                .build();
                    } else {
                        //如果cacheControl为正常的设置，则根据cacheControl的设置进行响应
                        return originalResponse;
                    }
                }
            };
        }

        @Singleton
        @Provides
        @Named("CacheInterceptor")
        Interceptor provideCacheInterceptor() {
            return new Interceptor() {
                @Override
                public Response intercept(@NonNull Chain chain) throws IOException {
                    Request request = chain.request();
                    // Connectivity is checked on every request through the static App instance
                    // rather than an injected context.
                    if (!NetWorkUtils.isNetWorkAvailable(App.getInstance().getApplicationContext())) {
                        // While offline, the request may only be answered from the cache, and
                        // OkHttp replies with a 504 when nothing cached matches.
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build();
                    }
                    return chain.proceed(request);
                }
            };
        }
    }
}
