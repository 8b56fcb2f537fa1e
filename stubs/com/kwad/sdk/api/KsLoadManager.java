// Stand-in for the Kuaishou ad SDK's load manager (com.kwad.sdk.api, not served by any registry): a splash load
// serves one placeholder ad for the scene's position id (after KsAdSDK.init, else it fails), on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class KsLoadManager {
    private static final int ERROR_NOT_INITIALIZED = -1;

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adCount);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!KsAdSDK.initialized) {
                listener.onError(ERROR_NOT_INITIALIZED, "KsAdSDK not initialized");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }
}
