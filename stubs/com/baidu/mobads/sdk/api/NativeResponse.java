// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.NativeResponse (not served by any registry): a native ad a
// caller hands in. It watches touches on the registered views (a tap ends in onAdClick; the views keep their own
// click listeners) and fires onADExposed on the root's first draw.
package com.baidu.mobads.sdk.api;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Arrays;
import java.util.List;

public class NativeResponse {

    public interface AdInteractionListener {
        void onAdUnionClick();

        void onAdClick();

        void onADStatusChanged();

        void onADExposed();

        void onADExposureFailed(int reason);
    }

    public void registerViewForInteraction(View root, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (List<View> views : Arrays.asList(clickViews, creativeViews)) {
            for (View view : views) {
                view.setClickable(true);
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        listener.onAdClick();
                    }
                    return false;
                });
            }
        }
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                listener.onADExposed();
                return true;
            }
        });
    }
}
