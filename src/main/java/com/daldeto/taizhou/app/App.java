/*
 * Starts the app's services and holds app-wide state. In onCreate it keeps itself as the static
 * instance, builds the Dagger component with an AppModule so that activities can be injected
 * through activityInjector, then starts JPush and InitializeService. It also holds one Bluetooth
 * printer connection as static socket, stream and device fields, which any code can set, read or
 * close through the static methods.
 */
package com.daldeto.taizhou.app;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.daldeto.taizhou.di.component.DaggerAppComponent;
import com.daldeto.taizhou.di.module.AppModule;

import cn.jpush.android.api.JPushInterface;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

public class App extends Application implements HasActivityInjector {

    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before the
     * Application's onCreate.
     */
    private static App instance;

    /**
     * The connected receipt printer; PrintIntentService writes to its stream.
     */
    private static BluetoothSocket socket;
    /**
     * Set apart from the socket: setSocket, setOutputStream and setDevice each replace only their
     * own field, so callers must set all three for one connection.
     */
    private static OutputStream outputStream;
    private static BluetoothDevice device;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    public boolean isChoisedGoods;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Fills dispatchingActivityInjector, which activityInjector returns; activities that
        // inject themselves through dagger.android look up that injector, so this must run before
        // any of them is created.
        DaggerAppComponent.builder().appModule(new AppModule(this)).build().inject(this);
        JPushInterface.init(this);
        InitializeService.start(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    public static void setSocket(BluetoothSocket bluetoothSocket) {
        socket = bluetoothSocket;
    }

    public static void setOutputStream(OutputStream stream) {
        outputStream = stream;
    }

    public static OutputStream getOutputStream() {
        return outputStream;
    }

    public static void setDevice(BluetoothDevice bluetoothDevice) {
        device = bluetoothDevice;
    }

    public static BluetoothDevice getDevice() {
        return device;
    }

    public static boolean isBtConnect() {
        // A null socket counts as not connected; otherwise the answer is the socket's own
        // isConnected.
        return socket != null && socket.isConnected();
    }

    /**
     * Closes and forgets the old printer connection.
     */
    public static void clearOrderSocket() {
        try {
            if (outputStream != null) outputStream.close();
            if (socket != null) socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // All three fields are cleared even when closing throws, so isBtConnect returns false and
        // getDevice returns null afterwards.
        outputStream = null;
        socket = null;
        device = null;
    }
}
