// Stand-in for Tencent GDT's com.qq.e.ads.nativ.NativeUnifiedADData (not served by any registry): a native ad a
// caller hands in; bound views' clicks and the container's first draw fire the listener, no container an error.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeUnifiedADData {

    private NativeADEventListener listener;

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /**
     * context and logoParams are ignored here, while the real GDT SDK uses logoParams to place its
     * ad logo inside the container.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        if (container == null) {
            // the listener is usually set right after binding: report on the next main-loop turn
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onADError(new AdError(1, "no NativeAdContainer"));
                }
            });
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onADClicked();
                }
            });
        }
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                if (listener != null) {
                    listener.onADExposed();
                }
                return true;
            }
        });
    }
}
