/*
 * Groups the callback interfaces that ad loaders and ad views report through; the holder cannot be
 * instantiated, since its only constructor is private.
 */
package advert.platform.mediation.channel.loader;

import android.view.View;

import java.util.List;

import support.NewsBean;

/** Holder of the listener types the ad loaders and ad views report to. */
public final class AdListenerHolder {
    private AdListenerHolder() {
    }

    /** Events of a native ad view. */
    public interface AdListener {
        void onAdShow();

        void onClick();

        void onClose();

        void onError(int code, String msg);
    }

    /** Events of an interstitial (full-screen) ad. */
    public interface InterstitialListener {
        void onLoaded();

        void onError(int code, String msg);

        void onShown(Object info);

        void onClick();

        void onClosed();

        void onRewardVerify(boolean verified, String slotId);
    }

    /** Result of a native ad load: the ad items for a feed list. */
    public interface NativeListener {
        void onAdLoaded(List<NewsBean> items);

        void onError(int code, String msg);
    }

    /** Events of a splash ad. */
    public interface SplashListener {
        /**
         * BaseSplashActivity hands adView to SplashAdLoader.attachAdView and closes the screen
         * when that returns false.
         */
        void onAdReady(int type, View adView);

        void onAdShow(Object info);

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();

        void onError(int code, String msg);
    }
}
