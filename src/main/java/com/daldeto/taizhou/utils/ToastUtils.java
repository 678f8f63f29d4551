/*
 * Shows a short toast with the App instance as its context, so callers pass only the text.
 */
package com.daldeto.taizhou.utils;

import android.widget.Toast;

import com.daldeto.taizhou.app.App;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
