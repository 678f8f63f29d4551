/*
 * Observer for calls whose NetResult carries no payload the caller needs, such as sendCode. A
 * response counts as success only when its state equals ErrorType.SUCCESS, and then the subclass's
 * next() runs. Any other state is treated like a transport error, and its text is shown on the
 * view.
 */
package com.daldeto.taizhou.model.http.observer;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.base.contract.BaseContract;
import com.daldeto.taizhou.model.http.exception.ErrorType;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.http.exception.ServerException;
import com.daldeto.taizhou.model.http.response.NetResult;
import com.daldeto.taizhou.utils.NetWorkUtils;

import io.reactivex.observers.ResourceObserver;

public abstract class NoParamObserver extends ResourceObserver<NetResult> {

    private BaseContract.BaseView view;

    public NoParamObserver(BaseContract.BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!NetWorkUtils.isNetWorkAvailable(App.getInstance().getApplicationContext())){
            view.showErrorMsg("暂无可用网络");
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(NetResult t) {

        // For example, a state of 200 calls next(), while a state of 500 goes to the else branch.
        if(t.getState() == ErrorType.SUCCESS)
            next();
        else{
            // Wraps the server's message and state so that server rejections and thrown errors
            // share the same reporting path.
            onError(new ServerException(t.getMsg(),t.getState()));
        }
    }

    protected abstract void next();

    @Override
    public void onError(Throwable e) {
        if (view == null) {
            return;
        }
        // ExceptionEngine turns any Throwable into an object with display text, so this cast-free
        // path accepts any error type.
        view.showErrorMsg(ExceptionEngine.handlException(e).getMeg());
    }
}
