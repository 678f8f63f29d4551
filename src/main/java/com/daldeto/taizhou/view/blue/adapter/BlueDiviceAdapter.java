/*
 * Lists Bluetooth devices in a RecyclerView and opens an RFCOMM connection to a device the user
 * taps. Each row shows one bean. A click on a row of the headset class starts a SocketThread and
 * shows a progress dialog, unless App already holds a connection to that address. SocketThread
 * connects off the main thread. On failure it sends message 1 to the handler. On success it stores
 * the output stream, socket and device in App. Dialogs and snackbars use the context captured in
 * onCreateViewHolder, so row clicks depend on a holder having been created.
 */
package com.daldeto.taizhou.view.blue.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.BaseViewHolder;
import com.daldeto.taizhou.model.bean.BlueDeviceBean;
import com.daldeto.taizhou.utils.RxUtils;
import com.daldeto.taizhou.utils.SnackBarUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BlueDiviceAdapter extends RecyclerView.Adapter<BlueDiviceAdapter.ItemViewHolder> {

    /**
     * Cast to Activity whenever a snackbar is shown, so the list must be hosted in an Activity.
     */
    private Context context;
    /**
     * The same list instance the owning screen adds to before it calls notifyDataSetChanged; the
     * adapter only reads it.
     */
    private ArrayList<BlueDeviceBean> blueDeviceBeans;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Created when a connection attempt starts. The failure handler and the success path are the
     * two places that dismiss it.
     */
    private ProgressDialog progressDialog = null;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                SnackBarUtils.showShort(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), "连接蓝牙设备失败");
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
    };

    public BlueDiviceAdapter(ArrayList<BlueDeviceBean> blueDeviceBeans) {
        this.blueDeviceBeans = blueDeviceBeans;
        // Null on a device without Bluetooth; run() checks for null before it cancels discovery.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.view_blue_divice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(blueDeviceBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return blueDeviceBeans.size();
    }

    class ItemViewHolder extends BaseViewHolder<BlueDeviceBean> {

        @BindView(R.id.typeIv)
        ImageView typeIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.connectTv)
        TextView connectTv;
        @BindView(R.id.printTv)
        TextView printTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        protected void bind(@NonNull BlueDeviceBean bean) {
            typeIv.setBackgroundResource(bean.getTypeIcon());
            nameTv.setText(bean.getName());
            connectTv.setText(bean.isBonded() ? "已绑定" : "未绑定");
            printTv.setText(bean.getDeviceType());
            // throttleFirst drops any further clicks within one second of an accepted one, so a
            // quick double tap does not start two connection threads.
            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
                        @Override
                        public void accept(Object o) throws Exception {
                            // Only this class starts a connection. It is the same class value the
                            // fragment uses to sort devices to the top.
                            if (bean.getType() == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
                                // Compares by address with the device App holds. Tapping the
                                // printer that is already connected shows a notice instead of
                                // reconnecting.
                                if (App.isBtConnect() && App.getDevice().getAddress().equals(bean.getAddress())) {
                                    SnackBarUtils.showShort(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), "蓝牙设备以连接");
                                } else {
                                    App.clearOrderSocket();
                                    new BlueDiviceAdapter.SocketThread(bean.getDevice()).start();
                                    // The true argument makes the dialog indeterminate. It closes
                                    // through the handler on failure, or after the delay in run()
                                    // on success.
                                    progressDialog = ProgressDialog.show(context, "提示", "正在连接蓝牙设备...", true);
                                }
                            } else {
                                SnackBarUtils.showShort(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), "该设备不是打印机");
                            }
                        }
                    });
        }
    }

    /**
     * 连接蓝牙
     */
    class SocketThread extends Thread {
        /**
         * Final but possibly null when socket creation threw; run() checks this first.
         */
        private final BluetoothSocket socket;

        public SocketThread(BluetoothDevice device) {
            BluetoothSocket tem = null;
            // An IOException here is only logged; run() then reports the failure.
            try {
                tem = device.createRfcommSocketToServiceRecord(UUID.fromString(Constant.BlueT.UUID));
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = tem;
        }

        /**
         * 连接设备，成功后保存输出流和设备
         */
        @SuppressLint("CheckResult")
        @Override
        public void run() {
            // A null socket means creation failed, so failure is reported and the thread ends
            // without trying to connect.
            if (socket == null) {
                handler.sendEmptyMessage(1);
                return;
            }

            // An ongoing scan slows down an RFCOMM connect, so discovery is cancelled before
            // connecting.
            if (bluetoothAdapter != null) {
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
            }

            try {
                // connect() blocks until it succeeds or throws, which is why this work runs on its
                // own thread.
                socket.connect();
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // After a failed connect the socket has been closed, so isConnected is false and the
            // App fields stay as they were.
            if (socket.isConnected()) {
                // Dismisses the progress dialog once RxUtils.delay(1) emits, rather than at once.
                RxUtils.delay(1).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        progressDialog.dismiss();
                    }
                });
                try {
                    // getOutputStream is called first. If it throws, none of the three setters
                    // runs, so App is never left with a socket and no stream.
                    App.setOutputStream(socket.getOutputStream());
                    App.setSocket(socket);
                    App.setDevice(socket.getRemoteDevice());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Closes the socket; an IOException is only logged.
         */
        public void cancel() {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
