/*
 * Implements BaseHttpHelper by forwarding every call to the NetApi passed to its injected
 * constructor. It adds no caching, threading or error handling of its own. The Observables come
 * straight from NetApi, so when and on which thread each request runs depends on how the caller
 * subscribes. Callers depend on the interface, while this class holds the single NetApi reference.
 */
package com.daldeto.taizhou.model.http;

import com.daldeto.taizhou.model.bean.AddToCarBean;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.bean.LocBean;
import com.daldeto.taizhou.model.bean.PrintOrders;
import com.daldeto.taizhou.model.bean.StoreBean;
import com.daldeto.taizhou.model.http.api.NetApi;
import com.daldeto.taizhou.model.http.response.NetResult;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class HttpHelper implements BaseHttpHelper {
    /**
     * Set once in the constructor and used by each forwarding method below.
     */
    private NetApi netApi;


    @Inject
    public HttpHelper(NetApi netApi) {
        this.netApi = netApi;
    }

    @Override
    public Observable<NetResult<List<IndexMenuBean>>> getCategoryList() {
        return netApi.getCategoryList();
    }


    @Override
    public Observable<NetResult<List<GoodsBean>>> getGoodsListByCategory(int groupId, int catId, int page, String tags) {
        return netApi.getGoodsListByCategory(groupId, catId, page, tags);
    }

    @Override
    public Observable<NetResult<List<IndexMenuBean>>> getSubcategoryList(int catId) {
        return netApi.getSubcategoryList(catId);
    }

    @Override
    public Observable<NetResult<List<StoreBean>>> getStoreList(int groupId, int page) {
        return netApi.getStoreList(groupId, page);
    }

    @Override
    public Observable<NetResult<Integer>> postLoginData(RequestBody loginData) {
        return netApi.postLoginData(loginData);
    }

    @Override
    public Observable<NetResult> postRegisterData(RequestBody registerData) {
        return netApi.postRegisterData(registerData);
    }

    @Override
    public Observable<NetResult> sendCode(String mobile) {
        return netApi.sendCode(mobile);
    }

    @Override
    public Observable<NetResult<List<LocBean>>> getGroupList(double latitude, double longitude) {
        return netApi.getGroupList(longitude, latitude);
    }

    @Override
    public Observable<AddToCarBean> addToCar(String goodsInfo) {
        return netApi.addToCar(goodsInfo);
    }

    @Override
    public Observable<PrintOrders> getOrderDetail(String cookie, String url) {
        // Nothing is done to the cookie or url here; both strings go to NetApi exactly as given.
        return netApi.getOrderDetail(cookie, url);
    }

}
