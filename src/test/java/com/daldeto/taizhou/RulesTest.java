package com.daldeto.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldeto.taizhou.base.contract.BaseContract;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The rules the screens rest on: replies and errors, the list footer, home's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static NetResult<List<Integer>> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<NetResult<List<Integer>>>() {
        }.getType());
    }

    /**
     * Records what the observers tell the view.
     */
    private static class View implements BaseContract.BaseView {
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
        ok.assertValue(java.util.Arrays.asList(1, 2));

        TestObserver<List<Integer>> refused = Observable.just(reply("{\"state\":400,\"msg\":\"验证码错误\"}"))
                .compose(RxUtils.<List<Integer>>handleResult()).test();
        ApiException server = (ApiException) refused.errors().get(0);
        assertEquals(400, server.getCode());
        assertEquals("验证码错误", server.getMeg());

        TestObserver<List<Integer>> offline = Observable.<NetResult<List<Integer>>>error(new IOException("reset"))
                .compose(RxUtils.<List<Integer>>handleResult()).test();
        assertEquals(ErrorType.NETWORD_ERROR, ((ApiException) offline.errors().get(0)).getCode());
    }

    @Test
    public void exceptionEngineSortsErrorsByKind() {
        HttpException http = new HttpException(Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "")));
        assertEquals(ErrorType.HTTP_ERROR, ExceptionEngine.handlException(http).getCode());
        assertEquals(ErrorType.PARSE_ERROR, ExceptionEngine.handlException(new JsonParseException("bad")).getCode());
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
        Observable.just((NetResult) reply("{\"state\":400,\"msg\":\"该手机号已注册\"}")).subscribe(observer);
        assertEquals(Collections.singletonList("该手机号已注册"), view.calls);
        assertTrue(done.isEmpty());
    }

    @Test
    public void moreAdapterCountsItsFooterAndKeepsTheNoMoreFlag() {
        List<GoodsBean> goods = new ArrayList<>();
        ClassifyAdapter adapter = new ClassifyAdapter(goods);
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
        assertEquals(2, adapter.getItemCount());
        menu.add(new IndexMenuBean());
        assertEquals(7, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(6));
    }
}
