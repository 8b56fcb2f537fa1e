// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsNativeAd (not served by any registry): a native ad a
// caller hands in; its registered views' clicks and the container's first draw fire the listener.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.List;

public class KsNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                listener.onAdShow(KsNativeAd.this);
                return true;
            }
        });
    }
}
