/*
 * Lets the user pick a market from the groups the presenter returns for a position.
 * initEventAndData wires the toolbar, the adapter and its two callbacks, then calls locate. locate
 * feeds coordinates to mPresenter.getGroup, either straight away or through fixListener after a
 * one-time location request. The presenter answers through showGroup, which refills locBeans. A
 * chosen row is written to prefsHelper and announced on RxBus before the fragment pops itself, and
 * onDestroyView removes any pending location request.
 */
package com.daldeto.taizhou.view.loc.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.MvpFragment;
import com.daldeto.taizhou.base.contract.LocContract;
import com.daldeto.taizhou.model.bean.LocBean;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.model.prefs.PrefsHelper;
import com.daldeto.taizhou.presenter.LocPresenter;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.view.loc.adapter.LocAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Markets near the device's last known location, or near one fresh fix when there is none; picking
 * one stores it and tells home to reload.
 */
public class LocFragment extends MvpFragment<LocPresenter> implements LocContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.view_main)
    RecyclerView rcView;
    @Inject
    PrefsHelper prefsHelper;

    private LocAdapter adapter;
    private List<LocBean> locBeans = new ArrayList<>();
    /**
     * Kept only so that onDestroyView can cancel a pending single update; it stays null when the
     * permission was missing.
     */
    private LocationManager manager;
    /**
     * Receives the one-shot fix from requestSingleUpdate and forwards its coordinates to the
     * presenter; the status and provider callbacks are not needed for that.
     */
    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mPresenter.getGroup(location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static LocFragment newInstance(Bundle args) {
        LocFragment fragment = new LocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_loc;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        titleTv.setText("选择市场");
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        adapter = new LocAdapter(locBeans);
        rcView.setLayoutManager(new LinearLayoutManager(getContext()));
        rcView.setAdapter(adapter);
        adapter.setOnLocClickListener(new LocAdapter.OnLocClickListener() {
            @Override
            public void onLocClick() {
                // Lets the user run location again from the list, for example after turning on a
                // provider.
                locate();
            }
        });
        adapter.setOnLocItemClickListener(new LocAdapter.OnLocItemClickListener() {
            @Override
            public void onItemClick(int groupId, String groupName) {
                // The id and name are stored before the CHANGE_GROUP post, so subscribers such as
                // MyFragment, which build their URL from prefsHelper.getGroupId, read the new
                // market.
                prefsHelper.setGroupId(groupId);
                prefsHelper.setGroupName(groupName);
                RxBus.getInstance().post(new RxBusMessage(Constant.Type.CHANGE_GROUP));
                pop();
            }
        });
        locate();
    }

    private void locate() {
        // Without this permission getLastKnownLocation throws a SecurityException, so the method
        // stops here with a message.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showErrorMsg("没有定位权限");
            return;
        }
        manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // The cached GPS fix wins; the network fix is used only when GPS has none.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            // When neither provider has a cached fix, one fix is requested from the first enabled
            // provider, GPS before network. The main looper makes onLocationChanged run on the UI
            // thread, and the return stops the loop after one request.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    stateLoading();
                    manager.requestSingleUpdate(provider, fixListener, Looper.getMainLooper());
                    return;
                }
            }
            // Reached only when both providers are disabled.
            showErrorMsg("无法获取位置");
            return;
        }
        stateLoading();
        mPresenter.getGroup(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void showGroup(List<LocBean> group) {
        stateMain();
        locBeans.clear();
        locBeans.addAll(group);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (manager != null) {
            // Drops the listener so that a fix arriving after the view is gone does not reach the
            // presenter.
            manager.removeUpdates(fixListener);
        }
        super.onDestroyView();
    }

    @Override
    public void stateEmpty() {

    }
}
