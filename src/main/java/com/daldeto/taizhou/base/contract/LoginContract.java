/*
 * The presenter logs in with an account, password and did; the view is told only onSuccess.
 */
package com.daldeto.taizhou.base.contract;

public class LoginContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void login(String account, String password, String did);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess();
    }
}
