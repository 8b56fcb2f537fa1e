// Stand-in for com.xuexiang.xui.widget.picker.wheelview.WheelView of XUI (not served by any registry):
// only the fling entry point its gesture listener calls; the wheel's offset is the view's scrollY.
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

public class WheelView extends View {
    private static final long FRAME_MS = 16;
    private final OverScroller scroller;
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    /** Flings the wheel: an upward fling (negative velocity) moves it on to later items. */
    public void OooOOo0(float velocityY) {
        removeCallbacks(flingStep);
        scroller.forceFinished(true);
        scroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        post(flingStep);
    }
}
