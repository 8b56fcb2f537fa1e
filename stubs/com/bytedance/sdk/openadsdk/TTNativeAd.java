// Stand-in for Pangle's (ByteDance) com.bytedance.sdk.openadsdk.TTNativeAd (not served by any registry):
// the native ad type and the interaction callbacks a caller implements.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
