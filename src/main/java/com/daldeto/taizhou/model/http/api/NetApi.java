/*
 * Declares the Retrofit endpoints the app calls for menu categories, service areas near a
 * location, paged stores and goods, SMS codes, registration and login, plus two calls whose full
 * URL the caller supplies. Each method returns an RxJava Observable, so nothing is sent until it
 * is subscribed. Most responses are wrapped in NetResult, whose state field callers such as
 * NoParamObserver check, while the cart and order-detail calls return their beans directly and so
 * skip that check.
 */
package com.daldeto.taizhou.model.http.api;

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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetApi {

    /**
     * 获取菜谱一级分类
     *
     */
    @GET("api/goods/GetCategoryList")
    Observable<NetResult<List<IndexMenuBean>>> getCategoryList();

    /**
     * 根据一级分类 获取二级分类
     */
    @GET("api/goods/GetSubcategoryList")
    Observable<NetResult<List<IndexMenuBean>>> getSubcategoryList(@Query("catid")int catId);

    /**
     * 获取开通区域
     *
     */
    @GET("api/store/GetGroupList")
    Observable<NetResult<List<LocBean>>> getGroupList(@Query("lng") double lng, @Query("lat") double lat);

    /**
     * 获取门店信息
     */
    @GET("api/store/GetStoreList")
    Observable<NetResult<List<StoreBean>>> getStoreList(@Query("groupid") int groupid, @Query("page") int page);

    /**
     * 获取商品分页
     */
    @GET("api/goods/GetGoodsListByCategory")
    Observable<NetResult<List<GoodsBean>>> getGoodsListByCategory(@Query("groupid") int groupid, @Query("catid") int catid, @Query("page") int page, @Query("tags") String tags);
    /**
     * 发送验证码
     *
     */
    @FormUrlEncoded
    @POST("api/user_login/SendCode")
    Observable<NetResult> sendCode(@Field("mobile") String phone);

    /**
     * 注册
     *
     */
    @POST("api/user_login/Register")
    Observable<NetResult> postRegisterData(@Body RequestBody requestBody);

    /**
     * 登录
     *
     */
    @POST("api/user_login/Login")
    Observable<NetResult<Integer>> postLoginData(@Body RequestBody requestBody);

    /**
     * 加入购物车
     */
    @GET()
    Observable<AddToCarBean> addToCar(@Url String url);

    /**
     * 获取订单详情
     */
    @GET()
    Observable<PrintOrders> getOrderDetail(@Header("usercookie") String cookie,@Url String url);
}
