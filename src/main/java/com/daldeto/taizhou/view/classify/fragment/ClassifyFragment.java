/*
 * Shows a goods catalog screen. It has a scrollable row of top-level category tabs, a paged goods
 * list with pull-to-refresh, an end drawer of sub-categories used as filter tags, and a cart
 * button. Control runs through the presenter: initEventAndData sets up views and listeners and
 * then calls getMenu. showMenu adds the tabs and requests the sub menu and goods for the chosen
 * category, and showSubMenu, showGoods and showMoreGoods fill the lists that the two adapters were
 * built on. catid holds the current category for refresh, tab and filter requests. The "swipe"
 * argument decides whether new screens are started by this fragment or by its parent MainFragment.
 */
package com.daldeto.taizhou.view.classify.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.MvpFragment;
import com.daldeto.taizhou.base.contract.ClassifyContract;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.presenter.ClassfiyPresenter;
import com.daldeto.taizhou.utils.AnimUtils;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.daldeto.taizhou.view.classify.adapter.ClassifyAdapter;
import com.daldeto.taizhou.view.classify.adapter.DrawerAdapter;
import com.daldeto.taizhou.view.main.MainFragment;
import com.daldeto.taizhou.view.support.LoginFragment;
import com.daldeto.taizhou.view.support.WebFragment;
import com.daldeto.taizhou.widget.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassifyFragment extends MvpFragment<ClassfiyPresenter> implements ClassifyContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_main)
    RecyclerView rcView;
    @BindView(R.id.srLayout)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.drView)
    RecyclerView drView;
    @BindView(R.id.drLayout)
    DrawerLayout drLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private ClassifyAdapter classifyAdapter;
    private DrawerAdapter drawerAdapter;

    /**
     * Position of the last visible row, updated on every scroll. When scrolling stops, it decides
     * whether the next page is requested.
     */
    private int lastVisibleItem;

    /**
     * Id of the selected top-level category; every sub menu and goods request, including refresh
     * and filter, uses it.
     */
    private int catid;

    /**
     * Stays false until the first showGoods. While false, onTabSelected returns early, so the tab
     * selection fired by addTab and selectTab inside showMenu does not start a second load.
     */
    private boolean isInit=false;
    /**
     * The goods adapter is built on this list, and showGoods and showMoreGoods change it in place
     * before calling notifyDataSetChanged.
     */
    private List<GoodsBean> goodsBeans=new ArrayList<>();
    private List<IndexMenuBean> menuBeans=new ArrayList<>();
    /**
     * Sub-categories of the current category. Their chosen flags become the filter tags built by
     * getTags.
     */
    private List<IndexMenuBean> subMenuBeans=new ArrayList<>();

    /**
     * The Bundle must not be null, because every getArguments() call below reads it directly. It
     * supplies the "swipe" boolean and, when swiping, the "pos" tab index.
     */
    public static ClassifyFragment newInstance(Bundle args) {
        ClassifyFragment cfg=new ClassifyFragment();
        cfg.setArguments(args);
        return cfg;
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_cls;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With "swipe" set, the fragment runs as its own screen and can be closed by swiping back.
        if (getArguments().getBoolean("swipe"))
            setSwipeBackEnable(true);
    }

    @Override
    public boolean onBackPressedSupport() {
        // With "swipe" set, the base class's back handling is skipped and false is returned.
        if (getArguments().getBoolean("swipe"))
            return false;
        return super.onBackPressedSupport();
    }

    private Disposable disposable;
    @SuppressLint("CheckResult")
    @Override
    protected void initEventAndData()
    {
        super.initEventAndData();

        // The loading state stays until the first showGoods calls stateMain.
        stateLoading();

        // startCarAnim is posted by addToCarSuccess. The cart button plays its animation only while
        // this fragment is visible.
        disposable = RxBus.getInstance().toDefaultFlowable(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (message.getMsgId() == Constant.Type.startCarAnim && isSupportVisible())
                    AnimUtils.tada(fab).start();
            }
        });

        // The refresh listener is set only when the swipe layout exists.
        if (srLayout!=null)
        {
            srLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onRefresh() {
                    // Refresh reloads the first page, so paging that an earlier short page had
                    // switched off is turned back on.
                    classifyAdapter.setNoMore(false);
                    // Refresh drops any filter. Goods are reloaded with empty tags, and the loop
                    // below clears every chosen flag so the drawer matches.
                    mPresenter.getGoods(catid, "");
                    for (IndexMenuBean bean :
                            subMenuBeans)
                    {
                        if (bean.isChose())
                            bean.setChose(false);
                    }
                    drawerAdapter.notifyDataSetChanged();
                    // The spinner is hidden after a fixed 1500 ms, not when the goods arrive.
                    srLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srLayout.setRefreshing(false);
                        }
                    }, 1500);
                }
            });
        }

        classifyAdapter=new ClassifyAdapter(goodsBeans);
        rcView.setLayoutManager(new LinearLayoutManager(getContext()));
        rcView.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int goodsId) {
                // The goods id is appended to the detail URL; for example, id 42 ends the URL with
                // "&id=42". With "swipe" set, the page is started here; otherwise it is started
                // through the parent MainFragment.
                if (getArguments().getBoolean("swipe"))
                    start(WebFragment.builder()
                            .setTitle("商品详情")
                            .setUrl("http://www.shop.example//source/default/app/goodsdetail.aspx?tempid=1&id="+goodsId)
                            .build());
                else
                    ((MainFragment)getParentFragment()).start(WebFragment.builder()
                            .setTitle("商品详情")
                            .setUrl("http://www.shop.example//source/default/app/goodsdetail.aspx?tempid=1&id="+goodsId)
                            .build());
            }
        });
        classifyAdapter.setOnChoseListener(new ClassifyAdapter.OnChoseListener() {
            @Override
            public void onClick(int goodsId, int storeId) {
                // Without a stored USER_ID, the login screen opens instead of adding the goods to
                // the cart.
                if (!SharedPreferenceUtils.getInstance().contain(Constant.Prefs.USER_ID))
                    if (getArguments().getBoolean("swipe"))
                        start(LoginFragment.newInstance());
                    else
                        ((MainFragment)getParentFragment()).start(LoginFragment.newInstance());
                else
                    mPresenter.addToCar(storeId, goodsId);
            }
        });
        rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is requested only when all four conditions hold: scrolling has
                // stopped, no refresh is running, paging is still on, and the last visible
                // position is the last item. For example, with getItemCount() of 10,
                // lastVisibleItem must be 9.
                if (newState==RecyclerView.SCROLL_STATE_IDLE
                        && !srLayout.isRefreshing()
                        && !classifyAdapter.isNoMore()
                        && lastVisibleItem+1==classifyAdapter.getItemCount())
                {
                    mPresenter.getMoreGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast holds because rcView is given a LinearLayoutManager above.
                lastVisibleItem=((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        drawerAdapter=new DrawerAdapter(subMenuBeans);
        drView.setLayoutManager(new LinearLayoutManager(getContext()));
        drView.setAdapter(drawerAdapter);

        // Scrollable mode lets any number of category tabs fit in one row.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab events before the menu has loaded, or before the first goods arrive, are
                // ignored.
                if (menuBeans.size()==0||!isInit) return;
                stateLoading();
                classifyAdapter.setNoMore(false);
                rcView.smoothScrollToPosition(0);
                // The tab position indexes menuBeans directly, because showMenu adds the tabs in
                // list order.
                catid=menuBeans.get(tab.getPosition()).getId();
                mPresenter.getSubMenu(catid);
                mPresenter.getGoods(catid, "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        RxView.clicks(fab).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both branches do the same thing: open login when no USER_ID is stored, otherwise
                // open the cart page. They differ only in whether this fragment or the parent
                // MainFragment starts it.
                if (getArguments().getBoolean("swipe"))
                    if (!SharedPreferenceUtils.getInstance().contain(Constant.Prefs.USER_ID))
                        start(LoginFragment.newInstance());
                    else
                        start(WebFragment.builder()
                                .setTitle("购物车")
                                .setUrl("http://www.shop.example//source/default/app/shopcart.aspx?tempid=1")
                                .build());
                else
                if (!SharedPreferenceUtils.getInstance().contain(Constant.Prefs.USER_ID))
                    ((MainFragment)getParentFragment()).start(LoginFragment.newInstance());
                else
                    ((MainFragment)getParentFragment()).start(WebFragment.builder()
                            .setTitle("购物车")
                            .setUrl("http://www.shop.example//source/default/app/shopcart.aspx?tempid=1")
                            .build());
            }
        });

        // Starts the load chain: getMenu leads to showMenu, which requests the sub menu and goods.
        mPresenter.getMenu();
    }

    /**
     * Sets catid to the category at position, selects its tab, and scrolls the tab row toward it.
     */
    private void selectTab(List<IndexMenuBean> menuList, int position)
    {
        catid=menuList.get(position).getId();
        tabLayout.getTabAt(position).select();
        String tabName="";
        // Concatenates the names of tabs 0 through position, the selected one included.
        for (int i = 0; i < menuList.size(); i++) {
            if (i<=position)
                tabName+=menuList.get(i).getCatname();
        }

        // rough pixel offset of the selected tab, derived from the text length of the tabs before it
        int x=(int)((position < 3 ? 0 : position*2+tabName.length()*14)*getResources().getDisplayMetrics().density);
        // The scroll is posted so that it runs after the newly added tabs have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.smoothScrollTo(x, 0);
            }
        });
    }

    @Override
    public void showMenu(@NonNull List<IndexMenuBean> menuList) {
        // menuBeans is set before addTab, so onTabSelected sees a non-empty list, but it still
        // returns because isInit is false.
        menuBeans=menuList;
        for (IndexMenuBean indexMenuBean : menuList) {
            tabLayout.addTab(tabLayout.newTab().setText(indexMenuBean.getCatname()));
        }
        // The tab at "pos" is selected when swiping; otherwise the first category is used. An
        // empty menu list makes menuList.get(0) throw.
        if (getArguments().getBoolean("swipe"))
            selectTab(menuList, getArguments().getInt("pos"));
        else
            catid=menuList.get(0).getId();
        mPresenter.getSubMenu(catid);
        mPresenter.getGoods(catid, "");
    }

    @Override
    public void stateEmpty() {

    }

    @Override
    public void showSubMenu(List<IndexMenuBean> subList) {
        // The local list and the drawer adapter both receive the new sub-categories. The local
        // list is what getTags and refresh read.
        subMenuBeans.clear();
        subMenuBeans.addAll(subList);
        drawerAdapter.setSubMenuBeans(subList);
        drawerAdapter.notifyDataSetChanged();
    }


    @Override
    public void showGoods(List<GoodsBean> goodsList) {
        stateMain();
        if (!isInit)
            isInit=true;
        // A page of fewer than 10 items is taken as the last one; for example, 7 items switch
        // paging off. Exactly 10 items leave paging on, and a following short or empty page
        // switches it off.
        if (goodsList.size()<10)
            classifyAdapter.setNoMore(true);
        // A new first page replaces all earlier goods.
        goodsBeans.clear();
        goodsBeans.addAll(goodsList);
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreGoods(List<GoodsBean> goodsList) {
        if (goodsList.size()<10)
            classifyAdapter.setNoMore(true);
        // Further pages are appended after the goods already shown.
        goodsBeans.addAll(goodsList);
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void addToCarSuccess() {
        // The bus message reaches the subscription set in initEventAndData, which plays the cart
        // animation.
        RxBus.getInstance().post(new RxBusMessage(Constant.Type.startCarAnim));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // An open filter drawer is closed when the fragment is hidden.
        if (drLayout.isDrawerOpen(GravityCompat.END))
            drLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * Joins the names of the chosen sub-categories, each followed by a comma. For example, A and B
     * give "A,B,", and none gives "".
     */
    private String getTags()
    {
        String tags="";
        for (IndexMenuBean bean :
                subMenuBeans)
        {
            if (bean.isChose())
                tags+=bean.getCatname()+",";
        }
        return tags;
    }

    @Override
    public void onDestroyView() {
        // Ends the bus subscription so startCarAnim messages no longer reach this fragment after its view
        // is gone.
        if (disposable!=null && !disposable.isDisposed())
            disposable.dispose();
        super.onDestroyView();
    }

    /**
     * ftBtn opens the filter drawer. chsBtn reloads the first page with the chosen tags and closes
     * the drawer.
     */
    @OnClick({R.id.ftBtn, R.id.chsBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ftBtn:
                drLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.chsBtn:
                stateLoading();
                // Filtering loads a fresh first page, so paging is turned back on.
                classifyAdapter.setNoMore(false);
                mPresenter.getGoods(catid, getTags());
                drLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }
}
