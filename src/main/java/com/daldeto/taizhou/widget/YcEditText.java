package com.daldeto.taizhou.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The text field of the login, register and password screens.
 */
public class YcEditText extends AppCompatEditText {

    public YcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
