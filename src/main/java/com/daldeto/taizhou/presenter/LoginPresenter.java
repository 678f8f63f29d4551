/*
 * Logs a user in. login posts the account, password and device as a form through DataMgr, and on a
 * SUCCESS reply it stores the returned user id before telling the view. Failures from the server
 * state and failures of the stream both end in onError, which shows a message built by
 * ExceptionEngine.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.RxPresenter;
import com.daldeto.taizhou.base.contract.LoginContract;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.http.exception.ErrorType;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.http.exception.ServerException;
import com.daldeto.taizhou.model.http.response.NetResult;
import com.daldeto.taizhou.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataMgr dataMgr;

    @Inject
    public LoginPresenter(DataMgr dataMgr) {
        this.dataMgr = dataMgr;
    }

    @Override
    public void login(String account, String password, String did) {

        // Form fields sent with every login. The app id comes from Constant.APPID, ostype is fixed
        // at the string 1, and the device value is passed in as did.
        RequestBody requestBody = new FormBody.Builder()
                .add("mobile", account)
                .add("password", password)
                .add("appid", String.valueOf(Constant.APPID))
                .add("ostype", "1")
                .add("device", did)
                .build();

        // There is no handleResult here; the raw NetResult is read so that its state and parameter
        // can be checked directly.
        dataMgr.postLoginData(requestBody)
                .compose(RxUtils.toMain())
                .subscribe(new Observer<NetResult<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(NetResult<Integer> result) {

                        // Only SUCCESS is success. Any other state becomes a ServerException
                        // carrying the server's message.
                        if (result.getState()==ErrorType.SUCCESS){

                            // The user id is stored before the view is told of success, so work
                            // started from onSuccess can read it.
                            dataMgr.setUserId(result.getParma());

                            getView().onSuccess();

                        }else {

                            onError(new ServerException(result.getMsg(),result.getState()));
                        }
                    }

                    // Receives both network errors and the ServerException built above, so either
                    // kind of failure reaches the user through this one message path.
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
