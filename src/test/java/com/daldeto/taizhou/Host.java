package com.daldeto.taizhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldeto.taizhou.view.main.MainActivity;
import com.daldeto.taizhou.view.support.WebFragment;
import com.daldeto.taizhou.widget.PrintIntentService;

import me.yokeyword.fragmentation.SupportFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * The host's part for the tests: the shop stand-in behind the proxy setting, MainActivity built
 * the way Android does it, the main looper run until a condition holds, and started services
 * handed to their service.
 */
public final class Host {

    private static ShopServer shop;

    private Host() {
    }

    public static synchronized ShopServer shop() throws IOException {
        if (shop == null) {
            shop = ShopServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(shop.port()));
        }
        return shop;
    }

    public static MainActivity launch() throws IOException {
        shop();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            Thread.sleep(10);
        }
    }

    /**
     * Every shown text under the view, in order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static boolean shows(View view, String text) {
        for (String t : texts(view)) if (t.contains(text)) return true;
        return false;
    }

    /**
     * The shown fragment of the activity that lies on top, followed into its children.
     */
    public static Fragment top(FragmentActivity activity) {
        return SupportFragment.topOf(activity.getSupportFragmentManager());
    }

    /**
     * A field of the app's object, such as a fragment's presenter.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Opens the search page from home's search bar, as a user would.
     */
    public static WebFragment openSearchPage(FragmentActivity activity) {
        RecyclerView home = top(activity).getView().findViewById(R.id.view_main);
        click(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.srBtn));
        return (WebFragment) top(activity);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Hands each started PrintIntentService intent to the service, as the system would.
     */
    public static void runPrintService(Application app) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (!intent.getComponent().getClassName().equals(PrintIntentService.class.getName())) continue;
            ServiceController<PrintIntentService> controller = Robolectric.buildService(PrintIntentService.class, intent);
            controller.create();
            try {
                java.lang.reflect.Method handle = PrintIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(controller.get(), intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            controller.destroy();
        }
    }
}
