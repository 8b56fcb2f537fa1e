// Stand-in for the player behind the Lottie copy inside the Kuaishou content SDK (not served by any registry;
// obfuscated member names kept as the callers write them): holds the view's animator aJk.
package com.kwad.lottie;

public class LottiePlayer {
    public final com.kwad.lottie.c.a aJk = new com.kwad.lottie.c.a();

    // Makes the animation play once.
    public void qa() {
        aJk.setRepeatCount(0);
    }
}
