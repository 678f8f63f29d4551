/*
 * Spins its own image in full turns with an ObjectAnimator that is built once in the constructor.
 */
package com.daldeto.taizhou.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The loading view's image, spinning between start and stop.
 */
public class ProgressImageView extends AppCompatImageView {

    private final ObjectAnimator animator;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One linear turn takes 1000 ms and repeats until stop. cancel leaves the image at its
        // current angle, and start begins again from 0 degrees.
        animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        animator.cancel();
    }
}
