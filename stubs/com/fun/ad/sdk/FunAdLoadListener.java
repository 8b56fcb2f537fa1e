// Stand-in for the Fun ad SDK's load listener (com.fun.ad.sdk, not served by any registry; names as its callers write them).
package com.fun.ad.sdk;

public interface FunAdLoadListener {
    /** Loaded. */
    void OooO00o(String sid);

    /** Load error. */
    void OooO0O0(String sid);
}
