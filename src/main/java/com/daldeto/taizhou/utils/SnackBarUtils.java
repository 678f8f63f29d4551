/*
 * Shows a message in a short Snackbar, which looks for its parent starting from the given view.
 */
package com.daldeto.taizhou.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackBarUtils {

    public static void showShort(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
