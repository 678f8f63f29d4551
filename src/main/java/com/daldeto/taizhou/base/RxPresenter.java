/*
 * Base presenter that keeps the attached view and one CompositeDisposable for its subscriptions,
 * including RxBus subscriptions added through addRxBusSubscribe. getView returns null before
 * attachView and after detachView.
 */
package com.daldeto.taizhou.base;

import com.daldeto.taizhou.base.contract.BaseContract;
import com.daldeto.taizhou.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Holds the view between attach and detach; every subscription added here ends on detach.
 */
public class RxPresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    private V view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // clear, unlike dispose, leaves the composite usable, so the same presenter can be
        // attached again and take new subscriptions.
        compositeDisposable.clear();
    }

    public V getView() {
        return view;
    }

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    protected <T> void addRxBusSubscribe(Class<T> eventType, Consumer<T> consumer) {
        // The consumer is called on whichever thread posts the event.
        addSubscribe(RxBus.getInstance().toDefaultFlowable(eventType, consumer));
    }
}
