// Stand-in for the Fun ad SDK's loaded ad (com.fun.ad.sdk, not served by any registry): a placeholder built from
// its slot (title = slot id, description = size in dp, no icon since nothing is fetched).
package com.fun.ad.sdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class FunNativeAd {
    final FunAdSlot slot;
    private final View videoView;

    FunNativeAd(Context context, FunAdSlot slot) {
        this.slot = slot;
        videoView = newView(context);
    }

    public String getTitle() {
        return slot.sid;
    }

    public String getDescription() {
        return slot.width + "x" + slot.height;
    }

    public String getIconUrl() {
        return null;
    }

    public View getVideoView() {
        return videoView;
    }

    View newView(Context context) {
        TextView view = new TextView(context);
        view.setText(getTitle() + "\n" + getDescription());
        return view;
    }
}
