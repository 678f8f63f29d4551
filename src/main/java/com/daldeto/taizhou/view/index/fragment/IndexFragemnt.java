/*
 * Shows a home page of menu entries and hot goods in one RecyclerView, loaded through the
 * presenter's getMenu and getHot, whose results come back through showMenu and showHot. Those
 * callbacks refill the two lists that the adapter was built with and then refresh it. Choosing an
 * item opens login when no user id is stored, or asks the presenter to add it to the cart. A
 * successful add posts startCarAnim on the RxBus, and the subscription made in initEventAndData
 * turns that into a tada animation of the floating button. Tapping that button opens login or a
 * cart web page, and onDestroyView ends the bus subscription.
 */
package com.daldeto.taizhou.view.index.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.MvpFragment;
import com.daldeto.taizhou.base.contract.IndexContract;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.presenter.IndexPresenter;
import com.daldeto.taizhou.utils.AnimUtils;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.daldeto.taizhou.view.classify.adapter.ClassifyAdapter;
import com.daldeto.taizhou.view.index.adapter.IndexAdapter;
import com.daldeto.taizhou.view.main.MainFragment;
import com.daldeto.taizhou.view.support.LoginFragment;
import com.daldeto.taizhou.view.support.WebFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IndexFragemnt extends MvpFragment<IndexPresenter> implements IndexContract.View {
    @BindView(R.id.srLayout)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.view_main)
    RecyclerView rcView;

    /**
     * RxBus subscription created in initEventAndData; kept so that onDestroyView can dispose it.
     */
    private Disposable disposable;
    private IndexAdapter adapter;
    /**
     * Shared by reference with the adapter, and showMenu and showHot change it in place; assigning
     * a new list here would leave the adapter reading the old one.
     */
    private List<IndexMenuBean> menuBeans = new ArrayList<>();
    private List<GoodsBean> goodsBeans = new ArrayList<>();

    /**
     * Arguments are set to an empty Bundle; nothing is read back from them.
     */
    public static IndexFragemnt newInstance() {
        Bundle bundle = new Bundle();
        IndexFragemnt fragemnt = new IndexFragemnt();
        fragemnt.setArguments(bundle);
        return fragemnt;
    }

    @Override
    protected int provideContentView() {
        return R.layout.view_recycler;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initEventAndData() {
        super.initEventAndData();
        // The page stays in the loading state until showMenu or showHot calls stateMain.
        stateLoading();
        // startCarAnim: an item was added to the cart, animate the cart button
        disposable = RxBus.getInstance().toDefaultFlowable(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                // startCarAnim comes from addToCarSuccess or any other poster. The button only
                // animates while this page is the visible one.
                if (message.getMsgId() == Constant.Type.startCarAnim &&
                        IndexFragemnt.this.isSupportVisible()) {
                    AnimUtils.tada(fab).start();
                }
            }
        });

        //是否执行刷新动作
        if (srLayout != null) {
            srLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // A pull reloads both menu and hot goods, and the spinner is hidden after a fixed 1500
            // ms whether or not either load has returned.
            srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onRefresh() {
                    mPresenter.getMenu();
                    mPresenter.getHot();
                    srLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srLayout.setRefreshing(false);
                        }
                    }, 1500);
                }
            });
        }
        rcView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that item changes don't change the RecyclerView's own size, which lets it skip
        // relayout of itself on adapter updates.
        rcView.setHasFixedSize(true);
        // Passes the same list instances that showMenu and showHot later refill.
        adapter = new IndexAdapter(menuBeans, goodsBeans, this);
        rcView.setAdapter(adapter);
        adapter.setOnChoseListener(new ClassifyAdapter.OnChoseListener() {
            @Override
            public void onClick(int goodsId, int storeId) {
                // A user counts as logged in when the USER_ID key is present in preferences. The
                // cast requires this fragment to be a child of MainFragment, which hosts the login
                // page.
                if (!SharedPreferenceUtils.getInstance().contain(Constant.Prefs.USER_ID)) {
                    ((MainFragment) getParentFragment()).start(LoginFragment.newInstance());
                } else {
                    mPresenter.addToCar(storeId, goodsId);
                }
            }
        });
        // throttleFirst keeps the first tap and drops further taps for one second, so a quick
        // double tap opens only one page.
        RxView.clicks(fab).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!SharedPreferenceUtils.getInstance().contain(Constant.Prefs.USER_ID)) {
                            ((MainFragment) getParentFragment()).start(LoginFragment.newInstance());
                        } else {
                            ((MainFragment) getParentFragment())
                                    .start(WebFragment.builder().setTitle("购物车")
                                            .setUrl("http://www.vegmarket.example//source/default/app/shopcart.aspx?tempid=1")
                                            .build());
                        }
                    }
                });
        // Initial load; each result switches the page to the main state on arrival.
        mPresenter.getMenu();
        mPresenter.getHot();
    }

    @Override
    public void showMenu(List<IndexMenuBean> list) {
        stateMain();
        // Clearing and refilling keeps the list instance the adapter holds; a null list here would
        // throw in addAll.
        menuBeans.clear();
        menuBeans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHot(List<GoodsBean> list) {
        stateMain();
        goodsBeans.clear();
        goodsBeans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addToCarSuccess() {
        // The fab animation happens only through the bus, so it plays only while this page is
        // visible.
        RxBus.getInstance().post(new RxBusMessage<>(Constant.Type.startCarAnim));
    }

    @Override
    public void onDestroyView() {
        // Ends the RxBus subscription so later startCarAnim messages don't reach a destroyed view.
        if (disposable != null && !disposable.isDisposed()) {
            // Disposed before super.onDestroyView so the handler no longer runs against views that
            // are being torn down.
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void stateEmpty() {

    }
}
