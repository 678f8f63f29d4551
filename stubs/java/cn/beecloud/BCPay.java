/*
 * Does less than BeeCloud's class: the WeChat checks return a fixed false whatever the device
 * holds, initWechatPay ignores its arguments, and no payment reaches a payment service.
 */
package cn.beecloud;

import android.content.Context;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;

import java.util.Map;

/**
 * Plain stand-in for the BeeCloud billing service, which is not rebuilt: WeChat is not installed
 * here and every payment is answered, on another thread, as unpaid ("FAIL").
 */
public class BCPay {

    private static BCPay instance;

    public static void initWechatPay(Context context, String wechatAppId) {
    }

    public static boolean isWXAppInstalledAndSupported() {
        return false;
    }

    public static boolean isWXPaySupported() {
        return false;
    }

    public static synchronized BCPay getInstance(Context context) {
        if (instance == null) instance = new BCPay();
        return instance;
    }

    public void reqWXPaymentAsync(String billTitle, Integer billTotalFee, String billNum,
                                  Map<String, String> optional, BCCallback callback) {
        refuse(callback, "WeChat is not installed");
    }

    public void reqAliPaymentAsync(String billTitle, Integer billTotalFee, String billNum,
                                   Map<String, String> optional, BCCallback callback) {
        refuse(callback, "no payment service in this build");
    }

    private static void refuse(final BCCallback callback, final String reason) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.done(new BCPayResult(BCPayResult.RESULT_FAIL, -1, "PAY_FACTOR_NOT_SET", reason));
            }
        }).start();
    }
}
