/*
 * Runs the splash flow in a fixed order. onCreate sets the layout and listens for the close event,
 * and onPostCreate asks the subclass to handle agreement using the stored flag. An agreement
 * stores the flag and posts the ad load, while any ad end, skip, error or failed attach goes to
 * close. The closing flag is shared by close and the event observer, so the screen finishes at
 * most once, whichever path comes first. onDestroy drops pending posts and releases the ad loader.
 */
package com.base.module.common.ui.splash.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.androidcall.projects.fingertip.R;
import com.app.common.base.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import advert.platform.mediation.channel.loader.AdListenerHolder;
import advert.platform.mediation.channel.loader.SplashAdLoader;

/**
 * Splash screen: shows getLayoutId(); asks for the agreement through handleAgreement (only until the user agreed
 * once); once agreed, shows the splash ad in getAdContainerId(); when the ad ends, is skipped or fails, the screen
 * closes through postEventAndFinish(). An event on getEventKey() from elsewhere closes it as well.
 */
public abstract class BaseSplashActivity extends BaseActivity {
    private static final String PREFS = "splash";
    private static final String KEY_AGREED = "agreed";
    /**
     * Timeout in milliseconds, handed to SplashAdLoader.loadSplashAd.
     */
    private static final int AD_TIMEOUT_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdLoader adLoader = new SplashAdLoader();
    /**
     * Set by close or by the event observer; both check it first, so postEventAndFinish or finish
     * runs at most once.
     */
    private boolean closing;

    private final SplashContract.AgreementListener agreementListener = new SplashContract.AgreementListener() {
        @Override
        public void onAgree() {
            // apply updates the in-memory value at once, so the next start reads true and passes
            // isAgree false.
            preferences().edit().putBoolean(KEY_AGREED, true).apply();
            // posted: the dialog path runs the app init right after onAgree, and the ad needs it
            handler.post(BaseSplashActivity.this::loadSplashAd);
        }

        @Override
        public void onRefuse() {
            // nothing is kept: the next start asks again; the screen closes itself
        }
    };

    private final AdListenerHolder.SplashListener splashListener = new AdListenerHolder.SplashListener() {
        @Override
        public void onAdReady(int type, View adView) {
            // If the ad view cannot be attached, the screen closes instead of waiting for an ad
            // that never shows.
            if (!adLoader.attachAdView(BaseSplashActivity.this, findViewById(getAdContainerId()), adView)) {
                close();
            }
        }

        @Override
        public void onAdShow(Object info) {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdSkip() {
            close();
        }

        @Override
        public void onAdTimeOver() {
            close();
        }

        @Override
        public void onError(int code, String msg) {
            close();
        }
    };

    public abstract int getLayoutId();

    public abstract int getAdContainerId();

    public abstract String getEventKey();

    /** Posts the getEventKey() event and closes the screen. */
    public abstract void postEventAndFinish();

    /** @param isAgree true: the user has not agreed yet, ask; false: agreed before, go on at once */
    public abstract void handleAgreement(boolean isAgree, SplashContract.AgreementListener listener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The observer is tied to this activity and stops when it is destroyed. It calls finish
        // directly rather than postEventAndFinish, which would post the same event again.
        LiveEventBus.get(getEventKey()).observe(this, event -> {
            if (!closing) {
                closing = true;
                finish();
            }
        });
    }

    /** The flow starts once the subclass's onCreate is done. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The flag is negated: a stored true passes false, so the subclass goes on at once; on a
        // first start it passes true and the subclass asks.
        handleAgreement(!preferences().getBoolean(KEY_AGREED, false), agreementListener);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending loadSplashAd post, so an agreement just before destruction does not
        // start an ad on a dead screen.
        handler.removeCallbacksAndMessages(null);
        adLoader.release();
        super.onDestroy();
    }

    private SharedPreferences preferences() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    private void loadSplashAd() {
        ViewGroup container = findViewById(getAdContainerId());
        adLoader.loadSplashAd(this, getString(R.string.splash_ad_pos_id), AD_TIMEOUT_MILLIS, container,
                splashListener);
    }

    private void close() {
        if (!closing) {
            closing = true;
            postEventAndFinish();
        }
    }
}
