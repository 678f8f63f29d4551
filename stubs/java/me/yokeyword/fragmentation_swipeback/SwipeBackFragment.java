package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Stand-in for the Fragmentation swipe-back fragment: once enabled, a drag that starts at the
 * left edge and crosses a third of the width pops the page.
 */
public class SwipeBackFragment extends SupportFragment {

    private boolean swipeBackEnable;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * Unlike the library's swipe-back layout, the page never slides with the finger: nothing moves
     * until the finger lifts, and then one pop happens.
     */
    protected View attachToSwipeBack(View view) {
        FrameLayout layout = new FrameLayout(view.getContext()) {
            private float downX = -1;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (!swipeBackEnable) return false;
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = ev.getX() < edge(getContext()) ? ev.getX() : -1;
                }
                return downX >= 0 && ev.getAction() == MotionEvent.ACTION_MOVE;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (downX >= 0 && ev.getAction() == MotionEvent.ACTION_UP) {
                    if (ev.getX() - downX > getWidth() / 3f) pop();
                    downX = -1;
                }
                return downX >= 0;
            }
        };
        layout.addView(view);
        return layout;
    }

    private static float edge(Context context) {
        return 20 * context.getResources().getDisplayMetrics().density;
    }
}
