/*
 * Loads an image URL into an ImageView with Glide, with the request tied to the given context.
 */
package com.daldeto.taizhou.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtil {

    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
