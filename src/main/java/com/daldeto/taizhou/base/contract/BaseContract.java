/*
 * Defines the base presenter and view pair. A presenter is attached to and detached from a view,
 * and a view switches among main, loading, error and empty states and shows error messages.
 */
package com.daldeto.taizhou.base.contract;

public class BaseContract {

    public interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }

    public interface BaseView {
        /**显示主视图
         *
         */
        void stateMain();

        /**显示正在加载中视图
         *
         */
        void stateLoading();

        /**显示错误视图
         *
         */
        void stateError();

        void stateEmpty();

        /**显示错误消息
         *
         * @param msg
         */
        void showErrorMsg(String msg);
    }
}
