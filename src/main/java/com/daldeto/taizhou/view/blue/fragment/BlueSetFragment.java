/*
 * Screen for switching Bluetooth on and off, scanning for devices, picking a printer and sending
 * print settings once connected. initEventAndData sets up the toolbar, gets the adapter, backs the
 * list with a BlueDiviceAdapter that shares blueDeviceBeans, registers bToothReceiver and calls
 * initBTooth. The receiver adds each newly found address, puts headset-class devices first and
 * resets the scan views when discovery ends. Enable requests go through the system dialog and
 * return in onActivityResult, which starts discovery and checks the switch. The radio groups and
 * buttons call PrintIntentService.print with fixed codes, and onDestroyView cancels discovery and
 * unregisters the receiver.
 */
package com.daldeto.taizhou.view.blue.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.BaseFragment;
import com.daldeto.taizhou.model.bean.BlueDeviceBean;
import com.daldeto.taizhou.utils.SnackBarUtils;
import com.daldeto.taizhou.view.blue.adapter.BlueDiviceAdapter;
import com.daldeto.taizhou.widget.PrintIntentService;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BlueSetFragment extends BaseFragment {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swBtn)
    Switch swBtn;
    @BindView(R.id.scHint)
    TextView scHint;
    @BindView(R.id.scFab)
    FloatingActionButton scFab;
    @BindView(R.id.pgBar)
    ProgressBar pgBar;
    @BindView(R.id.view_main)
    RecyclerView rcView;
    @BindView(R.id.setLayout)
    LinearLayout setLayout;
    @BindView(R.id.orGroup)
    RadioGroup orGroup;
    @BindView(R.id.txGroup)
    RadioGroup txGroup;
    @BindView(R.id.stBtn)
    TextView stBtn;
    @BindView(R.id.qrBtn)
    TextView qrBtn;
    @BindView(R.id.dtLayout)
    LinearLayout dtLayout;

    /**
     * Null when the device has no Bluetooth. initEventAndData then returns early, so no listeners
     * or receiver are set up.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BlueDiviceAdapter blueDiviceAdapter;
    /**
     * The same instance is handed to the adapter, so adding to it here and calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<BlueDeviceBean> blueDeviceBeans = new ArrayList<>();

    public static BlueSetFragment newInstance() {
        Bundle args = new Bundle();
        BlueSetFragment fragment = new BlueSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSwipeBackEnable(true);
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText("选择打印设备");

        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returning here leaves the list without an adapter and the controls without listeners, so
        // the screen only shows the notice.
        if (bluetoothAdapter == null) {
            showSnackBar("您的设备不支持蓝牙");
            return;
        }

        rcView.setLayoutManager(new LinearLayoutManager(getContext()));
        rcView.setHasFixedSize(true);
        blueDiviceAdapter = new BlueDiviceAdapter(blueDeviceBeans);

        rcView.setAdapter(blueDiviceAdapter);
        //注册接收器
        IntentFilter filter = new IntentFilter();
        //获取到蓝牙设备
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        //设别搜索结束
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //绑定状态改变
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // Registered on the host context and paired with the unregister in onDestroyView. Both
        // happen only when the adapter is non-null.
        getContext().registerReceiver(bToothReceiver, filter);

        // Listeners are attached before initBTooth. Its setChecked(true) then reaches the switch
        // subscriber, which finds Bluetooth already on and only sets the scanning views.
        addViewListener();
        initBTooth();
    }

    @SuppressLint("CheckResult")
    private void addViewListener() {
        // Shows or hides the detail settings panel. Without a connection it only shows a notice
        // and the panel keeps its state.
        RxView.clicks(setLayout).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!App.isBtConnect()) {
                            showSnackBar("请先连接蓝牙设备");
                            return;
                        }
                        if (dtLayout.getVisibility() == View.VISIBLE) {
                            dtLayout.setVisibility(View.GONE);
                        } else {
                            dtLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // skipInitialValue ignores the current selection emitted at subscribe time, so print runs
        // only on a user change. Each button sends its own fixed code with no text.
        RxRadioGroup.checkedChanges(orGroup).skipInitialValue().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                switch (integer) {
                    case R.id.radio_left:
                        PrintIntentService.print(getContext(), 102, null);
                        break;
                    case R.id.radio_center:
                        PrintIntentService.print(getContext(), 103, null);
                        break;
                    case R.id.radio_right:
                        PrintIntentService.print(getContext(), 104, null);
                        break;
                }
            }
        });
        // Same pattern for the second group: each choice sends one fixed code, and the initial
        // selection is skipped.
        RxRadioGroup.checkedChanges(txGroup).skipInitialValue().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                switch (integer) {
                    case R.id.radio_font_big:
                        PrintIntentService.print(getContext(), 110, null);
                        break;
                    case R.id.radio_font_mid:
                        PrintIntentService.print(getContext(), 109, null);
                        break;
                    case R.id.radio_font_small:
                        PrintIntentService.print(getContext(), 108, null);
                        break;
                }
            }
        });
        // Sends code 107 with the connected device's name and address followed by four extra line
        // breaks. Nothing happens when there is no connection.
        RxView.clicks(stBtn).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (App.isBtConnect()) {
                            String hintStr = App.getDevice().getName() + ":" + App.getDevice().getAddress() + " 为您服务！"
                                    + "  \n" + "  \n" + "  \n" + "  \n";
                            PrintIntentService.print(getContext(), 107, hintStr);
                        }
                    }
                });
        // Sends two requests in order, 101 then 111; without a connection only a notice is shown.
        RxView.clicks(qrBtn).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (App.isBtConnect()) {
                            PrintIntentService.print(getContext(), 101, null);
                            PrintIntentService.print(getContext(), 111, null);
                        } else {
                            showSnackBar("蓝牙异常，请重新连接");
                        }
                    }
                });
        RxCompoundButton.checkedChanges(swBtn).skipInitialValue().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Turning the switch on asks the system to enable Bluetooth unless it is already
                // on, as when the code sets the switch. Turning it off disables the adapter directly.
                if (aBoolean) {
                    if (!bluetoothAdapter.isEnabled()) openBTooth();
                    setViewStatus(true);
                } else {
                    if (bluetoothAdapter.isEnabled()) {
                        // disable() turns the radio off directly with no dialog, and
                        // setViewStatus(false) brings the scan button back.
                        bluetoothAdapter.disable();
                    }
                    setViewStatus(false);
                }
            }
        });
        // If Bluetooth is on, scanning starts now. Otherwise the user is asked to enable it, and
        // discovery starts in onActivityResult if they agree. The scanning views show at once in
        // both cases.
        RxView.clicks(scFab).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        if (bluetoothAdapter.isEnabled()) {
                            bluetoothAdapter.startDiscovery();
                            setViewStatus(true);
                        } else {
                            openBTooth();
                            setViewStatus(true);
                        }
                    }
                });

    }

    /**
     * Shows the scanning state first. If Bluetooth is off, discovery waits for onActivityResult;
     * if it is on, discovery starts here and the switch is checked.
     */
    private void initBTooth() {
        setViewStatus(true);
        if (!bluetoothAdapter.isEnabled()) {
            openBTooth();
        } else {
            bluetoothAdapter.startDiscovery();
            swBtn.setChecked(true);
        }
    }

    /**
     * The answer arrives in onActivityResult under REQUEST_ENABLE_BLUETOOTH.
     */
    public void openBTooth() {
        Intent openTooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(openTooth, Constant.Type.REQUEST_ENABLE_BLUETOOTH);
    }

    /**
     * true hides the scan button and shows the hint and progress bar; false does the reverse.
     * false is used when discovery finishes, when enabling is refused and when the switch is
     * turned off.
     */
    private void setViewStatus(boolean scanning) {
        if (scanning) {
            scFab.setVisibility(View.GONE);
            scHint.setVisibility(View.VISIBLE);
            pgBar.setVisibility(View.VISIBLE);
        } else {
            scFab.setVisibility(View.VISIBLE);
            pgBar.setVisibility(View.GONE);
            scHint.setVisibility(View.GONE);
        }
    }

    /**
     * 后台接收蓝牙事件
     */
    private final BroadcastReceiver bToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Repeated ACTION_FOUND broadcasts for one address are ignored by this address check,
            // so each device is listed once across scans.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                for (int i = 0; i < blueDeviceBeans.size(); i++) {
                    if (device.getAddress().equals(blueDeviceBeans.get(i).getAddress())) {
                        return;
                    }
                }
                //搜索到打印机添加到第一位
                if (device.getBluetoothClass().getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
                    blueDeviceBeans.add(0, new BlueDeviceBean(device));
                } else {
                    blueDeviceBeans.add(new BlueDeviceBean(device));
                }
                // A full refresh, because the new row may have been inserted at the front.
                blueDiviceAdapter.notifyDataSetChanged();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Only the views reset; the list is kept, and the next scan appends only addresses
                // not already in it.
                setViewStatus(false);
            }
        }
    };

    private void showSnackBar(String msg) {
        // Shows the snackbar on the first child of the Activity's content view, so the host must
        // be an Activity.
        SnackBarUtils.showShort(((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code fall through both branches. On OK, checking the
        // switch fires its subscriber, which sees Bluetooth enabled and does not ask again.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.Type.REQUEST_ENABLE_BLUETOOTH) {
            Log.e("text", "开启蓝牙");
            bluetoothAdapter.startDiscovery();
            swBtn.setChecked(true);
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == Constant.Type.REQUEST_ENABLE_BLUETOOTH) {
            Log.e("text", "没有开启蓝牙");
            showSnackBar("开启蓝牙失败");
            // If the switch was already unchecked, setChecked(false) emits nothing, so the views
            // are reset explicitly on the next line.
            swBtn.setChecked(false);
            setViewStatus(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped when Bluetooth is unsupported, matching the early return in initEventAndData.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter = null;
            // 接收器只在设备支持蓝牙时注册
            getContext().unregisterReceiver(bToothReceiver);
        }
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_blue_set;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false, so this screen does not consume the back press.
        return false;
    }
}
