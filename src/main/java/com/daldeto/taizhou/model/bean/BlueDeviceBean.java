/*
 * Wraps a BluetoothDevice and copies its name, address, device class and bonded flag once, at
 * construction. It then maps the copied class to a drawable and a display label. Later changes on
 * the device are not reflected in these copies.
 */
package com.daldeto.taizhou.model.bean;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.daldeto.taizhou.R;

public class BlueDeviceBean {

    private BluetoothDevice device;
    private String name;
    private String address;
    private int type;
    private boolean isBonded;

    public BlueDeviceBean(BluetoothDevice device) {
        // The device must be non-null, since its methods are called directly, and an empty or null
        // name is replaced by a fixed fallback label.
        this.name = TextUtils.isEmpty(device.getName()) ? "未知设备" : device.getName();
        this.address = device.getAddress();
        this.type = device.getBluetoothClass().getDeviceClass();
        isBonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public boolean isBonded() {
        return isBonded;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Overwrites the bonded flag captured in the constructor without changing the device's real
     * bond state.
     */
    public void setConnect(boolean connect) {
        isBonded = connect;
    }

    /**
     * Only three device classes get their own drawables, and any other class falls back to the
     * issue icon.
     */
    public int getTypeIcon() {
        if (type == BluetoothClass.Device.COMPUTER_DESKTOP){
            return R.drawable.ic_computer_black_24dp;
        }else if (type == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET){
            return R.drawable.ic_local_printshop_black_24dp;
        }else if (type == BluetoothClass.Device.PHONE_SMART){
            return R.drawable.ic_phone_android_black_24dp;
        }
        return R.drawable.ic_issue;
    }

    public String getDeviceType() {
        if (type == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
            return "设备已绑定 ";
        }
        return "非打印设备";
    }
}
