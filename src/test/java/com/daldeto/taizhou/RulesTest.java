/*
 * Checks, one at a time, the rules beneath the screens, with each test building its own input:
 * replies are parsed from JSON text by reply, and observers report to a View that records each
 * call. Replies and upstream errors pass through RxUtils.handleResult and ExceptionEngine, and a
 * refusal passes through NoParamObserver. An order goes into a Parcel and back, the interceptor
 * runs against a hand-built chain, and the two list adapters are counted while their backing lists
 * change.
 */
package com.daldeto.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.daldeto.taizhou.base.contract.BaseContract;
import com.daldeto.taizhou.di.module.HttpModule;
import com.daldeto.taizhou.di.module.HttpModule_NetModule_ProvideNetInterceptorFactory;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.bean.OrderBean;
import com.daldeto.taizhou.model.bean.PrintOrders;
import com.daldeto.taizhou.model.http.exception.ApiException;
import com.daldeto.taizhou.model.http.exception.ErrorType;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.http.observer.NoParamObserver;
import com.daldeto.taizhou.model.http.response.NetResult;
import com.daldeto.taizhou.utils.RxUtils;
import com.daldeto.taizhou.view.classify.adapter.ClassifyAdapter;
import com.daldeto.taizhou.view.index.adapter.IndexAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The rules the screens rest on: replies and errors, the list footer, home's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The TypeToken gives Gson the full generic type, so the list's numbers come back as Integer;
     * read through a plain type, Gson would give Double values and assertValue(1, 2) would no
     * longer match.
     */
    private static NetResult<List<Integer>> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<NetResult<List<Integer>>>() {
        }.getType());
    }

    /**
     * Records what the observers tell the view.
     */
    private static class View implements BaseContract.BaseView {
        /**
         * Holds every call in order, and showErrorMsg stores the message text itself, so a test
         * can compare the whole sequence the view was told.
         */
        final List<String> calls = new ArrayList<>();

        public void stateMain() {
            calls.add("main");
        }

        public void stateLoading() {
            calls.add("loading");
        }

        public void stateError() {
            calls.add("error");
        }

        public void stateEmpty() {
            calls.add("empty");
        }

        public void showErrorMsg(String msg) {
            calls.add(msg);
        }
    }

    @Test
    public void handleResultGivesTheDataOrAnApiException() {
        TestObserver<List<Integer>> ok = Observable.just(reply("{\"state\":200,\"msg\":\"成功\",\"parma\":[1,2]}"))
                .compose(RxUtils.<List<Integer>>handleResult()).test();
        // A state of 200 unwraps the reply: the one item passed on is the list under the "parma"
        // key.
        ok.assertValue(java.util.Arrays.asList(1, 2));

        TestObserver<List<Integer>> refused = Observable.just(reply("{\"state\":400,\"msg\":\"验证码错误\"}"))
                .compose(RxUtils.<List<Integer>>handleResult()).test();
        // A state of 400 becomes an error instead of an item; the cast fails the test if that
        // error is not an ApiException carrying the server's code and msg.
        ApiException server = (ApiException) refused.errors().get(0);
        assertEquals(400, server.getCode());
        assertEquals("验证码错误", server.getMeg());

        // An error raised before handleResult is converted as well, so an IOException reaches the
        // observer as an ApiException with NETWORD_ERROR.
        TestObserver<List<Integer>> offline = Observable.<NetResult<List<Integer>>>error(new IOException("reset"))
                .compose(RxUtils.<List<Integer>>handleResult()).test();
        assertEquals(ErrorType.NETWORD_ERROR, ((ApiException) offline.errors().get(0)).getCode());
    }

    @Test
    public void exceptionEngineSortsErrorsByKind() {
        HttpException http = new HttpException(retrofit2.Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "")));
        assertEquals(ErrorType.HTTP_ERROR, ExceptionEngine.handlException(http).getCode());
        assertEquals(ErrorType.PARSE_ERROR, ExceptionEngine.handlException(new JsonParseException("bad")).getCode());
        // A throwable of no known kind falls through to UNKNOWN.
        assertEquals(ErrorType.UNKNOWN, ExceptionEngine.handlException(new NullPointerException()).getCode());
    }

    @Test
    public void noParamObserverShowsRefusalsWithoutTheErrorView() {
        View view = new View();
        final List<String> done = new ArrayList<>();
        NoParamObserver observer = new NoParamObserver(view) {
            @Override
            protected void next() {
                done.add("next");
            }
        };
        // The cast to raw NetResult lets the typed reply feed an observer of raw NetResult.
        Observable.just((NetResult) reply("{\"state\":400,\"msg\":\"该手机号已注册\"}")).subscribe(observer);
        // A 400 reply reaches the view only as its message, with no stateError or stateMain call,
        // and next never runs.
        assertEquals(Collections.singletonList("该手机号已注册"), view.calls);
        assertTrue(done.isEmpty());
    }

    @Test
    public void orderWithoutListsKeepsTheParcelInStep() {
        OrderBean.OrderlistBean noGoods = new OrderBean.OrderlistBean();
        noGoods.setAmount(12.5);
        OrderBean.OrderlistBean nextEntry = new OrderBean.OrderlistBean();
        nextEntry.setAmount(7);
        nextEntry.setGoodslist(new ArrayList<OrderBean.OrderlistBean.GoodslistBean>());
        OrderBean order = new OrderBean();
        order.setOrderlist(java.util.Arrays.asList(noGoods, nextEntry));

        // Two entries are written: the first with a null goods list and the second with an empty
        // one. An order with a null list follows, then a marker string. Reading all of it back in
        // the same order proves that each read takes exactly what its write put, since one field
        // too many or too few would shift every later value, "after" included.
        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        new OrderBean().writeToParcel(parcel, 0);
        parcel.writeString("after");
        parcel.setDataPosition(0);
        // OrderBean.CREATOR hands back a PrintOrders, which is why the read value has that type.
        PrintOrders read = OrderBean.CREATOR.createFromParcel(parcel);
        assertEquals(2, read.getOrderlist().size());
        assertEquals(null, read.getOrderlist().get(0).getGoodslist());
        assertEquals(7, read.getOrderlist().get(1).getAmount(), 0);
        assertEquals(null, OrderBean.CREATOR.createFromParcel(parcel).getOrderlist());
        assertEquals("after", parcel.readString());
        parcel.recycle();
    }

    @Test
    public void netInterceptorPutsTheRequestsCacheControlInPlaceOfNoCache() throws Exception {
        // Obtained through the generated Dagger factory on a new NetModule, as the app's graph
        // gets it.
        Interceptor interceptor = HttpModule_NetModule_ProvideNetInterceptorFactory.proxyProvideNetInterceptor(new HttpModule.NetModule());
        Request request = new Request.Builder().url("http://api.market.example/")
                .cacheControl(new CacheControl.Builder().maxAge(30, TimeUnit.SECONDS).build()).build();
        Response served = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Cache-Control", "no-cache").build();
        // The proxy chain answers request() with the request and every other call, proceed
        // included, with the no-cache response; a method that returns a primitive would throw on
        // that answer.
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(Interceptor.Chain.class.getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (proxy, method, args) -> method.getName().equals("request") ? request : served);
        // The request asked for max-age=30, so the single Cache-Control header left on the
        // response holds that value and no-cache is gone.
        assertEquals(Collections.singletonList("max-age=30"), interceptor.intercept(chain).headers("Cache-Control"));
    }

    @Test
    public void moreAdapterCountsItsFooterAndKeepsTheNoMoreFlag() {
        List<GoodsBean> goods = new ArrayList<>();
        // The adapter counts the list it was given, so goods added afterwards change its count.
        ClassifyAdapter adapter = new ClassifyAdapter(goods);
        // An empty list still counts one row, the footer. With 3 goods the count is 4, and
        // position 3, the footer, has view type 1.
        assertEquals(1, adapter.getItemCount());
        goods.addAll(Collections.nCopies(3, new GoodsBean()));
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(3));
        assertFalse(adapter.isNoMore());
        adapter.setNoMore(true);
        assertTrue(adapter.isNoMore());
    }

    @Test
    public void homeShowsGoodsOnlyOnceMenuAndGoodsHaveData() {
        List<IndexMenuBean> menu = new ArrayList<>();
        List<GoodsBean> goods = new ArrayList<>(Collections.nCopies(5, new GoodsBean()));
        IndexAdapter adapter = new IndexAdapter(menu, goods, null);
        // With no menu data, home has its 2 leading rows and hides all 5 goods. One menu item
        // makes it 2 + 5 = 7, and position 6, the last goods row, has view type 2.
        assertEquals(2, adapter.getItemCount());
        menu.add(new IndexMenuBean());
        assertEquals(7, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(6));
    }
}
