// Stand-in for the Kuaishou content SDK's frame layout (not served by any registry): hands each touch event to the
// handlers added to it; an event a handler takes goes no further.
package com.kwad.components.ct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class KsAdFrameLayout extends FrameLayout {
    private final List<View.OnTouchListener> touchHandlers = new ArrayList<>();

    public KsAdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTouchHandler(View.OnTouchListener handler) {
        touchHandlers.add(handler);
    }

    public void removeTouchHandler(View.OnTouchListener handler) {
        touchHandlers.remove(handler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (View.OnTouchListener handler : new ArrayList<>(touchHandlers)) {
            handled |= handler.onTouch(this, event);
        }
        return handled || super.dispatchTouchEvent(event);
    }
}
