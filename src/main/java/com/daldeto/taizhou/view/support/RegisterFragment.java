/*
 * Shows a registration screen that checks phone, password and verification code before handing
 * them to the injected RegisterPresenter. initEventAndData sets the hints and wires three
 * throttled click streams: close pops the fragment, send-code checks the phone, starts a 60-second
 * countdown and asks the presenter for a code, and register checks all three fields. The presenter
 * answers through the contract callbacks, which show messages, pop on success, or stop the
 * countdown when sending fails. The countdown's Disposable is shared by time, onSendCodeError and
 * onDestroyView.
 */
package com.daldeto.taizhou.view.support;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.MvpFragment;
import com.daldeto.taizhou.base.contract.RegisterContract;
import com.daldeto.taizhou.presenter.RegisterPresenter;
import com.daldeto.taizhou.utils.CommonUtils;
import com.daldeto.taizhou.widget.YcEditText;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RegisterFragment extends MvpFragment<RegisterPresenter>implements RegisterContract.View {

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_register;
    }

    /**
     * These fields are filled by RegisterFragment_ViewBinding when the view is bound and set back
     * to null by its unbind, so they are usable only between the two.
     */
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.phoneEt)
    YcEditText phoneEt;
    @BindView(R.id.pwdEt)
    YcEditText pwdEt;
    @BindView(R.id.vcodeIv)
    ImageView vcodeIv;
    @BindView(R.id.sendVerBtn)
    Button sendVerBtn;
    @BindView(R.id.verCodeEt)
    YcEditText verCodeEt;
    @BindView(R.id.registerBtn)
    Button registerBtn;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSwipeBackEnable(true);
    }
    @SuppressLint("CheckResult")
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Hints are set as spannable strings built by CommonUtils rather than as plain text.
        phoneEt.setHint(CommonUtils.initNoPicSpannableStr("手机号", 1f));
        pwdEt.setHint(CommonUtils.initNoPicSpannableStr("密码", 1f));
        verCodeEt.setHint(CommonUtils.initNoPicSpannableStr("验证码", 1f));
        // throttleFirst lets the first click through and drops further clicks for the next second,
        // so a double tap triggers the action once.
        RxView.clicks(closeIv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        pop();
                    }
                });
        RxView.clicks(sendVerBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The phone check runs before time(), so an invalid number neither
                        // disables the button nor starts the countdown.
                        if(!CommonUtils.isMobileNO(phoneEt.getText().toString())){
                            showErrorMsg("请输入正确手机格式");
                            return;
                        }
                        // The countdown starts before the request goes out, so the button is
                        // disabled at once; onSendCodeError undoes this if sending fails.
                        time();
                        mPresenter.sendCode(phoneEt.getText().toString());
                    }
                });
        RxView.clicks(registerBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(!CommonUtils.isMobileNO(phoneEt.getText().toString())){
                            showErrorMsg("请输入正确手机格式");
                            return;
                        }
                        // Checks run in the order phone, password length, code, and only the first
                        // failing one is reported; a 5-character password stops here, while 6
                        // passes.
                        if(pwdEt.getText().toString().length()<6){
                            showErrorMsg("密码不可小于6位");
                            return;
                        }
                        if(verCodeEt.getText().length()==0){
                            showErrorMsg("验证码不能为空");
                            return;
                        }
                        mPresenter.register(phoneEt.getText().toString(),pwdEt.getText().toString(),verCodeEt.getText().toString(),0);
                    }
                });
    }
    /**
     * Holds the latest countdown subscription so it can be cancelled when sending fails or the
     * view is destroyed.
     */
    private Disposable disposable;
    private void time(){
        // interval(0, 1) emits 0 at once and then once a second; take(61) keeps 0 to 60, and the
        // map turns these into 60 down to 0, so the button reads 60S, 59S, ... 0S over about a
        // minute, e.g. tick 5 shows 55S.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)//计时次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return 60 - aLong;//从60到0
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Runs before the first tick, so the button stays disabled for the whole
                    // countdown.
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable=d;
                        sendVerBtn.setEnabled(false);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        sendVerBtn.setText(String.format("%sS",aLong));
                    }
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Restores the label and re-enables the button only after the final 0S
                        // value.
                        sendVerBtn.setText("验证码");
                        sendVerBtn.setEnabled(true);
                    }
                });
    }
    @Override
    public void stateEmpty() {

    }

    @Override
    public void onSuccess() {
        showErrorMsg("注册成功");
        pop();
    }

    @Override
    public void onSendCodeSuccess() {
        showErrorMsg("发送验证码成功");
    }

    @Override
    public void onSendCodeError() {
        // A cancelled countdown never reaches onComplete, so the label and enabled state are reset
        // here instead.
        if(disposable!=null&&!disposable.isDisposed())
        disposable.dispose();
        sendVerBtn.setText("重发验证码");
        sendVerBtn.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so its ticks no longer reach sendVerBtn after the view is gone.
        if(disposable!=null&&!disposable.isDisposed())
            disposable.dispose();
    }
    /**
     *  不拦截返回键事件，交由默认处理
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
