package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

/**
 * Plain stand-in for the JPush push service, which can't be had here: init registers this
 * install once and keeps a registration id; no message is ever pushed.
 */
public class JPushInterface {

    private static String registrationId = "";

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }
}
