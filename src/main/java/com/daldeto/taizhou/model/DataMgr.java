/*
 * Forwards every data request to one of two collaborators: network calls that return RxJava
 * Observables go to the HttpHelper, and stored user and group values go to the PrefsHelper. It
 * implements both helper interfaces, so callers can depend on one object for remote and local
 * data. No state is kept besides the two helpers, which are set once in the constructor. No call
 * is cached, combined or retried here.
 */
package com.daldeto.taizhou.model;

import com.daldeto.taizhou.model.bean.AddToCarBean;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.bean.LocBean;
import com.daldeto.taizhou.model.bean.PrintOrders;
import com.daldeto.taizhou.model.bean.StoreBean;
import com.daldeto.taizhou.model.http.BaseHttpHelper;
import com.daldeto.taizhou.model.http.HttpHelper;
import com.daldeto.taizhou.model.http.response.NetResult;
import com.daldeto.taizhou.model.prefs.BasePrefsHelper;
import com.daldeto.taizhou.model.prefs.PrefsHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class DataMgr implements BaseHttpHelper, BasePrefsHelper {

    /**
     * Package-private and never null-checked, so a null helper given to the constructor fails only
     * when a forwarded method first uses it.
     */
    HttpHelper httpHelper;
    PrefsHelper prefsHelper;

    public DataMgr(HttpHelper httpHelper, PrefsHelper prefsHelper) {
        this.httpHelper = httpHelper;
        this.prefsHelper = prefsHelper;
    }


    @Override
    public Observable<NetResult<List<IndexMenuBean>>> getCategoryList() {
        return httpHelper.getCategoryList();
    }

    /**
     * Every argument, including the page number and tags string, reaches the HTTP layer unchanged,
     * with no range or null check here.
     */
    @Override
    public Observable<NetResult<List<GoodsBean>>> getGoodsListByCategory(int groupId, int catId, int page, String tags) {
        return httpHelper.getGoodsListByCategory(groupId, catId, page, tags);
    }

    @Override
    public Observable<NetResult<List<IndexMenuBean>>> getSubcategoryList(int catId) {
        return httpHelper.getSubcategoryList(catId);
    }

    @Override
    public Observable<NetResult<List<StoreBean>>> getStoreList(int groupId, int page) {
        return httpHelper.getStoreList(groupId, page);
    }

    @Override
    public Observable<NetResult<Integer>> postLoginData(RequestBody requestBody) {
        return httpHelper.postLoginData(requestBody);
    }

    @Override
    public Observable<NetResult> postRegisterData(RequestBody requestBody) {
        return httpHelper.postRegisterData(requestBody);
    }

    @Override
    public Observable<NetResult> sendCode(String mobile) {
        return httpHelper.sendCode(mobile);
    }

    @Override
    public Observable<NetResult<List<LocBean>>> getGroupList(double lat, double lng) {
        return httpHelper.getGroupList(lat, lng);
    }

    /**
     * Unlike the other network calls, this and getOrderDetail yield a bare bean rather than a
     * NetResult wrapper, so callers cannot check them through the same result type.
     */
    @Override
    public Observable<AddToCarBean> addToCar(String goodsInfo) {
        return httpHelper.addToCar(goodsInfo);
    }

    @Override
    public Observable<PrintOrders> getOrderDetail(String cookie, String url) {
        return httpHelper.getOrderDetail(cookie, url);
    }

    /**
     * Each read goes back to the preferences helper, and this object holds no copy that could go
     * stale.
     */
    @Override
    public int getUserId() {
        return prefsHelper.getUserId();
    }

    @Override
    public void setUserId(int id) {
        prefsHelper.setUserId(id);
    }

    @Override
    public boolean hasUserId() {
        return prefsHelper.hasUserId();
    }

    @Override
    public void clearUserInfo() {
        prefsHelper.clearUserInfo();
    }

    @Override
    public int getGroupId() {
        return prefsHelper.getGroupId();
    }

    /**
     * Group id and group name have separate setters, and nothing here ties them together, so
     * changing the selected group means calling both.
     */
    @Override
    public void setGroupId(int id) {
        prefsHelper.setGroupId(id);
    }

    @Override
    public String getGroupName() {
        return prefsHelper.getGroupName();
    }

    @Override
    public void setGroupName(String name) {
        prefsHelper.setGroupName(name);
    }
}
