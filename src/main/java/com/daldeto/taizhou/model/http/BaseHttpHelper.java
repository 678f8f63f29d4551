/*
 * Declares the network calls the model layer makes. Each call returns an RxJava Observable that
 * emits the parsed response. Most calls wrap their payload in NetResult. addToCar and
 * getOrderDetail return their beans directly, and postRegisterData and sendCode use a raw
 * NetResult with no payload type.
 */
package com.daldeto.taizhou.model.http;

import com.daldeto.taizhou.model.bean.AddToCarBean;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.bean.LocBean;
import com.daldeto.taizhou.model.bean.PrintOrders;
import com.daldeto.taizhou.model.bean.StoreBean;
import com.daldeto.taizhou.model.http.response.NetResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface BaseHttpHelper {
    Observable<NetResult<List<IndexMenuBean>>> getCategoryList();
    Observable<NetResult<List<GoodsBean>>> getGoodsListByCategory(int groupId, int catId, int page, String tags);
    Observable<NetResult<List<IndexMenuBean>>> getSubcategoryList(int catId);
    Observable<NetResult<List<StoreBean>>> getStoreList(int groupId, int page);
    Observable<NetResult<Integer>> postLoginData(RequestBody loginData);
    Observable<NetResult> postRegisterData(RequestBody registerData);
    Observable<NetResult> sendCode(String mobile);
    Observable<NetResult<List<LocBean>>> getGroupList(double latitude, double longitude);
    Observable<AddToCarBean> addToCar(String goodsInfo);
    Observable<PrintOrders> getOrderDetail(String cookie, String url);
}
