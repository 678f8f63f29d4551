/*
 * Hosts a web page in a WebView and connects it to native features. The URL, title and type come
 * from the fragment arguments that Builder sets. Setup waits until the enter animation ends:
 * initDelayView configures the WebView, attaches a stored login cookie and registers WebInterface
 * as "JSInterface". Page script can then open further pages, print an order on the Bluetooth
 * printer, dial a number, open login, pick or take a photo (returned base64 through
 * APPJS.photoCallBack) or pay through BeeCloud, whose callback calls APPJS.gotoOrderList.
 * onDestroyView disposes the RxBus subscription and nulls webView, which the payment callback
 * checks before touching the page.
 */
package com.daldeto.taizhou.view.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.RootFragment;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.bean.PrintGoods;
import com.daldeto.taizhou.model.bean.PrintOrderAddress;
import com.daldeto.taizhou.model.bean.PrintOrders;
import com.daldeto.taizhou.model.bean.PrintOrdersInfo;
import com.daldeto.taizhou.model.bean.PrintSingleOrder;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.model.http.exception.ExceptionEngine;
import com.daldeto.taizhou.model.prefs.PrefsHelper;
import com.daldeto.taizhou.utils.Base64Utils;
import com.daldeto.taizhou.utils.FileUtils;
import com.daldeto.taizhou.utils.NetWorkUtils;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.utils.RxUtils;
import com.daldeto.taizhou.utils.ToastUtils;
import com.daldeto.taizhou.view.blue.fragment.BlueSetFragment;
import com.daldeto.taizhou.widget.PrintIntentService;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WebFragment extends RootFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_main)
    WebView webView;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.blueBtn)
    ImageButton blueBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @Inject
    PrefsHelper prefsHelper;
    @Inject
    DataMgr dataMgr;

    /**
     * Subscription to RxBus LOGIN messages, created in initDelayView and disposed in onDestroyView
     * so no message reaches a destroyed WebView.
     */
    private Disposable disposable;
    /**
     * Image state shared between startCamera and onActivityResult: mPublicPhotoPath must survive
     * until the camera returns, because the capture result carries no path.
     */
    private String picStr, mPublicPhotoPath, path;
    private Uri uri;
    private Bitmap sBitmap;
    /**
     * Bounds passed to FileUtils.getSmallBitmap for every photo sent to the page.
     */
    private int targetW = 100, targetH = 80;

    /**
     * Only turns on swipe-back; all WebView setup waits for onEnterAnimationEnd.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSwipeBackEnable(true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        initDelayView();
    }

    /**
     * Returns the URL of the history entry before the current one, or "" when the list is empty or
     * that entry is null.
     */
    private String getParentUrl() {
        String parentUrl = "";
        WebBackForwardList list = webView.copyBackForwardList();
        if (list != null && list.getSize() != 0) {
            WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() - 1);
            if (item != null)
                parentUrl = item.getUrl();
        }
        return parentUrl;
    }

    /**
     * The array order matters: payByBeeCloud treats list index 0 as WeChat Pay and index 1 as
     * Alipay.
     */
    final String[] payMethods = {"微信支付", "支付宝支付"};

    @SuppressLint({"JavascriptInterface", "CheckResult"})
    private void initDelayView() {
        // After a LOGIN message, the stored cookie is copied into the WebView for the current URL
        // and the page reloads, so it sees the new session.
        disposable = RxBus.getInstance().toDefaultFlowable(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (message.getMsgId() == Constant.Type.LOGIN) {
                    addCookie(webView.getUrl());
                    webView.reload();
                }
            }
        });
        // An empty title hides the whole app bar, so no back arrow and no Bluetooth button appear.
        if (getArguments().getString(Constant.Type.WEB_TITLE).length() == 0) {
            appBar.setVisibility(View.GONE);
        } else {
            // The Bluetooth settings button is shown only for pages built with type
            // startBlueToothView.
            if (getArguments().getInt(Constant.Type.WEB_TYPE) == Constant.Type.startBlueToothView) {
                blueBtn.setVisibility(View.VISIBLE);
                // throttleFirst(1, SECONDS) lets only the first tap in any one-second window
                // through, so a double tap starts BlueSetFragment once.
                RxView.clicks(blueBtn)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                /* 蓝牙 */
                                start(BlueSetFragment.newInstance());
                            }
                        });
            }

            titleTv.setText(getArguments().getString(Constant.Type.WEB_TITLE));
            // The back arrow goes through the activity's back handling, which reaches
            // onBackPressedSupport, so it steps back in page history before leaving the fragment.
            toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _mActivity.onBackPressed();
                }
            });
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //H5的缩放合并处理
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持多窗口
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);

        //存储
        webSettings.setDomStorageEnabled(true);

        //缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache lives in a "webView" folder under the app's cache directory.
        webSettings.setAppCachePath(new File(App.getInstance().getCacheDir(), "webView").getAbsolutePath());
        // Network state is checked once here, and the mode is not revisited later. Offline,
        // LOAD_CACHE_ONLY serves only cached pages. Online, LOAD_DEFAULT uses the network and
        // normal cache rules.
        if (NetWorkUtils.isNetWorkAvailable(getContext())) {
            // 有网络的时候，加载网络
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 没网络，加载缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }

        // Network images are held back at first; onPageFinished unblocks them, so text and layout
        // render before images download.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 适配5.0不允许http和https混用情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//解决Android 5.0 +  webview不加载http问题
        }

        // createInstance has to run before addCookie calls CookieSyncManager.getInstance(); the
        // initial addCookie below comes after this line.
        CookieSyncManager.createInstance(getContext());

        // 监听
        webView.setWebViewClient(new WebViewClient() {
            // Both URL overloads send links whose host differs from the starting URL's host to
            // another app through openElsewhere. Same-host links stay in this WebView.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            // For same-host links, the page is loaded by hand and true is returned, so the WebView
            // does not also load it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 其他网站的链接交给浏览器打开，不带本页的JS接口
                if (openElsewhere(request.getUrl())) {
                    return true;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                //这句话的作用是同一站点需要重定向的时候不会调用系统的默认浏览器，而且还是在你自己的webview中打开，而不必跳转到外部浏览器中。
                return true;
            }

            // Returning false for same-host links lets the WebView load them itself. For other
            // hosts, openElsewhere has already started the outside app, and true stops the load
            // here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Android 7.0以下调用这里：同一站点的链接仍在本webview中打开
                return openElsewhere(Uri.parse(url));
            }

            // The RootFragment loading and main states bracket each page load: loading on start,
            // main view on finish.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                stateLoading();
            }

            // This fires for each finished page, so images are unblocked again after every
            // navigation.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //打开图片
                view.getSettings().setBlockNetworkImage(false);
                stateMain();
            }
        });
        // Both overrides only call super, so progress and page titles get default handling;
        // titleTv keeps the title from the arguments.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        /* 初始化BeeCloud */
        BCPay.initWechatPay(getContext(), "WECHAT_APP_ID");
        //注册供页面调用的JS接口
        webView.addJavascriptInterface(new WebInterface(), "JSInterface");
        // The cookie is set before loadUrl so the very first request already carries the session.
        addCookie(getArguments().getString(Constant.Type.WEB_URL));
        webView.loadUrl(getArguments().getString(Constant.Type.WEB_URL));
    }

    /**
     * 链接不在本页所在的站点时交给浏览器打开并返回true；同一站点返回false
     */
    private boolean openElsewhere(Uri uri) {
        if (TextUtils.equals(uri.getHost(), Uri.parse(getArguments().getString(Constant.Type.WEB_URL)).getHost())) {
            return false;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }

    /**
     * Reads the cookie that the HTTP client's cookie store persisted under its "CookiePersistence"
     * preferences and copies it into the WebView's CookieManager for the given URL.
     */
    private void addCookie(String url) {
        String cookie = getContext().getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)
                .getString("http://api.market.example/|usercookie", "");
        // No stored cookie means nobody has logged in yet, so nothing is set.
        if (cookie.length() == 0 || cookie.equals("")) return;
        SerializableCookie serializableCookie = new SerializableCookie();
        CookieManager cookieManager = CookieManager.getInstance();
        // SerializableCookie.decode rebuilds the stored cookie object, and its toString gives the
        // header form that CookieManager.setCookie takes.
        cookie = serializableCookie.decode(cookie).toString();
        cookieManager.setCookie(url, cookie);
        // sync pushes the new cookie to the WebView's cookie store.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_web;
    }


    /**
     * Returning true consumes the back press after moving back one page. Returning false, with no
     * history left, lets the fragment itself be popped.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (webView.canGoBack()) {
            webView.goBack();//返回上个页面
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving a page whose URL contains "userinfo" posts ReLoadWeb on RxBus, so subscribers to
        // that message can refresh.
        if (webView.getUrl() != null && webView.getUrl().contains("userinfo")) {
            RxBus.getInstance().post(new RxBusMessage<>(Constant.Type.ReLoadWeb));
        }
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed first, so a LOGIN message arriving during teardown cannot
        // call reload on a destroyed WebView.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (webView != null) {
            // Blank content and cleared history come before removing the view from its parent and
            // destroying it. Setting the field to null afterwards is what bcCallback tests before
            // calling into the page.
            webView.loadDataWithBaseURL(null, null, "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    private class WebInterface { // 供页面中的js调用的接口
        @JavascriptInterface
        public void openNewView(String url, String title) {
            // Each call pushes a new WebFragment with the given URL and title and the default type
            // 0, so the Bluetooth button never shows there.
            start(WebFragment.builder().setUrl(url).setTitle(title).build());
        }

        @JavascriptInterface
        public void reload() {
            // 页面的JS调用运行在后台线程，WebView的方法须回到主线程调用
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.reload();
                }
            });
        }

        @JavascriptInterface
        public int getAppID() {
            // Gives the page the app's fixed APPID constant.
            return Constant.APPID;
        }

        /**
         * Prints an order slip. With no printer connected, it only offers to open Bluetooth
         * settings. Otherwise it fetches the order, with the stored login cookie, and sends the
         * slip line by line to PrintIntentService. Code 107 calls carry the text; the other codes
         * pass null text. The try/catch covers only exceptions thrown while setting up; request
         * failures go to the error consumer below.
         */
        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void PrintOrderGroup(String orderNo) {
            try {
                Log.i("views", "JSInterface PrintOrderGroup: " + orderNo);
                // With the printer disconnected, "确定" opens BlueSetFragment and "取消" just closes
                // the dialog; the order is not fetched in either case.
                if(!App.isBtConnect()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("打印机未连接！")
                            .setMessage("是否需要打开打印机设置窗口？")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    /* 蓝牙设置界面 */
                                    start(BlueSetFragment.newInstance());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).create().show();
                }else {
                    // The same persisted cookie that addCookie uses is decoded here and sent with
                    // the order-detail request.
                    String cookie = new SerializableCookie().decode(getContext()
                            .getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)
                            .getString("http://api.market.example/|usercookie", "")).toString();
                    // The order number replaces {ORDER} in the query string, for example
                    // orderno=123 for orderNo "123".
                    dataMgr.getOrderDetail(cookie, "http://www.shop.example//ashx/ucenter_handler.ashx?t=80&orderno={ORDER}".replace("{ORDER}", orderNo))
                            .compose(RxUtils.toMain())
                            .subscribe(new Consumer<PrintOrders>() {
                                @Override
                                public void accept(PrintOrders printOrders) throws Exception {
                                    // A null result prints nothing; otherwise the slip is built
                                    // from the model, address, store groups and totals, in that
                                    // order.
                                    if (printOrders != null) {
                                        PrintOrdersInfo printOrdersInfo = printOrders.getModel();
                                        PrintIntentService.print(getContext(), 101, null);
                                        PrintIntentService.print(getContext(), 102, null);
                                        PrintIntentService.print(getContext(), 110, null);
                                        // The "#" + orderIndex markers at the top, after each
                                        // store group and at the bottom carry the order's index
                                        // across the slip.
                                        PrintIntentService.print(getContext(), 107, "#" + printOrdersInfo.getOrderIndex() + " - - - - - -");
                                        PrintIntentService.print(getContext(), 107, "#" + printOrdersInfo.getOrderIndex() + " " + getString(R.string.app_name));
                                        PrintIntentService.print(getContext(), 108, null);
                                        PrintIntentService.print(getContext(), 105, null);
                                        PrintIntentService.print(getContext(), 107, "订单号:" + printOrdersInfo.getSerialnumber());
                                        PrintIntentService.print(getContext(), 107, "下单时间:" + printOrdersInfo.getAddtime());
                                        PrintIntentService.print(getContext(), 110, null);

                                        // One block for the delivery address, phone and contact
                                        // person, printed once per order.
                                        PrintOrderAddress printOrderAddress = printOrdersInfo.getAddrs();
                                        PrintIntentService.print(getContext(), 107, "地址:" + printOrderAddress.getArea_info());
                                        PrintIntentService.print(getContext(), 105, null);
                                        PrintIntentService.print(getContext(), 107, "电话:" + printOrderAddress.getMobile());
                                        PrintIntentService.print(getContext(), 107, "联系人:" + printOrderAddress.getContacts());
                                        PrintIntentService.print(getContext(), 105, null);
                                        PrintIntentService.print(getContext(), 108, null);
                                        // Each store's group gets a dashed separator, its name, a
                                        // column header and then one padded row per item.
                                        for (PrintSingleOrder printSingleOrder : printOrders.getOrderlist()) {
                                            PrintIntentService.print(getContext(), 107, "- - - - - - - - - - - - - - - - ");
                                            PrintIntentService.print(getContext(), 107, "店名:" + printSingleOrder.getStoreModel().getStore_name());
                                            PrintIntentService.print(getContext(), 107, "品名          数量     单价(元)");
                                            for (PrintGoods printGoods : printSingleOrder.getGoodslist()) {
                                                // Target width is 32 columns. Name width counts
                                                // every character as two columns, so names shorter
                                                // than 8 characters are padded to 16 columns. For
                                                // "苹果", the width is 4, and 12 spaces bring it to
                                                // 16. A name of 8 to 15 characters is left as it is.
                                                // A name of 16 or more characters gets a single
                                                // space.
                                                String name = printGoods.getTitle();
                                                int nameLength = name.length() * 2;
                                                if (name.length() < 16) {
                                                    for (; nameLength < 16; nameLength++) {
                                                        name += " ";
                                                    }
                                                } else {
                                                    name += " ";
                                                }

                                                // The quantity column is the number plus one space,
                                                // so quantity 3 gives "3 ", which is 2 columns.
                                                String number = "";
                                                number += printGoods.getQuantity();
                                                number += " ";
                                                int numberLength = number.length();

                                                // ￥ is the full-width yen sign, two columns wide but
                                                // one char long. The +1 in count adds its second
                                                // column.
                                                String price = "";
                                                price += printGoods.getSell_price();
                                                price = "￥" + price;
                                                int priceLength = price.length();
                                                // Example: name width 16, "3 " gives 2, and "￥12.5"
                                                // gives 5. So count = 16+2+5+1 = 24, and 8 spaces go
                                                // before the price, pushing it to column 32. At 32
                                                // or more, no padding is added.
                                                int count = nameLength + numberLength + priceLength + 1;
                                                if (count < 32) {
                                                    for (int i = 0; i < 32 - count; i++) {
                                                        price = " " + price;
                                                    }
                                                }
                                                // The row is name, quantity and right-aligned price,
                                                // joined with no separator.
                                                String row = name + number + price;
                                                PrintIntentService.print(getContext(), 107, row);
                                            }
                                            PrintIntentService.print(getContext(), 110, null);
                                            PrintIntentService.print(getContext(), 105, null);
                                            PrintIntentService.print(getContext(), 107, "#" + printOrdersInfo.getOrderIndex() + " - - - - - -");
                                            PrintIntentService.print(getContext(), 105, null);
                                        }
                                        PrintIntentService.print(getContext(), 108, null);
                                        PrintIntentService.print(getContext(), 107, "- - - - - - - - - - - - - - - - ");
                                        // Freight is right-aligned in 27 columns, and the "运费:"
                                        // prefix adds 5 more, making 32. For example, courier 5.0
                                        // gives "￥5.0", 4 chars; couriceCount is 5, so 22 spaces
                                        // lead it.
                                        String courice = "";
                                        courice += printOrdersInfo.getCourice();
                                        courice = "￥" + courice;
                                        int couriceLength = courice.length();

                                        // Values 26 chars or longer get no padding and overflow
                                        // the line.
                                        if (couriceLength + 1 < 27) {
                                            int couriceCount = couriceLength + 1;
                                            for (int i = 0; i < 27 - couriceCount; i++) {
                                                courice = " " + courice;
                                            }
                                        }
                                        // The prefix goes on after padding, so the padding count
                                        // covers only the amount part.
                                        courice = "运费:" + courice;
                                        PrintIntentService.print(getContext(), 107, courice);
                                        String amount = "";
                                        amount += printOrdersInfo.getAmountsum();
                                        amount = "￥" + amount;
                                        int amountLength = amount.length();
                                        if (amountLength + 1 < 27) {
                                            int amountCount = amountLength + 1;
                                            for (int i = 0; i < 27 - amountCount; i++) {
                                                amount = " " + amount;
                                            }
                                        }
                                        amount = "总计:" + amount;
                                        PrintIntentService.print(getContext(), 107, amount);

                                        PrintIntentService.print(getContext(), 105, null);

                                        // The customer's message, or "无" when it is empty or null,
                                        // followed by blank feeds and the closing order marker.
                                        String remarks = "客户留言:";

                                        if (TextUtils.isEmpty(printOrdersInfo.getMessage())) {
                                            remarks += "无";
                                        } else {
                                            remarks += printOrdersInfo.getMessage();
                                        }
                                        PrintIntentService.print(getContext(), 107, remarks);
                                        PrintIntentService.print(getContext(), 105, null);
                                        PrintIntentService.print(getContext(), 105, null);
                                        PrintIntentService.print(getContext(), 105, null);
                                        PrintIntentService.print(getContext(), 110, null);
                                        PrintIntentService.print(getContext(), 107, "#" + printOrdersInfo.getOrderIndex() + " - - - - - -");
                                        PrintIntentService.print(getContext(), 105, null);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                // Request and parse errors are turned into a message by
                                // ExceptionEngine and shown through showErrorMsg; nothing is
                                // printed.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    showErrorMsg(ExceptionEngine.handlException(throwable).getMeg());
                                }
                            });
                }
            }catch (Exception e){
                // Exceptions from the dialog or from building the request are only logged, so the
                // page gets no error back.
                e.printStackTrace();
            }
        }

        /**
         * ACTION_DIAL fills in the dialler with the number; the call starts only if the user
         * places it.
         */
        @JavascriptInterface
        public void callPhonenumber(String phone) {
            Intent myIntentDial = new Intent();
            // 打开拨号界面，由用户确认后再拨出
            myIntentDial.setAction(Intent.ACTION_DIAL);
            // The phone string goes straight into a tel: URI, for example "tel:" + "12345".
            myIntentDial.setData(Uri.parse("tel:" + phone));
            startActivity(myIntentDial);
        }

        /**
         * After login, the LOGIN message handled in initDelayView re-applies the cookie and
         * reloads this page.
         */
        @JavascriptInterface
        public void openLoginView() {
            start(LoginFragment.newInstance());
        }

        /**
         * Gives the page the group id stored in preferences.
         */
        @JavascriptInterface
        public int getGroupId() {
            return prefsHelper.getGroupId();
        }

        /**
         * The photo comes back through onActivityResult as base64 passed to APPJS.photoCallBack.
         */
        @JavascriptInterface
        public void photocamera() {
            startCamera();
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void photoalbum() {
            Intent albumIntent = new Intent(Intent.ACTION_PICK);
            albumIntent.setType("image/*");
            startActivityForResult(albumIntent, Constant.Type.FLAG_GET_PIC);
        }

        /**
         * Shows a chooser of payMethods and starts the chosen BeeCloud payment. Money, title and
         * order number are passed through unchanged, and bcCallback handles the result.
         */
        @JavascriptInterface
        public void payByBeeCloud(final String subject, final int money, final String title, final String order_no) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("选择支付方式");

            builder.setItems(payMethods, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The attach map travels with the payment and records the client platform,
                    // order number and amount as text.
                    Map<String, String> attachMap = new HashMap<>();
                    attachMap.put("客户端", "安卓");
                    attachMap.put("order", order_no);
                    attachMap.put("money", String.valueOf(money));
                    // WeChat is tried only when the app is installed and supports payment;
                    // otherwise an error message is shown and no payment starts.
                    if (which == 0) {
                        //微信支付
                        if (BCPay.isWXAppInstalledAndSupported() &&
                                BCPay.isWXPaySupported()) {
                            BCPay.getInstance(getContext()).reqWXPaymentAsync(
                                    title,                  // 订单标题
                                    money,       // 订单金额
                                    order_no,          // 订单流水号
                                    attachMap,                      // 扩展参数
                                    bcCallback);                    // 支付完成后回调入口
                        } else
                            showErrorMsg("您尚未安装微信或版本不支持");
                    } else if (which == 1) {
                        // Alipay needs no installation check here.
                        BCPay.getInstance(getContext()).reqAliPaymentAsync(
                                title,                      //订单标题
                                money,           //订单金额
                                order_no,              //订单流水号
                                attachMap,                          //扩展参数
                                bcCallback);
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Shared by both payment methods; it may be called off the main thread, so the UI work is
     * posted with runOnUiThread.
     */
    BCCallback bcCallback = new BCCallback() {

        @SuppressLint("CheckResult")
        @Override
        public void done(BCResult bcResult) {
            // The result string is turned into a message: success, failure with error code,
            // message and detail joined by "-", or cancel. Any other value leaves the message
            // empty.
            BCPayResult bcPayResult = (BCPayResult) bcResult;
            String pay_result = bcPayResult.getResult(); /* 支付结果 */
            String result = "";
            switch (pay_result) {
                case "SUCCESS":
                    result = "支付成功";
                    break;
                case "FAIL":
                    result = "支付失败，原因：" + bcPayResult.getErrCode()
                            + "-" + bcPayResult.getErrMsg()
                            + "-" + bcPayResult.getDetailInfo();
                    break;
                case "CANCEL":
                    result = "取消支付";
                    break;
            }
            // Copied into a final local so the Runnable can use it.
            final String finalResult = result;
            // 页面已关闭时不再回调
            if (getActivity() == null) return;
            // Whatever the outcome, the message is shown as a toast and the page is told to go to
            // its order list, if the WebView still exists.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(finalResult);
                    Log.e("text", finalResult);
                    if (webView != null) webView.loadUrl("javascript:APPJS.gotoOrderList()");
                }
            });

        }
    };

    /**
     * Entry point for creating this fragment with its arguments.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the URL, title and type for a new WebFragment. Only the URL is required. Type
     * defaults to 0, and an empty title hides the app bar.
     */
    public static class Builder {
        private String url;
        private String title;
        private int type;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public WebFragment build() {
            // A missing URL throws IllegalStateException at build time, before any fragment
            // exists.
            if (this.url == null) {
                throw new IllegalStateException(WebFragment.class.getCanonicalName() + "'s url must be set");
            }
            // The keys written here are the same ones initDelayView and openElsewhere read back
            // with getArguments.
            Bundle args = new Bundle();
            args.putString(Constant.Type.WEB_TITLE, this.title);
            args.putString(Constant.Type.WEB_URL, this.url);
            args.putInt(Constant.Type.WEB_TYPE, this.type);
            WebFragment webFragment = new WebFragment();
            webFragment.setArguments(args);
            return webFragment;
        }
    }

    /**
     * Starts the camera app with an output file. Nothing happens if no app handles
     * ACTION_IMAGE_CAPTURE or if the image file cannot be created.
     */
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(_mActivity.getPackageManager()) != null) {

            File photoFile = null;
            try {
                // The absolute path is kept in mPublicPhotoPath because the camera writes to the
                // file and returns no path in its result.
                photoFile = FileUtils.createPublicImageFile(getContext());
                mPublicPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {

                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // FileProvider turns the file into a content URI, and the read grant lets the
                // camera app use it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.daldeto.yicaicai.fileProvider", photoFile);
                // With EXTRA_OUTPUT set, the full-size photo is written to photoFile rather than
                // returned in the result Intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, Constant.Type.FLAG_TAKE_PIC);
            }
        }
    }

    /**
     * Both cases shrink the image to 100×80, encode it as base64 and pass it to the page with
     * APPJS.photoCallBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.Type.FLAG_TAKE_PIC:
                // A cancelled capture returns a code other than RESULT_OK, and nothing is sent to
                // the page.
                if (resultCode == Activity.RESULT_OK) {
                    // mPublicPhotoPath is a plain absolute path with no scheme, so getPath on the
                    // parsed Uri gives the same path back.
                    uri = Uri.parse(mPublicPhotoPath);
                    path = uri.getPath();

                    //update the photo to central control
                    FileUtils.addPhotoToAlbum(mPublicPhotoPath, getContext());
                    // addPhotoToAlbum comes first so the gallery sees the new file; the page gets
                    // only the small bitmap.
                    sBitmap = FileUtils.getSmallBitmap(path, targetW, targetH);
                    picStr = Base64Utils.bitmapToBase64(sBitmap);
                    // The base64 string is put inside single quotes in a javascript: URL, which
                    // runs it in the current page.
                    webView.loadUrl("javascript:APPJS.photoCallBack('" + picStr + "')");
                }
                break;
            case Constant.Type.FLAG_GET_PIC:
                // The picker returns null data when the user backs out, and then nothing is sent.
                if (data == null) {
                    return;
                }

                uri = data.getData();
                // Content URIs are turned into file paths by one of two helpers, depending on
                // whether the API level is 19 (KITKAT) or higher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    path = FileUtils.getPath_above19(getContext(), uri);
                } else {
                    path = FileUtils.getFilePath_below19(getContext(), uri);
                }
                sBitmap = FileUtils.getSmallBitmap(path, targetW, targetH);
                picStr = Base64Utils.bitmapToBase64(sBitmap);
                webView.loadUrl("javascript:APPJS.photoCallBack('" + picStr + "')");
                break;
            default:
                break;
        }

    }

    /**
     * Overridden with an empty body, so calls to it change nothing on this page.
     */
    @Override
    public void stateEmpty() {

    }
}
