/*
 * Immutable carrier that pairs a native ad's source type, slot id and extra string with its
 * NativeAdInfo. Every value is stored as given, without checks, so any of them may be null.
 */
package common;

/** A native ad as a screen hands it to NativeAdView: source type (0-8), slot id, extra and the ad's content. */
public class NativeAdData {

    private final int adType;
    private final String slotId;
    private final String extra;
    private final NativeAdInfo adInfo;

    public NativeAdData(int adType, String slotId, String extra, NativeAdInfo adInfo) {
        this.adType = adType;
        this.slotId = slotId;
        this.extra = extra;
        this.adInfo = adInfo;
    }

    public int getAdType() {
        return adType;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getExtra() {
        return extra;
    }

    public NativeAdInfo getAdInfo() {
        return adInfo;
    }
}
