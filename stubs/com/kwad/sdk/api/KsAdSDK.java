// Stand-in for the Kuaishou ad SDK entry (com.kwad.sdk.api, not served by any registry): init and the load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    static boolean initialized;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context) {
        initialized = true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
