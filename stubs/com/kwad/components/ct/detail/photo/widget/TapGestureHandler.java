// Stand-in for the Kuaishou content SDK's tap handler (not served by any registry): feeds a view's touch events to a
// GestureDetector and holds a single tap's click back by clickDelay, dropping it when another tap follows in time.
package com.kwad.components.ct.detail.photo.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TapGestureHandler implements View.OnTouchListener {
    public static final long DEFAULT_CLICK_DELAY = ViewConfiguration.getDoubleTapTimeout();
    public long clickDelay = DEFAULT_CLICK_DELAY;
    private final GestureDetector detector;
    private View clickTarget;
    private boolean followUp;
    private final Runnable click = new Runnable() {
        @Override
        public void run() {
            View target = clickTarget;
            clickTarget = null;
            target.performClick();
        }
    };

    public TapGestureHandler(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            followUp = clickTarget != null;
            view.removeCallbacks(click);
            clickTarget = null;
        }
        detector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP && !followUp) {
            clickTarget = view;
            view.postDelayed(click, clickDelay);
        }
        return true;
    }
}
