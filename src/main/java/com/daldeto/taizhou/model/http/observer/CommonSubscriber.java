/*
 * Base observer that reports failures to a BaseView, leaving onNext to subclasses. When the
 * observer starts, it warns the view if no network is available. On error it can switch the view
 * into its error state before showing the error text.
 */
package com.daldeto.taizhou.model.http.observer;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.base.contract.BaseContract;
import com.daldeto.taizhou.model.http.exception.ApiException;
import com.daldeto.taizhou.utils.NetWorkUtils;

import io.reactivex.observers.ResourceObserver;

public abstract class CommonSubscriber<T> extends ResourceObserver<T> {

    private BaseContract.BaseView view;
    private String errorMsg;
    /**
     * Defaults to true, so the two constructors without this flag always trigger stateError on
     * failure.
     */
    private boolean isShowErrorState = true;

    public CommonSubscriber(BaseContract.BaseView view) {
        this.view = view;
    }

    public CommonSubscriber(BaseContract.BaseView view, String errorMsg) {
        this.view = view;
        this.errorMsg = errorMsg;
    }

    public CommonSubscriber(BaseContract.BaseView view, String errorMsg, boolean isShowErrorState) {
        this.view = view;
        this.errorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    public CommonSubscriber(BaseContract.BaseView view, boolean isShowErrorState) {
        this.view = view;
        this.isShowErrorState = isShowErrorState;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The request still goes ahead after this warning, because the method only shows a message
        // and does not dispose the observer.
        if(!NetWorkUtils.isNetWorkAvailable(App.getInstance().getApplicationContext())){
            view.showErrorMsg("暂无可用网络");
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // A null view makes errors silent, with no state change and no message.
        if (view == null) {
            return;
        }
        if (isShowErrorState) {
            view.stateError();
        }
        // The error passed in must be an ApiException, since its message is read through that
        // type.
        view.showErrorMsg(((ApiException)e).getMeg());
    }


}
