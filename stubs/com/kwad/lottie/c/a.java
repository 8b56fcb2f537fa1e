// Stand-in for the animator of the Lottie copy inside the Kuaishou content SDK (not served by any registry; obfuscated
// name kept as its caller writes it): a ValueAnimator running the progress from 0 to 1 at an even pace.
package com.kwad.lottie.c;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class a extends ValueAnimator {
    public a() {
        setFloatValues(0f, 1f);
        setInterpolator(new LinearInterpolator());
    }
}
