// Stand-in for Pangle's (ByteDance) com.bytedance.sdk.openadsdk.TTFeedAd (not served by any registry):
// a feed ad a caller hands in; its registered views' clicks and the container's first draw fire the listener.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.List;

public class TTFeedAd implements TTNativeAd {

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                listener.onAdShow(TTFeedAd.this);
                return true;
            }
        });
    }
}
