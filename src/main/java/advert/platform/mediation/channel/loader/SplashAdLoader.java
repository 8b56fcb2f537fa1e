/*
 * Requests a splash-screen ad from KsAdSDK and reports its lifecycle to an
 * AdListenerHolder.SplashListener. loadSplashAd accepts only a FragmentActivity and builds a scene
 * from posId. Once the ad loads, it creates the ad's view with an interaction listener that maps
 * clicks, show start, show end, skips and show errors onto the listener, then hands the view over
 * with onAdReady. Putting that view on screen is a separate call to attachAdView, which applies
 * its own checks before adding it to a container.
 */
package advert.platform.mediation.channel.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import z2.StringDecoder;

public class SplashAdLoader {

    public String getNameTag() {
        getBaseName();
        String clsName = this.getClass().getSimpleName();
        if (clsName.isEmpty()) {
            return clsName;
        }
        return clsName + clsName;
    }

    public String getBaseName() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void release() {
    }

    public void loadSplashAd(Activity activity
            , String posId
            , int requestTimeoutMillis
            , ViewGroup containerView
            , AdListenerHolder.SplashListener listener) {
        // The listener is called here without a null check, so it must be non-null when the
        // activity is not a FragmentActivity; no request is made in that case.
        if (!(activity instanceof FragmentActivity)) {
            listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }

        // posId is trimmed and parsed as a long, so " 123 " becomes 123; a non-numeric posId
        // throws NumberFormatException before any request is made.
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(Long.valueOf(posId.trim())).build()
                , new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null)
                            listener.onError(code, msg);
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                        View adView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                if (listener != null)
                                    listener.onAdClicked();
                            }

                            @Override
                            public void onAdShowEnd() {
                                // The end of the display is reported to the listener as
                                // onAdTimeOver.
                                if (listener != null)
                                    listener.onAdTimeOver();
                            }

                            @Override
                            public void onAdShowError(int i, String s) {
                                if (listener != null)
                                    listener.onError(i, s);
                            }

                            @Override
                            public void onAdShowStart() {
                                if (listener != null)
                                    listener.onAdShow(null);
                            }

                            @Override
                            public void onSkippedAd() {
                                if (listener != null)
                                    listener.onAdSkip();
                            }

                            // The three download-dialog events are ignored.
                            @Override
                            public void onDownloadTipsDialogShow() {
                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {
                            }

                            @Override
                            public void onDownloadTipsDialogCancel() {
                            }
                        });
                        // Without a view the load counts as an error with Integer.MIN_VALUE, and
                        // onAdReady is not called.
                        if (adView == null) {
                            if (listener != null)
                                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                            return;
                        }
                        // The view is handed over with the constant 2 as the first argument.
                        if (listener != null)
                            listener.onAdReady(2, adView);
                    }

                    @Override
                    public void onRequestResult(int i) {

                    }
                });
    }

    /**
     * Returns false and leaves root untouched when adView or root is null, the activity is not a
     * FragmentActivity, or adView is not a View; otherwise it appends the view to root and returns
     * true.
     */
    public boolean attachAdView(Activity activity, ViewGroup root, Object adView) {
        if (adView == null || root == null) {
            return false;
        }
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        if (!(adView instanceof View)) {
            return false;
        }
        root.addView((View) adView);
        return true;
    }

    public void idleSpin() {
        for (int step = 0; step < 50; step++) {
        }
    }
}
