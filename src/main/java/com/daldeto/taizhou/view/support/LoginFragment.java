/*
 * Login screen: checks the phone number and password, then sends them to the presenter together
 * with the JPush registration id. Each clickable view is wired through RxView click streams, and
 * these pass only the first tap in each second. The presenter reports a successful login through
 * onSuccess, which posts a LOGIN message on RxBus and closes this screen. Links open the register
 * and forgot-password screens.
 */
package com.daldeto.taizhou.view.support;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.MvpFragment;
import com.daldeto.taizhou.base.contract.LoginContract;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.presenter.LoginPresenter;
import com.daldeto.taizhou.utils.CommonUtils;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.widget.YcEditText;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginFragment extends MvpFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.phoneEt)
    YcEditText phoneEt;
    @BindView(R.id.pwdEt)
    YcEditText pwdEt;
    @BindView(R.id.LoginBtn)
    Button LoginBtn;
    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.forgetTv)
    TextView forgetTv;
    @BindView(R.id.closeIv)
    ImageView closeIv;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swipe-back lets the user leave the login screen with a gesture as well as with the close
        // icon.
        setSwipeBackEnable(true);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        phoneEt.setHint(CommonUtils.initNoPicSpannableStr("用户名", 1f));
        pwdEt.setHint(CommonUtils.initNoPicSpannableStr("密码", 1f));
        // throttleFirst lets the first click through and drops the rest for one second, so a
        // double tap cannot, for example, call login twice; RxView click streams must be
        // subscribed on the main thread.
        RxView.clicks(closeIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        _mActivity.onBackPressed();
                    }
                });
        RxView.clicks(LoginBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checks run in order and only the first failure is shown, so a bad phone
                        // number with an empty password reports only the phone error; the password
                        // is checked only for being non-empty.
                        if (!CommonUtils.isMobileNO(phoneEt.getText().toString())) {
                            showErrorMsg("请输入正确手机格式");
                        } else if (pwdEt.getText().length() == 0) {
                            showErrorMsg("密码不能为空");
                        } else {
                            // The JPush registration id for this device is sent with the
                            // credentials.
                            mPresenter.login(phoneEt.getText().toString(), pwdEt.getText().toString(), JPushInterface.getRegistrationID(getContext()));
                        }
                    }
                });
        RxView.clicks(registerTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        start(RegisterFragment.newInstance());
                    }
                });
        RxView.clicks(forgetTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        start(PwdFragment.newInstance());
                    }
                });
    }

    @Override
    public void onSuccess() {
        // The success toast goes through the same showErrorMsg path that the validation errors
        // use.
        showErrorMsg("登陆成功");
        // Other screens learn of the login only through this message.
        RxBus.getInstance().post(new RxBusMessage<>(Constant.Type.LOGIN));
        // Popping after the post means subscribers have already been notified of the login when
        // this screen closes.
        pop();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unconsumed, so it falls through to the default
        // back handling.
        return false;
    }

    @Override
    public void stateEmpty() {

    }
}
