/*
 * Pairs a store list presenter with its view. getStore fills showStore, and getMoreStore, which
 * takes no arguments, passes further stores to showMoreStore.
 */
package com.daldeto.taizhou.base.contract;

import com.daldeto.taizhou.model.bean.StoreBean;

import java.util.List;

public class StoreContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getStore();

         void getMoreStore();
    }

    public interface View extends BaseContract.BaseView {
        void showStore(List<StoreBean> storeBeans);

        void showMoreStore(List<StoreBean> storeBeans);
    }
}
