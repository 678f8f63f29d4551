/*
 * Drives RootFragment's state views and messages on the stores tab of a launched MainActivity.
 * setUp waits for home to show its goods, switches to the stores tab, and waits until the list and
 * its main view are up, so each test starts from the main view. The tests then call the state
 * methods directly, push a failed request through handleResult into a CommonSubscriber, or cut the
 * network through Robolectric's ConnectivityManager shadow before asking the presenter for stores.
 */
package com.daldeto.taizhou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.daldeto.taizhou.base.RootFragment;
import com.daldeto.taizhou.model.http.observer.CommonSubscriber;
import com.daldeto.taizhou.model.http.response.NetResult;
import com.daldeto.taizhou.utils.RxUtils;
import com.daldeto.taizhou.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.List;

import io.reactivex.Observable;

/**
 * RootFragment's loading, error and main views, its messages, and the offline notice, on the
 * stores tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStatesTest {

    private MainActivity activity;
    private View root;
    private RootFragment stores;

    @Before
    public void setUp() throws Exception {
        activity = Host.launch();
        root = activity.findViewById(android.R.id.content);
        Host.waitFor(() -> Host.shows(root, "蔬菜"));
        Host.click(activity.findViewById(R.id.tab_store));
        stores = (RootFragment) Host.top(activity);
        Host.waitFor(() -> Host.shows(root, "店铺列表") && stores.getView().findViewById(R.id.view_main).isShown());
    }

    /**
     * Gives false when the id is missing from the fragment's view as well as when the view is
     * hidden.
     */
    private boolean shown(int id) {
        View view = stores.getView().findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void statesSwitchBetweenLoadingErrorAndMain() {
        stores.stateLoading();
        assertTrue(shown(R.id.view_loading));
        assertFalse(shown(R.id.view_main));
        stores.stateError();
        assertTrue(shown(R.id.view_error));
        assertFalse(shown(R.id.view_loading));
        stores.stateMain();
        assertTrue(shown(R.id.view_main));
        assertFalse(shown(R.id.view_error));
    }

    @Test
    public void aFailedRequestShowsTheErrorViewAndOneMessageAtATime() throws Exception {
        Observable.<NetResult<List<Object>>>error(new ConnectException("refused"))
                .compose(RxUtils.<List<Object>>handleResult())
                .subscribeWith(new CommonSubscriber<List<Object>>(stores) {
                    @Override
                    public void onNext(List<Object> objects) {
                    }
                });
        // A ConnectException ends as the error view plus the connection-failed message.
        Host.idle();
        assertTrue(shown(R.id.view_error));
        assertTrue(Host.shows(root, "网络连接失败"));
        stores.showErrorMsg("第二条");
        Host.idle();
        assertFalse(Host.shows(root, "第二条"));
        // A message that arrives while the previous one is still shown is dropped; after 2.1 s of
        // real time, a new one shows again.
        Thread.sleep(2100);
        Host.idle();
        stores.showErrorMsg("第三条");
        Host.idle();
        assertTrue(Host.shows(root, "第三条"));
    }

    @Test
    public void offlineRequestsShowTheNotice() throws Exception {
        // With no active network info the app counts as offline, and a store request shows the
        // no-network notice.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Object presenter = Host.field(stores, "mPresenter");
        presenter.getClass().getMethod("getStore").invoke(presenter);
        Host.idle();
        assertTrue(Host.shows(root, "暂无可用网络"));
    }
}
