// Stand-in for GroMore's (ByteDance mediation) GMNativeAd (not served by any registry): a native ad a caller
// hands in; clicks on the registered views and on the binder's views, and the container's first draw, fire the listener.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class GMNativeAd {

    private GMNativeAdListener listener;

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(creativeViews);
        for (int id : new int[]{binder.titleId, binder.mainImageId, binder.descriptionTextId, binder.iconImageId,
                binder.callToActionId}) {
            View view = container.findViewById(id);
            if (view != null) {
                views.add(view);
            }
        }
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                if (listener != null) {
                    listener.onAdShow();
                }
                return true;
            }
        });
    }
}
