// Stand-in for the Fun ad SDK (com.fun.ad.sdk, not served by any registry): init and the ad factory.
package com.fun.ad.sdk;

import android.content.Context;

public final class FunAdSdk {
    static boolean initialized;
    private static final FunAdFactory FACTORY = new FunAdFactory();

    private FunAdSdk() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static FunAdFactory getAdFactory() {
        return FACTORY;
    }

    /** Test hook: back to the state before init, holding no ads. */
    public static void reset() {
        initialized = false;
        FACTORY.ads.clear();
    }
}
