// Stand-in for the Fun ad SDK's ad factory (com.fun.ad.sdk, not served by any registry): a load serves one
// placeholder ad built from the slot (after FunAdSdk.init, else the load fails); showAd puts it on screen, and
// closing it there reports the reward, then the close.
package com.fun.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class FunAdFactory {
    final Map<String, FunNativeAd> ads = new HashMap<>();

    public void loadAd(Activity activity, FunAdSlot slot, FunAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!FunAdSdk.initialized) {
                listener.OooO0O0(slot.sid);
                return;
            }
            ads.put(slot.sid, new FunNativeAd(activity, slot));
            listener.OooO00o(slot.sid);
        });
    }

    /** Shows the ad in the container, or full screen over the activity's content when it is null. */
    public void showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        FunNativeAd ad = ads.get(sid);
        if (ad == null) {
            listener.OooO0OO(sid);
            return;
        }
        ViewGroup parent = container;
        if (parent == null) {
            parent = activity.findViewById(android.R.id.content);
        }
        FrameLayout adView = new FrameLayout(activity);
        adView.addView(ad.newView(activity));
        adView.setOnClickListener(v -> listener.OooO00o(sid));
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        final ViewGroup host = parent;
        close.setOnClickListener(v -> {
            host.removeView(adView);
            ads.remove(sid);
            listener.OooO0o0(sid);
            listener.OooO0O0(sid);
        });
        adView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        host.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adView.post(() -> listener.OooO0Oo(sid));
    }

    public boolean isAdReady(String sid) {
        return ads.containsKey(sid);
    }

    public void destroyAd(String sid) {
        ads.remove(sid);
    }

    public FunNativeAd getNativeAd(Context context, String sid) {
        return ads.get(sid);
    }
}
