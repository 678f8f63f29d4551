package com.daldeto.taizhou.base.contract;

public class RegisterContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void sendCode(String phone);

        /**
         * mobile comes before password, and both are plain Strings, so their order is not checked.
         */
        void register(String mobile,String password, String code, int isForget);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess();

        void onSendCodeSuccess();

        /**
         * Code sending has its own failure callback, separate from BaseView's error methods.
         */
        void onSendCodeError();
    }
}
