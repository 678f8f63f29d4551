/*
 * Drives the home screen: it loads the category menu and a first page of hot goods, adds goods to
 * the cart, and reloads both lists when a group-change message arrives on the Rx bus. Each load
 * asks DataMgr for a stream, composes it with toMain and handleResult, gives the result to the
 * view and hands the disposable to addSubscribe. attachView registers the bus listener, so reloads
 * start only once a view has been attached.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.RxPresenter;
import com.daldeto.taizhou.base.contract.IndexContract;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.bean.AddToCarBean;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.http.exception.ServerException;
import com.daldeto.taizhou.model.http.observer.CommonSubscriber;
import com.daldeto.taizhou.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class IndexPresenter extends RxPresenter<IndexContract.View> implements IndexContract.Presenter {


    private DataMgr dataMgr;

    @Inject
    public IndexPresenter(DataMgr dataMgr) {
        this.dataMgr = dataMgr;
    }


    /**
     * The base attachView runs first so the view is in place before registerEvent starts
     * listening; every call to attachView registers the listener again.
     */
    @Override
    public void attachView(IndexContract.View view) {

        super.attachView(view);

        registerEvent();
    }

    @Override
    public void getMenu() {
        addSubscribe(

                dataMgr.getCategoryList()
                        .compose(RxUtils.toMain())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<IndexMenuBean>>(getView()) {
                            @Override
                            public void onNext(List<IndexMenuBean> indexMenuBeans) {

                                getView().showMenu(indexMenuBeans);
                            }
                        })
        );
    }

    /**
     * Asks DataMgr for page 1 of the current group's goods, with category id 0 and an empty sort
     * type, and hands the list to showHot.
     */
    @Override
    public void getHot() {
        addSubscribe(

                dataMgr.getGoodsListByCategory(dataMgr.getGroupId(),0,1,"")
                        .compose(RxUtils.toMain())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<GoodsBean>>(getView()) {
                            @Override
                            public void onNext(List<GoodsBean> indexMenuBeans) {

                                getView().showHot(indexMenuBeans);
                            }
                        })


        );
    }

    @Override
    public void registerEvent() {
        addRxBusSubscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {

                // a market change reloads the menu and hot goods
                if (rxBusMessage.getMsgId()==Constant.Type.CHANGE_GROUP){

                    // stateLoading is shown before either reload starts; getMenu and getHot then
                    // run separately, and each reports to the view when it finishes.
                    getView().stateLoading();

                    getMenu();

                    getHot();
                }

            }
        });
    }

    /**
     * Same cart request as on the category screen: the URL carries goodsId and storeId with
     * quantity 1, and only status 1 counts as success.
     */
    @Override
    public void addToCar(int storeId, int goodsId) {
        dataMgr.addToCar("http://www.shop.example/ashx/submit_ajax.ashx?action=cart_goods_add&store_goodsID="+goodsId+"&attrids=&quantity=1&storeID="+storeId)
                .compose(RxUtils.toMain())
                .subscribe(new Observer<AddToCarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(AddToCarBean bean) {

                        if (bean.getStatus()==1){

                            getView().addToCarSuccess();

                            // Marks on the shared App instance that goods were added, once the
                            // view has been told.
                            App.getInstance().isChoisedGoods=true;

                        }else {

                            // The failing status and the server's message go into a
                            // ServerException, which is routed to this observer's onError and
                            // shown through ExceptionEngine.
                            onError(new ServerException(bean.getMsg(),bean.getStatus()));
                        }

                    }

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
