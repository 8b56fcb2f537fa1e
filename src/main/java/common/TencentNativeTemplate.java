/*
 * Swaps in its own layout by setting layoutId in the constructor, before any createView call.
 */
package common;

import appres.main.resources.generated.R;

/** Tencent template: the shared layout inside a NativeAdContainer (id native_ad_container). */
public class TencentNativeTemplate extends DefaultNativeTemplate {

    public TencentNativeTemplate() {
        layoutId = R.layout.native_ad_tencent;
    }
}
