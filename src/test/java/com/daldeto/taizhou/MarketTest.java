package com.daldeto.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldeto.taizhou.model.bean.LocBean;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;
import com.daldeto.taizhou.view.loc.fragment.LocFragment;
import com.daldeto.taizhou.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

/**
 * Choosing a market from home's market bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    private MainActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        activity = Host.launch();
        root = activity.findViewById(android.R.id.content);
        Host.waitFor(() -> Host.shows(root, "蔬菜"));
    }

    /**
     * A place where swapped coordinates would order the markets differently.
     */
    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.40);
        here.setLongitude(119.95);
        return here;
    }

    private LocFragment openMarkets() throws Exception {
        RecyclerView home = Host.top(activity).getView().findViewById(R.id.view_main);
        Host.click(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.whBtn));
        return (LocFragment) Host.top(activity);
    }

    @Test
    public void nearestMarketsFirstAndPickingOneReloadsHome() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here());

        LocFragment markets = openMarkets();
        final RecyclerView list = markets.getView().findViewById(R.id.view_main);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        LinearLayout rows = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.liLayout);
        assertEquals(3, rows.getChildCount());
        assertEquals("南郊菜场", ((TextView) rows.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        assertEquals("东门菜市场", ((TextView) rows.getChildAt(2).findViewById(R.id.nameTv)).getText().toString());
        Host.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.getlocTv));
        Host.waitFor(() -> markets.getView().findViewById(R.id.view_loading).getVisibility() == View.GONE);
        assertEquals(3, rows.getChildCount());
        // the list grows after its row was made, and the row is bound again
        List<LocBean> shown = Host.field(list.getAdapter(), "locBeans");
        shown.add(shown.get(1));
        list.getAdapter().notifyDataSetChanged();
        Host.idle();
        assertEquals(4, rows.getChildCount());

        Host.click(rows.getChildAt(0));
        assertEquals(3, SharedPreferenceUtils.getInstance().get("group_id", -1));
        assertTrue(Host.top(activity) instanceof IndexFragemnt);
        Host.waitFor(() -> Host.shows(root, "黄瓜"));
        assertTrue(Host.shows(root, "南郊菜场"));
    }

    @Test
    public void withoutCachedFixOneFreshFixListsTheMarkets() throws Exception {
        LocFragment markets = openMarkets();
        Host.waitFor(() -> Host.shows(root, "没有定位权限"));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Thread.sleep(2100);
        Host.idle();
        RecyclerView list = markets.getView().findViewById(R.id.view_main);
        View relocate = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.getlocTv);
        Host.click(relocate);
        Host.waitFor(() -> Host.shows(root, "无法获取位置"));
        assertTrue(location.getLocationUpdateListeners().isEmpty());

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Thread.sleep(1100);
        Host.click(relocate);
        location.simulateLocation(here());
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        LinearLayout rows = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.liLayout);
        assertEquals("南郊菜场", ((TextView) rows.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        assertEquals("东门菜市场", ((TextView) rows.getChildAt(2).findViewById(R.id.nameTv)).getText().toString());
    }
}
