/*
 * Rx helpers for requests. toMain runs the subscription on io threads and delivers results on the
 * main thread. handleResult unwraps the NetResult envelope and turns every error into an
 * ApiException. delay gives a single timer tick on the main thread.
 */
package com.daldeto.taizhou.utils;

import com.daldeto.taizhou.model.http.exception.ErrorType;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.http.exception.ServerException;
import com.daldeto.taizhou.model.http.response.NetResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    /**
     * Works on the io threads, answers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> toMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the upstream subscription, and with it the request, onto io.
                // observeOn moves only emissions after it, so operators added after this
                // transformer run on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * State 200 gives the parma; any other state a ServerException. Every error goes on as an
     * ApiException.
     */
    public static <T> ObservableTransformer<NetResult<T>, T> handleResult() {
        return new ObservableTransformer<NetResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<NetResult<T>> upstream) {
                return upstream.flatMap(new Function<NetResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(NetResult<T> result) {
                        if (result.getState() == ErrorType.SUCCESS) {
                            return Observable.just(result.getParma());
                        }
                        // The server's msg and state become the exception's message and code, and
                        // ExceptionEngine carries both into the ApiException unchanged; for
                        // example, state 401 with msg "x" reaches the subscriber as code 401 with
                        // message "x".
                        return Observable.error(new ServerException(result.getMsg(), result.getState()));
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) {
                        // This covers the ServerException above as well as upstream errors such as
                        // HttpException or IOException, so errors from this chain reach the
                        // subscriber as ApiException.
                        return Observable.error(ExceptionEngine.handlException(throwable));
                    }
                });
            }
        };
    }

    /**
     * One emission after that many seconds, on the main thread.
     */
    public static Observable<Long> delay(int seconds) {
        // timer fires once on the computation scheduler with the value 0, and observeOn passes
        // that tick to the main thread.
        return Observable.timer(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }
}
