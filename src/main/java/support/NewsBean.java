/*
 * Mutable feed item. setAdContent fills every display field at once and also overwrites adSlotId.
 */
package support;

import android.view.View;

import java.util.List;

/** One item of a news feed list; an ad item carries its slot id and the ad's content. */
public class NewsBean {
    private String adSlotId;
    private int itemType;
    private int adStyle;
    private String title;
    private String description;
    private String source;
    private String iconUrl;
    private List<String> icons;
    private String url;
    /**
     * The ad network's view for the item, returned by getAdView; it stays null until setAdContent
     * is called.
     */
    private View adView;

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    /**
     * slotId replaces any value from setAdSlotId, so the later call decides which id stays.
     */
    public void setAdContent(String title, String description, String source, String iconUrl, List<String> icons,
                             String url, View adView, String slotId) {
        this.title = title;
        this.description = description;
        this.source = source;
        this.iconUrl = iconUrl;
        this.icons = icons;
        this.url = url;
        this.adView = adView;
        this.adSlotId = slotId;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public View getAdView() {
        return adView;
    }
}
