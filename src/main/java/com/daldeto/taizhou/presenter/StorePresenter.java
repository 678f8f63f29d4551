/*
 * Loads the current group's store list one page at a time. getStore resets currentPage to 1 and
 * shows the first page. getMoreStore asks for the next page and steps currentPage back if that
 * request fails. Both compose their stream with toMain and handleResult and register it through
 * addSubscribe.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.base.RxPresenter;
import com.daldeto.taizhou.base.contract.StoreContract;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.bean.StoreBean;
import com.daldeto.taizhou.model.http.observer.CommonSubscriber;
import com.daldeto.taizhou.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class StorePresenter extends RxPresenter<StoreContract.View> implements StoreContract.Presenter {

    private DataMgr dataMgr;
    /**
     * Last page requested. For example, after getStore it is 1; a successful getMoreStore makes it
     * 2, and a failing one leaves it at 1.
     */
    private int currentPage = 1;

    @Inject
    public StorePresenter(DataMgr dataMgr) {
        this.dataMgr = dataMgr;
    }


    @Override
    public void getStore() {
        currentPage = 1;

        addSubscribe(

                dataMgr.getStoreList(dataMgr.getGroupId(), currentPage)
                .compose(RxUtils.toMain())
                .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<StoreBean>>(getView()) {
                            @Override
                            public void onNext(List<StoreBean> storeBeans) {

                                getView().showStore(storeBeans);
                            }
                        })
        );
    }

    @Override
    public void getMoreStore() {
        addSubscribe(

                dataMgr.getStoreList(dataMgr.getGroupId(), ++currentPage)
                        .compose(RxUtils.toMain())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<StoreBean>>(getView()) {
                            @Override
                            public void onNext(List<StoreBean> storeBeans) {
                                getView().showMoreStore(storeBeans);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The page failed, so the next request asks for it again.
                                currentPage--;
                                super.onError(e);
                            }
                        })
        );
    }
}
