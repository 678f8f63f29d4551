/*
 * Handles sign-up and password reset, and the verification code both need. register posts the
 * mobile number, password, code and forget flag as a form, and reports onSuccess from
 * NoParamObserver's next hook. sendCode reads the raw NetResult itself and tells the view whether
 * the code was sent. Both methods keep their disposables through addSubscribe.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.base.RxPresenter;
import com.daldeto.taizhou.base.contract.RegisterContract;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.http.exception.ErrorType;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.http.exception.ServerException;
import com.daldeto.taizhou.model.http.observer.NoParamObserver;
import com.daldeto.taizhou.model.http.response.NetResult;
import com.daldeto.taizhou.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private DataMgr dataMgr;

    @Inject
    public RegisterPresenter(DataMgr dataMgr) {
        this.dataMgr = dataMgr;
    }

    /**
     * isForget is sent as its decimal string in the form field forget, so 1 becomes "1" and 0
     * becomes "0"; the one call serves both registering and resetting a password.
     */
    @Override
    public void register(String mobile, String password, String code, int isForget) {
        RequestBody requestBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("password", password)
                .add("code", code)
                .add("forget", String.valueOf(isForget))
                .build();
        addSubscribe(

                dataMgr.postRegisterData(requestBody)
                        .compose(RxUtils.toMain())
                        .subscribeWith(new NoParamObserver(getView()) {
                            @Override
                            protected void next() {

                                getView().onSuccess();
                            }
                        })
        );
    }

    /**
     * Requests a verification code for the mobile number. Only SUCCESS counts as sent.
     */
    @Override
    public void sendCode(String mobile) {
        dataMgr.sendCode(mobile)
                .compose(RxUtils.toMain())
                .subscribe(new Observer<NetResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(NetResult result) {

                        // On failure the view first gets onSendCodeError. The server's message is
                        // then wrapped in a ServerException and passed to onError, which shows it.
                        if (result.getState()==ErrorType.SUCCESS){

                            getView().onSendCodeSuccess();

                        }else {

                            getView().onSendCodeError();

                            onError(new ServerException(result.getMsg(),result.getState()));
                        }


                    }

                    // Network failures also arrive here; they show a message but do not call
                    // onSendCodeError.
                    @Override
                    public void onError(Throwable e) {
                        getView().showErrorMsg(ExceptionEngine.handlException(e).getMeg());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
