/*
 * Passes each fling's vertical velocity to the WheelView it was built with and returns true to
 * mark the fling consumed; horizontal velocity is ignored.
 */
package z2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

/**
 * 滚轮快速滑动监听器
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.OooOOo0(velocityY);
        return true;
    }
}
