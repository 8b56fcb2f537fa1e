/*
 * Immutable holder of a native ad's display fields plus the network's own ad object. The ad object
 * is typed Object so an ad from any network fits. Nothing is validated.
 */
package common;

import java.util.List;

/** Content of a native ad: icon and image URLs, texts and the ad network's own ad object. */
public class NativeAdInfo {

    private final String iconUrl;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through
     * getImageUrls.
     */
    private final List<String> imageUrls;
    private final String title;
    private final String description;
    private final Object nativeAd;

    public NativeAdInfo(String iconUrl, List<String> imageUrls, String title, String description, Object nativeAd) {
        this.iconUrl = iconUrl;
        this.imageUrls = imageUrls;
        this.title = title;
        this.description = description;
        this.nativeAd = nativeAd;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Object getNativeAd() {
        return nativeAd;
    }
}
