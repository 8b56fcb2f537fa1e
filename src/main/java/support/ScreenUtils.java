/*
 * Static helpers that read the context's display metrics: widthPixels and heightPixels are
 * returned as they are, and px2dp divides by density and rounds, so 300 px at density 2.0 gives
 * 150.
 */
package support;

import android.content.Context;

/** Screen size of an activity in pixels, and pixels to dp. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
