// Stand-in for the Fun ad SDK's shown-ad listener (com.fun.ad.sdk, not served by any registry; names as its callers write them).
package com.fun.ad.sdk;

public interface FunAdInteractionListener {
    /** Clicked. */
    void OooO00o(String sid);

    /** Closed. */
    void OooO0O0(String sid);

    /** Show error. */
    void OooO0OO(String sid);

    /** Shown. */
    void OooO0Oo(String sid);

    /** Reward earned. */
    void OooO0o0(String sid);
}
