/*
 * Forgot-password screen: the user requests an SMS code for a phone number, then submits the
 * number, a new password and the code. It reuses RegisterPresenter and RegisterContract; the
 * submit button calls register with a final argument of 1. Sending a code starts a 60-second
 * countdown on the send button through time(), whose Disposable is kept in disposable. That
 * countdown is stopped by onSendCodeError or onDestroyView. The presenter's onSuccess shows a
 * message and closes the screen.
 */
package com.daldeto.taizhou.view.support;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

public class PwdFragment extends MvpFragment<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phoneEv)
    YcEditText phoneEv;
    @BindView(R.id.sendVerBtn)
    Button sendVerBtn;
    @BindView(R.id.verEt)
    YcEditText verEt;
    @BindView(R.id.pwdEt)
    YcEditText pwdEt;
    @BindView(R.id.confirmPwdEt)
    YcEditText confirmPwdEt;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    /**
     * Holds only the most recent countdown subscription; it is set in onSubscribe and disposed on
     * send failure or when the view is destroyed.
     */
    private Disposable disposable;

    public static PwdFragment newInstance() {
        Bundle args = new Bundle();
        PwdFragment fragment = new PwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_pwd;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSwipeBackEnable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the interval, so onNext no longer writes to sendVerBtn after the view
        // has been destroyed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        titleTv.setText("忘记密码");
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        verEt.setHint(CommonUtils.initNoPicSpannableStr("请输入验证码", 1f));
        pwdEt.setHint(CommonUtils.initNoPicSpannableStr("新密码不得少于6位", 1f));
        confirmPwdEt.setHint(CommonUtils.initNoPicSpannableStr("请再次输入密码", 1f));
        phoneEv.setHint(CommonUtils.initNoPicSpannableStr("请输入手机号", 1f));
        RxView.clicks(sendVerBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // time() runs before sendCode, so the button is disabled right away
                        // instead of when the server answers; onSendCodeError re-enables it if
                        // sending fails.
                        if (!CommonUtils.isMobileNO(phoneEv.getText().toString())) {
                            showErrorMsg("请输入正确手机格式");
                        } else {
                            time();
                            mPresenter.sendCode(phoneEv.getText().toString());
                        }
                    }
                });
        RxView.clicks(submitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checks run in order and stop at the first failure: phone format, then a
                        // password of at least 6 characters (for example, "12345" fails), then a
                        // match with the confirmation, then a non-empty code.
                        if (!CommonUtils.isMobileNO(phoneEv.getText().toString())) {
                            showErrorMsg("请输入正确手机格式");
                        } else if (pwdEt.getText().toString().length() < 6) {
                            showErrorMsg("密码不可小于6位");
                        } else if (!pwdEt.getText().toString().equals(confirmPwdEt.getText().toString())) {
                            showErrorMsg("输入密码不一致");
                        } else if (verEt.getText().length() == 0) {
                            showErrorMsg("验证码不能为空");
                        } else {
                            // The fourth argument, 1, is passed as a fixed value on this screen.
                            mPresenter.register(phoneEv.getText().toString(), pwdEt.getText().toString(), verEt.getText().toString(), 1);
                        }
                    }
                });
    }

    // 60 second countdown on the send-code button
    private void time() {
        // interval emits 0, 1, 2 and so on, one per second starting immediately; take(61) keeps 0
        // through 60, and the map turns these into 60 down to 0, so the button shows "60S" at once
        // and "0S" after 60 seconds before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable is saved before any tick so that onSendCodeError and
                        // onDestroyView can cancel the countdown; disabling the button here blocks
                        // further sends while it runs.
                        disposable = d;
                        sendVerBtn.setEnabled(false);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        sendVerBtn.setText(String.format("%sS", aLong));

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The button label and enabled state are restored only when all 61 ticks
                        // have been delivered.
                        sendVerBtn.setText("验证码");
                        sendVerBtn.setEnabled(true);
                    }
                });
    }


    @Override
    public void onSuccess() {
        showErrorMsg("修改成功");
        pop();
    }

    @Override
    public void onSendCodeSuccess() {
        showErrorMsg("发送验证码成功");
    }

    @Override
    public void onSendCodeError() {
        // After dispose, onComplete never runs, so the label and the enabled state are restored
        // directly below.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        sendVerBtn.setText("重发验证码");
        sendVerBtn.setEnabled(true);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false lets the back press go on to the default handling.
        return false;
    }

    @Override
    public void stateEmpty() {

    }
}
