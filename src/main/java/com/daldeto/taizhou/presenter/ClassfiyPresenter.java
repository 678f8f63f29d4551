/*
 * Drives the category screen: it loads the top-level categories, their subcategories and paged
 * goods lists for a chosen category and sort, and adds goods to the cart. Each load asks DataMgr
 * for a stream, composes it with RxUtils.toMain and RxUtils.handleResult, hands the disposable to
 * addSubscribe and gives the list to the view. getGoods stores the category, sort type and page so
 * that getMoreGoods can ask for the next page of the same list. getGoods must run first, because
 * before it catid is 0 and tags is null.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.base.RxPresenter;
import com.daldeto.taizhou.base.contract.ClassifyContract;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.bean.AddToCarBean;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.http.exception.ServerException;
import com.daldeto.taizhou.model.http.observer.CommonSubscriber;
import com.daldeto.taizhou.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ClassfiyPresenter extends RxPresenter<ClassifyContract.View> implements ClassifyContract.Presenter {


    /**
     * Last page requested for the current goods list; getGoods resets it to 1 and getMoreGoods
     * raises it by one per call.
     */
    private int currentPage=1;
    private DataMgr dataMgr;
    /**
     * Category and sort type from the last getGoods call, reused by every getMoreGoods request.
     */
    private int catid;
    private String tags;

    @Inject
    public ClassfiyPresenter(DataMgr dataMgr) {
        this.dataMgr = dataMgr;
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

    @Override
    public void getSubMenu(int category_id) {
        addSubscribe(

                dataMgr.getSubcategoryList(category_id)
                        .compose(RxUtils.toMain())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<IndexMenuBean>>(getView()) {
                            @Override
                            public void onNext(List<IndexMenuBean> indexMenuBeans) {
                                getView().showSubMenu(indexMenuBeans);
                            }
                        })
        );
    }

    /**
     * Starts a new goods list. Remembering the arguments and resetting the page lets later
     * getMoreGoods calls go on from page 2 of this same category and sort.
     */
    @Override
    public void getGoods(int category_id, String sort_type) {
        tags=sort_type;
        catid = category_id;
        currentPage =1;
        addSubscribe(

                dataMgr.getGoodsListByCategory(dataMgr.getGroupId(), category_id, currentPage,sort_type)
                        .compose(RxUtils.toMain())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<GoodsBean>>(getView()) {
                            @Override
                            public void onNext(List<GoodsBean> goodsBeans) {
                                getView().showGoods(goodsBeans);
                            }
                        })
        );
    }

    /**
     * currentPage is raised before the request, so with currentPage at 1 this call asks for page
     * 2; the list goes to showMoreGoods rather than showGoods.
     */
    @Override
    public void getMoreGoods() {
        addSubscribe(

                dataMgr.getGoodsListByCategory(dataMgr.getGroupId(), catid, ++currentPage,tags)
                        .compose(RxUtils.toMain())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<GoodsBean>>(getView()) {
                            @Override
                            public void onNext(List<GoodsBean> goodsBeans) {
                                getView().showMoreGoods(goodsBeans);
                            }

                            // Example: if page 2 fails, currentPage drops from 2 back to 1, and
                            // the error still goes on to CommonSubscriber's own handling.
                            @Override
                            public void onError(Throwable e) {
                                // The page failed, so the next request asks for it again.
                                currentPage--;
                                super.onError(e);
                            }
                        })
        );
    }

    /**
     * Adds one unit of a store's goods to the cart with a request URL built from goodsId and
     * storeId. Unlike the loads above, it skips handleResult and reads the status itself through a
     * plain Observer, whose disposable still goes to addSubscribe in onSubscribe.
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
                        // Status 1 is the only success. Any other status is wrapped with the
                        // server's message into a ServerException and sent to this observer's own
                        // onError, so it is shown the same way as a network failure.
                        if (bean.getStatus()==1){

                            getView().addToCarSuccess();

                            // Records on the shared App instance that goods were added, after the
                            // view has been told.
                            App.getInstance().isChoisedGoods=true;

                        }else {

                            onError(new ServerException(bean.getMsg(),bean.getStatus()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionEngine turns any throwable, whether from the server status or
                        // the network, into the message shown to the user.
                        getView().showErrorMsg(ExceptionEngine.handlException(e).getMeg());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
