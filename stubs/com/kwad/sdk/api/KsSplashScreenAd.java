// Stand-in for the Kuaishou ad SDK's splash ad (com.kwad.sdk.api, not served by any registry): a placeholder view
// showing the position id; it reports show start when attached, show end SHOW_MILLIS later, skip and click.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsSplashScreenAd {
    public static final long SHOW_MILLIS = 5000;
    private final long posId;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        /**
         * getView never calls onAdShowError or the three download-tips methods below; the real SDK
         * reports a failed show and its download prompt through them.
         */
        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable end = listener::onAdShowEnd;
        FrameLayout view = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText(String.valueOf(posId));
        view.addView(body);
        view.setOnClickListener(v -> listener.onAdClicked());
        TextView skip = new TextView(context);
        skip.setText(com.kwad.sdk.R.string.loaders_skip);
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(end);
            listener.onSkippedAd();
        });
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
                handler.postDelayed(end, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(end);
            }
        });
        return view;
    }
}
