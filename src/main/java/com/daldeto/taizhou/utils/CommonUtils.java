package com.daldeto.taizhou.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public class CommonUtils {

    /**
     * A mainland mobile number: eleven digits, 1 then 3 to 9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * The hint text sized by that factor.
     */
    public static SpannableString initNoPicSpannableStr(String text, float proportion) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(proportion), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
