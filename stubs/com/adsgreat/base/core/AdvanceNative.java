// Stand-in for the AdsGreat SDK's com.adsgreat.base.core.AdvanceNative (not served by any registry): a native ad
// a caller hands in. The caller reports its show and clicks itself; the ad only keeps the click area it is given at bind.
package com.adsgreat.base.core;

import android.view.View;

public class AdvanceNative {

    private View clickArea;

    public void registeADClickArea(View area) {
        clickArea = area;
    }
}
