package com.daldeto.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.daldeto.taizhou.view.blue.fragment.BlueSetFragment;
import com.daldeto.taizhou.view.main.MainActivity;
import com.daldeto.taizhou.view.support.LoginFragment;
import com.daldeto.taizhou.view.support.WebFragment;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import okhttp3.Cookie;

/**
 * The Mine tab, and the page bridge ("JSInterface") as a page's script calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAndBridgeTest {

    private MainActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtils.getInstance().put("group_id", 1);
        activity = Host.launch();
        root = activity.findViewById(android.R.id.content);
        Host.waitFor(() -> Host.shows(root, "青菜"));
    }

    private WebView web(WebFragment page) {
        return page.getView().findViewById(R.id.view_main);
    }

    private Object js(WebFragment page, String name, Object... args) throws Exception {
        Object bridge = shadowOf(web(page)).getJavascriptInterface("JSInterface");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                Object result = m.invoke(bridge, args);
                Host.idle();
                return result;
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void mineShowsUserCentreWithPrinterButtonAndReloads() throws Exception {
        Host.click(activity.findViewById(R.id.tab_my));
        WebFragment centre = (WebFragment) Host.top(activity);
        String url = "https://www.shop-app.example/source/default/app/usercenten.aspx?tempid=1&groupid=1";
        assertEquals(url, shadowOf(web(centre)).getLastLoadedUrl());
        RxBus.getInstance().post(new RxBusMessage(201));
        Host.idle();
        WebFragment again = (WebFragment) Host.top(activity);
        assertNotSame(centre, again);
        assertEquals(url, shadowOf(web(again)).getLastLoadedUrl());
        SharedPreferenceUtils.getInstance().put("group_id", 2);
        RxBus.getInstance().post(new RxBusMessage(101));
        Host.idle();
        again = (WebFragment) Host.top(activity);
        assertEquals(url.replace("groupid=1", "groupid=2"), shadowOf(web(again)).getLastLoadedUrl());
        View printer = again.getView().findViewById(R.id.blueBtn);
        assertEquals(View.VISIBLE, printer.getVisibility());
        Host.click(printer);
        assertTrue(Host.top(activity) instanceof BlueSetFragment);
    }

    @Test
    public void bridgeNavigatesAndAnswersThePage() throws Exception {
        WebFragment page = Host.openSearchPage(activity);
        assertEquals(9, js(page, "getAppID"));
        assertEquals(1, js(page, "getGroupId"));
        js(page, "reload");
        assertEquals(1, shadowOf(web(page)).getReloadInvocations());

        activity.getSharedPreferences("CookiePersistence", 0).edit()
                .putString("http://api.market.example/|usercookie", new SerializableCookie().encode(new Cookie.Builder()
                        .name("usercookie").value("s1").hostOnlyDomain("api.market.example").path("/").build()))
                .apply();
        RxBus.getInstance().post(new RxBusMessage(200));
        assertEquals(2, shadowOf(web(page)).getReloadInvocations());
        assertTrue(CookieManager.getInstance().getCookie(web(page).getUrl()).contains("usercookie=s1"));

        js(page, "callPhonenumber", "05238600001");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:05238600001"), call.getData());

        js(page, "openNewView", "http://www.shop.example/source/default/app/orderlist.aspx", "我的订单");
        WebFragment orders = (WebFragment) Host.top(activity);
        assertEquals("http://www.shop.example/source/default/app/orderlist.aspx", shadowOf(web(orders)).getLastLoadedUrl());
        js(orders, "openLoginView");
        assertTrue(Host.top(activity) instanceof LoginFragment);
    }

    @Test
    public void pickedAndTakenPhotosComeBackAsBase64() throws Exception {
        WebFragment page = Host.openSearchPage(activity);
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        js(page, "photoalbum");
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String callback = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(callback.startsWith("javascript:APPJS.photoCallBack('") && !callback.contains("null"));

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        web(page).loadUrl("about:blank");
        js(page, "photocamera");
        ShadowActivity.IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        File[] shots = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        try (FileOutputStream out = new FileOutputStream(shots[shots.length - 1])) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK, null);
        callback = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(callback.startsWith("javascript:APPJS.photoCallBack('") && !callback.contains("null"));
    }

    @Test
    public void paymentIsAnsweredUnpaidAndSendsThePageToItsOrders() throws Exception {
        final WebFragment page = Host.openSearchPage(activity);
        js(page, "payByBeeCloud", "菜", 1280, "订单", "201812010001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Host.waitFor(() -> Host.shows(root, "您尚未安装微信或版本不支持"));

        js(page, "payByBeeCloud", "菜", 1280, "订单", "201812010001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Host.waitFor(() -> "javascript:APPJS.gotoOrderList()".equals(shadowOf(web(page)).getLastLoadedUrl()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
    }
}
