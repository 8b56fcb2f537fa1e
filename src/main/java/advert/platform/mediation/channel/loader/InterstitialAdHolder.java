/*
 * Loads and shows one full-screen interstitial ad through the ad factory and passes its events to
 * an AdListenerHolder.InterstitialListener. loadAd first tears down any earlier ad with destroy,
 * stores the slot, callback and factory, then requests one ad sized to the screen. On success the
 * load listener sets adLoaded and stamps loadTime. showAd goes ahead only when isAdReady agrees,
 * and the interaction listener clears that state once the ad is shown or closed, so isAdReady
 * stays false until the next load. Load and show errors both go through handleLoadError.
 */
package advert.platform.mediation.channel.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;

import support.ScreenUtils;
import z2.StringDecoder;

/**
 * 插页广告 持有者
 */
public class InterstitialAdHolder {
    public String slotId;
    public AdListenerHolder.InterstitialListener adCallback;
    public FunAdFactory adFactory;
    public boolean adLoaded = false;  // 广告加载状态标记
    /**
     * Wall-clock milliseconds of the last successful load, or 0 when nothing is loaded; isAdReady
     * measures the ad's age from this value.
     */
    public long loadTime = 0;        // 广告加载时间戳
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, i.e. thirty minutes; a loaded ad older than this is reported
     * as not ready.
     */
    public static final long expireMillis = 30 * 60 * 1000;

    private String buildNameTag() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private String buildShortTag() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getNameTag() {
        buildNameTag();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getShortTag() {
        buildShortTag();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public InterstitialAdHolder(Activity activity) {
    }

    private FunAdLoadListener createLoadListener(Activity activity
            , final AdListenerHolder.InterstitialListener callback) {
        return new FunAdLoadListener() {
            @Override
            public void OooO00o(String slotId) {
                // 记录加载时间
                loadTime = System.currentTimeMillis();
                // Both flags are set before the callback is posted, so isAdReady already sees the
                // load by the time onLoaded runs on the main looper about 100 ms later.
                adLoaded = true;
                // 转发到主线程
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    }
                }, 100);
            }

            @Override
            public void OooO0O0(final String slotId) {
                // A failed load reports Integer.MIN_VALUE with the message from
                // StringDecoder.decode, going through handleLoadError so the state is reset first.
                String msg = StringDecoder.decode("");
                handleLoadError(Integer.MIN_VALUE, msg, callback);
            }
        };
    }

    /**
     * Clears the loaded flag and timestamp before notifying, so a callback that checks isAdReady
     * inside onError sees false; with a null callback only the reset happens.
     */
    private void handleLoadError(int errorCode, String msg, AdListenerHolder.InterstitialListener callback) {
        resetAdState();
        if (callback != null) {
            callback.onError(errorCode, msg);
        }
    }

    private FunAdInteractionListener createInteractionListener(Activity activity, final AdListenerHolder.InterstitialListener callback) {
        // Maps the factory's show events: OooO00o to onClick, OooO0O0 to a reset plus onClosed,
        // OooO0OO to an error, OooO0Oo to a reset plus onShown(null), and OooO0o0 to
        // onRewardVerify(true, slotId).
        return new FunAdInteractionListener() {
            @Override
            public void OooO00o(String slotId) {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void OooO0O0(String slotId) {
                resetState(InterstitialAdHolder.this);
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void OooO0OO(final String slotId) {
                String msg = StringDecoder.decode("");
                handleLoadError(Integer.MIN_VALUE, msg, callback);
            }

            @Override
            public void OooO0Oo(String slotId) {
                // Clearing the state as soon as the ad is shown makes isAdReady false while it is
                // on screen, so a repeated showAd call returns without showing.
                resetState(InterstitialAdHolder.this);
                if (callback != null) {
                    callback.onShown(null);
                }
            }

            @Override
            public void OooO0o0(String slotId) {
                if (callback != null) {
                    callback.onRewardVerify(true, slotId);
                }
            }

        };
    }

    private void resetAdState() {
        adLoaded = false;
        loadTime = 0;
    }

    private void idleSpin80() {
        for (int idx = 0; idx < 80; idx++) {
        }
    }

    /**
     * Clears the load state and the callback, asks the factory to destroy the slot's ad only when
     * a factory exists, then drops the factory; a second call finds no factory and only resets
     * fields.
     */
    public void destroy() {
        resetAdState();
        adCallback = null;
        if (adFactory != null) {
            adFactory.destroyAd(slotId);
            slotId = "";
        }
        adFactory = null;
    }

    public static void resetState(InterstitialAdHolder holder) {
        holder.resetAdState();
    }

    public static long setLoadTime(InterstitialAdHolder holder, long time) {
        holder.loadTime = time;
        return time;
    }

    public static boolean setAdLoaded(InterstitialAdHolder holder, boolean loaded) {
        holder.adLoaded = loaded;
        return loaded;
    }

    public static void dispatchLoadError(InterstitialAdHolder holder, int code, String message, AdListenerHolder.InterstitialListener callback) {
        holder.handleLoadError(code, message, callback);
    }

    public void loadAd(Activity activity
            , String slotId
            , int height
            , String specId
            , AdListenerHolder.InterstitialListener callback) {

        // Destroying first releases the previous slot's ad and clears adLoaded, so an earlier load
        // cannot make isAdReady true for the new slot.
        destroy();

        this.slotId = slotId;
        this.adCallback = callback;
        this.adFactory = FunAdSdk.getAdFactory();

        FunAdSlot adSlot = new FunAdSlot.Builder()
                .setExpressWidth(ScreenUtils.px2dp(activity, ScreenUtils.getScreenWidth(activity)))
                .setExpressHeight(ScreenUtils.px2dp(activity, ScreenUtils.getScreenHeight(activity)))
                .setSid(slotId)
                .setAdCount(1)
                .build();

        adFactory.loadAd(activity, adSlot, createLoadListener(activity, callback));
    }


    public void showAd(Activity activity) {
        if (!isAdReady()) return;

        adFactory.showAd(
                activity
                , null
                ,slotId
                , createInteractionListener(activity, adCallback));
    }

    /**
     * All four conditions must hold; adFactory is tested first, so adFactory.isAdReady is never
     * called on null.
     */
    public boolean isAdReady() {
        long elapsed = System.currentTimeMillis() - loadTime;
        boolean notExpired = elapsed <= expireMillis;
        return adFactory != null && adLoaded && adFactory.isAdReady(slotId) && notExpired;
    }

    public void idleSpin35() {
        for (int idx = 0; idx < 35; idx++) {
        }
    }
}
