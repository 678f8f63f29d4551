/*
 * Runs the shop screens end to end from a launched MainActivity, with the server that Host.shop()
 * controls answering the app's requests. setUp stores market 1 and its name before launch, then
 * waits for home's first goods. The tests move between screens by clicks, read the top fragment
 * from Host.top, pull to refresh through the layout's listener, and load more by scrolling or by
 * calling presenter methods by name. They check web pages through the WebView shadow's last loaded
 * URL, and each wait names the row count a load should reach.
 */
package com.daldeto.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.daldeto.taizhou.view.classify.fragment.ClassifyFragment;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;
import com.daldeto.taizhou.view.loc.fragment.LocFragment;
import com.daldeto.taizhou.view.main.MainActivity;
import com.daldeto.taizhou.view.support.LoginFragment;
import com.daldeto.taizhou.view.support.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Home, categories, stores, the cart and web pages, from MainActivity against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    private MainActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        // These are set before launch, so home's first load already uses market 1 and shows its
        // name.
        SharedPreferenceUtils.getInstance().put("group_id", 1);
        SharedPreferenceUtils.getInstance().put("group_name", "东门菜市场");
        activity = Host.launch();
        root = activity.findViewById(android.R.id.content);
        Host.waitFor(() -> Host.shows(root, "青菜"));
    }

    /**
     * Each screen here keeps its main view under R.id.view_main: a RecyclerView on the lists and a
     * WebView on web pages.
     */
    private RecyclerView list(View fragmentView) {
        return fragmentView.findViewById(R.id.view_main);
    }

    private void swipeRefresh(View fragmentView) throws Exception {
        SwipeRefreshLayout layout = fragmentView.findViewById(R.id.srLayout);
        // Calls the listener taken from the layout's private mListener field, which is the same
        // callback a pull gesture ends in.
        SwipeRefreshLayout.OnRefreshListener listener = Host.field(layout, "mListener");
        listener.onRefresh();
    }

    private void scrollToEnd(RecyclerView list) {
        // Aims at the last row, then advances the main looper fifty times by 100 ms, 5 s of looper
        // time, so the scroll settles and any load it sets off can run.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void homeLoadsMarketGoodsRefreshesAndOpensPages() throws Exception {
        IndexFragemnt home = (IndexFragemnt) Host.top(activity);
        assertTrue(Host.shows(root, "东门菜市场"));
        assertTrue(Host.shows(root, "蔬菜"));

        // a group change and a pull to refresh load again
        SharedPreferenceUtils.getInstance().put("group_id", 3);
        // Message 101, with group_id now 3, makes home load market 3's goods in place of market
        // 1's.
        RxBus.getInstance().post(new RxBusMessage(101));
        Host.waitFor(() -> Host.shows(root, "黄瓜"));
        assertFalse(Host.shows(root, "青菜"));
        SharedPreferenceUtils.getInstance().put("group_id", 1);
        swipeRefresh(home.getView());
        Host.waitFor(() -> Host.shows(root, "青菜"));

        // a goods row opens its detail page
        Host.click(list(home.getView()).findViewHolderForAdapterPosition(2).itemView);
        WebFragment detail = (WebFragment) Host.top(activity);
        assertEquals("http://www.shop.example//source/default/app/goodsdetail.aspx?tempid=1&id=1",
                shadowOf((WebView) detail.getView().findViewById(R.id.view_main)).getLastLoadedUrl());
        activity.onBackPressed();
        Host.idle();

        // the search bar, then the market bar
        View top = list(home.getView()).findViewHolderForAdapterPosition(0).itemView;
        Host.click(top.findViewById(R.id.srBtn));
        assertTrue(shadowOf((WebView) Host.top(activity).getView().findViewById(R.id.view_main)).getLastLoadedUrl().endsWith("gsearch.aspx?tempid=1"));
        activity.onBackPressed();
        Host.click(top.findViewById(R.id.whBtn));
        assertTrue(Host.top(activity) instanceof LocFragment);
    }

    @Test
    public void menuCellOpensItsCategoryOnItsOwn() throws Exception {
        // Home's row 1 is itself a RecyclerView of menu cells; cell 1 opens the category screen on
        // tab 1 with only that category's goods.
        RecyclerView grid = (RecyclerView) list(Host.top(activity).getView()).findViewHolderForAdapterPosition(1).itemView;
        Host.idle();
        Host.click(grid.findViewHolderForAdapterPosition(1).itemView);
        final ClassifyFragment category = (ClassifyFragment) Host.top(activity);
        Host.waitFor(() -> Host.shows(category.getView(), "苹果"));
        TabLayout tabs = category.getView().findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertFalse(Host.shows(category.getView(), "青菜"));
    }

    @Test
    public void categoryTabPagesAndFiltersByDrawerTags() throws Exception {
        Host.click(activity.findViewById(R.id.tab_classify));
        final ClassifyFragment category = (ClassifyFragment) Host.top(activity);
        final RecyclerView goods = list(category.getView());
        // The 11 rows are a first page of 10 goods plus the footer. Page 2 brings 3 more, making
        // 14 rows, and being shorter than 10 it ends the paging, so a further scroll leaves 14.
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 11);
        TabLayout tabs = category.getView().findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("蔬菜", tabs.getTabAt(0).getText());

        // a page that fails is asked for again by the next request for more
        askForMoreAfterAFailure(category, "getMoreGoods", "/api/goods/GetGoodsListByCategory");
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 14);
        swipeRefresh(category.getView());
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 11);

        // the end of the list loads page 2, a short page, after which no more is asked
        scrollToEnd(goods);
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 14);
        scrollToEnd(goods);
        // Gives a load that should not happen 300 ms of real time and a looper run before the
        // count is checked.
        Thread.sleep(300);
        Host.idle();
        assertEquals(14, goods.getAdapter().getItemCount());

        // drawer: choose a sub-category and apply it
        RecyclerView drawer = category.getView().findViewById(R.id.drView);
        // There are three sub-categories; choosing the third and applying it narrows the goods to
        // 3 plus the footer.
        Host.waitFor(() -> drawer.getAdapter().getItemCount() == 3);
        Host.click(drawer.findViewHolderForAdapterPosition(2).itemView);
        Host.click(category.getView().findViewById(R.id.chsBtn));
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 4);
        assertTrue(Host.shows(goods, "香菇"));

        // refresh clears the choices
        swipeRefresh(category.getView());
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 11);
        assertFalse(drawer.findViewHolderForAdapterPosition(2).itemView.isSelected());

        // another tab loads its own goods
        tabs.getTabAt(3).select();
        Host.waitFor(() -> Host.shows(goods, "鲫鱼"));
    }

    @Test
    public void storesPageAndOpenTheirPage() throws Exception {
        Host.click(activity.findViewById(R.id.tab_store));
        Fragment storeTab = Host.top(activity);
        final View stores = storeTab.getView();
        final RecyclerView list = list(stores);
        // Page 1 gives 11 rows and page 2 adds 2, both after a failed request and after a scroll.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
        askForMoreAfterAFailure(storeTab, "getMoreStore", "/api/store/GetStoreList");
        Host.waitFor(() -> list.getAdapter().getItemCount() == 13);
        swipeRefresh(stores);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
        scrollToEnd(list);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 13);
        swipeRefresh(stores);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The list is scrolled back first because findViewHolderForAdapterPosition gives null for
        // a row that is not laid out.
        list.scrollToPosition(0);
        Host.idle();
        Host.click(list.findViewHolderForAdapterPosition(1).itemView);
        View page = Host.top(activity).getView();
        assertEquals("http://www.shop.example//source/default/app/shopstoredetail.aspx?tempid=1&storeid=2",
                shadowOf((WebView) page.findViewById(R.id.view_main)).getLastLoadedUrl());
    }

    /**
     * One request for more that the server fails, then a second request for more.
     */
    private void askForMoreAfterAFailure(Fragment fragment, String more, String path) throws Exception {
        // failOnce makes the server fail only the next request to path. Waiting for the
        // load-failed message lets the failure be handled before the second call, so the two
        // requests do not overlap.
        Object presenter = Host.field(fragment, "mPresenter");
        Host.shop().failOnce(path);
        presenter.getClass().getMethod(more).invoke(presenter);
        Host.waitFor(() -> Host.shows(root, "加载失败"));
        presenter.getClass().getMethod(more).invoke(presenter);
    }

    @Test
    public void cartNeedsLoginThenAddsShakesAndShowsRefusals() throws Exception {
        IndexFragemnt home = (IndexFragemnt) Host.top(activity);
        View firstGoods = list(home.getView()).findViewHolderForAdapterPosition(2).itemView;
        // With no user_Id stored, the add-to-cart button opens the login screen instead.
        Host.click(firstGoods.findViewById(R.id.gsBtn));
        assertTrue(Host.top(activity) instanceof LoginFragment);
        activity.onBackPressed();
        Host.idle();

        SharedPreferenceUtils.getInstance().put("user_Id", 1);
        final List<Integer> bus = new ArrayList<>();
        RxBus.getInstance().toDefaultFlowable(RxBusMessage.class, m -> bus.add(m.getMsgId()));
        Thread.sleep(1100);
        Host.click(firstGoods.findViewById(R.id.gsBtn));
        // Once logged in, adding posts RxBus message 202 and sets App's isChoisedGoods.
        Host.waitFor(() -> bus.contains(202));
        assertTrue(App.getInstance().isChoisedGoods);

        // a store that doesn't sell the goods: the server's refusal is shown
        Object presenter = Host.field(home, "mPresenter");
        // Called by name with the ints 2 and 1; the server's refusal text reaches the screen.
        presenter.getClass().getMethod("addToCar", int.class, int.class).invoke(presenter, 2, 1);
        Host.waitFor(() -> Host.shows(root, "该店铺没有此商品"));

        // the cart button opens the cart page
        Host.click(home.getView().findViewById(R.id.fab));
        WebFragment cart = (WebFragment) Host.top(activity);
        assertTrue(shadowOf((WebView) cart.getView().findViewById(R.id.view_main)).getLastLoadedUrl().endsWith("shopcart.aspx?tempid=1"));
    }

    @Test
    public void webPageHasTitleBackArrowAndLoginCookie() throws Exception {
        // Stores a cookie the way persistentcookiejar keeps it, as a SerializableCookie under
        // "url|name" in the CookiePersistence file. The cookie belongs to the API host, yet the
        // page at the shop URL must carry it, so opening the page copies it to that URL.
        activity.getSharedPreferences("CookiePersistence", 0).edit()
                .putString("http://api.market.example/|usercookie", new com.franmontiel.persistentcookiejar.persistence.SerializableCookie()
                        .encode(new okhttp3.Cookie.Builder().name("usercookie").value("abc").hostOnlyDomain("api.market.example").path("/").build()))
                .apply();
        View page = Host.openSearchPage(activity).getView();
        assertEquals("搜  索", ((android.widget.TextView) page.findViewById(R.id.titleTv)).getText().toString());
        assertNotNull(((Toolbar) page.findViewById(R.id.toolbar)).getNavigationIcon());
        String url = "http://www.shop.example//source/default/app/gsearch.aspx?tempid=1";
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.view_main)).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("usercookie=abc"));

        // a link on the same site stays in the page; one to another site goes to the browser
        WebView web = page.findViewById(R.id.view_main);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String orders = "http://www.shop.example/source/default/app/orderlist.aspx";
        // Both links are handled by the app, so both calls return true. The same-site link loads
        // in the WebView, while the other leaves the last URL as it was and starts an ACTION_VIEW
        // intent.
        assertTrue(client.shouldOverrideUrlLoading(web, link(orders)));
        assertEquals(orders, shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, link("http://elsewhere.example/pay")));
        assertEquals(orders, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://elsewhere.example/pay"), browser.getData());
    }

    private static WebResourceRequest link(String url) {
        // Only getUrl gets an answer; any other method returns null, which for a boolean method
        // such as isForMainFrame would throw, so the client is expected to read only the URL.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }
}
