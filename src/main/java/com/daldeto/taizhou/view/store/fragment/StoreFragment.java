/*
 * Shows a paged list of stores with pull-to-refresh and scroll-to-end loading. initEventAndData
 * sets up the refresh layout, adapter, item clicks and scroll listener, then asks the presenter
 * for the first page. The presenter answers through showStore, which replaces the list, or
 * showMoreStore, which appends to it; both refill storeBeans, the list handed to the adapter, and
 * then call notifyDataSetChanged. The adapter's noMore flag controls paging: a short page sets it
 * and a pull-to-refresh clears it.
 */
package com.daldeto.taizhou.view.store.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.MvpFragment;
import com.daldeto.taizhou.base.contract.StoreContract;
import com.daldeto.taizhou.model.bean.StoreBean;
import com.daldeto.taizhou.presenter.StorePresenter;
import com.daldeto.taizhou.view.main.MainFragment;
import com.daldeto.taizhou.view.store.adapter.StoreAdapter;
import com.daldeto.taizhou.view.support.WebFragment;
import com.daldeto.taizhou.widget.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends MvpFragment<StorePresenter> implements StoreContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_main)
    RecyclerView rcView;
    @BindView(R.id.srLayout)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    private StoreAdapter storeAdapter;
    /**
     * Cleared and refilled in place rather than reassigned, so it stays the same object that was
     * passed to the StoreAdapter constructor.
     */
    private List<StoreBean> storeBeans = new ArrayList<>();
    /**
     * Updated on every scroll and compared with the item count when scrolling stops; with 20
     * items, a last visible index of 19 gives 19 + 1 == 20 and loads the next page.
     */
    private int lastVisibleItem;

    public static StoreFragment newInstance() {
        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_store;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        titleTv.setText("店铺列表");
        stateLoading();
        // The refresh listener reads storeAdapter only when a refresh fires, and that happens
        // after this method has assigned it further down.
        if (srLayout != null) {
            srLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Clearing noMore lets the scroll listener request further pages again after
                    // the list is reloaded from the first page.
                    storeAdapter.setNoMore(false);
                    mPresenter.getStore();
                    // The spinner is hidden after a fixed 1.5 seconds, whether or not getStore has
                    // answered by then.
                    srLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srLayout.setRefreshing(false);
                        }
                    }, 1500L);
                }
            });
        }
        storeAdapter = new StoreAdapter(storeBeans);
        rcView.setLayoutManager(new LinearLayoutManager(getContext()));
        rcView.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int storeId) {
                ((MainFragment) getParentFragment()).start(WebFragment.builder()
                        .setTitle("店铺详情")
                        .setUrl("http://www.shop.example//source/default/app/shopstoredetail.aspx?tempid=1&storeid=" + storeId)
                        .build());
            }
        });
        rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The isRefreshing check keeps a next-page request from running while a
            // pull-to-refresh is reloading the first page.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !srLayout.isRefreshing()
                        && !storeAdapter.isNoMore() && (lastVisibleItem + 1) == storeAdapter.getItemCount()) {
                    mPresenter.getMoreStore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The cast holds because a LinearLayoutManager is set on rcView above.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
        // The loading state set by stateLoading stays until showStore calls stateMain.
        mPresenter.getStore();
    }


    @Override
    public void stateEmpty() {

    }

    @Override
    public void showStore(List<StoreBean> storeBeans) {
        stateMain();
        // Fewer than 10 items marks the last page; for example, 7 stores (or none) sets noMore, so
        // the scroll listener stops calling getMoreStore.
        if (storeBeans.size() < 10) {
            storeAdapter.setNoMore(true);
        }
        // Clearing first means a refresh drops any pages that were appended earlier instead of
        // stacking them behind the new first page.
        this.storeBeans.clear();
        this.storeBeans.addAll(storeBeans);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreStore(List<StoreBean> storeBeans) {
        // Appended pages use the same 10-item threshold, so a page of 10 items leaves paging
        // enabled.
        if (storeBeans.size() < 10) {
            storeAdapter.setNoMore(true);
        }
        this.storeBeans.addAll(storeBeans);
        storeAdapter.notifyDataSetChanged();
    }
}
