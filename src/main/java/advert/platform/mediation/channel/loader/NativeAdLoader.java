/*
 * Loads native ads through the ad factory and hands each successful load to a NativeListener as a
 * one-item list holding a NewsBean. loadAd stores slotId and the factory, then requests adCount
 * ads at the given size. The load listener reads one native ad for the stored slotId and copies
 * its title, description, icon URL and video view into a NewsBean with item type 5 and ad style 4.
 * It then passes the list to onAdLoaded. destroy releases the slot through the factory.
 */
package advert.platform.mediation.channel.loader;

import android.app.Activity;

import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;
import com.fun.ad.sdk.FunNativeAd;

import java.util.ArrayList;

import support.NewsBean;
import z2.StringDecoder;

public class NativeAdLoader {
    public String slotId;
    public FunAdFactory adFactory;

    private String getClassNameTagged() {
        getClassNameDouble();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private String getClassNameDouble() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getClassNameOnly() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private FunAdLoadListener createLoadListener(final Activity activity
            , final AdListenerHolder.NativeListener callback) {
        return new FunAdLoadListener() {
            @Override
            public void OooO00o(String slotid) {
                ArrayList listNewsData = new ArrayList<>();

                // Reads the ad for the slotId field set by loadAd, not the slotid argument of this
                // callback; only one NewsBean is built, whatever adCount was requested.
                FunNativeAd funNativeAd = adFactory.getNativeAd(activity, slotId);
                NewsBean newsBean = new NewsBean();

                newsBean.setAdSlotId(slotId);
                newsBean.setItemType(5);
                newsBean.setAdStyle(4);

                //处理广告icon、标题
                ArrayList listIcon = new ArrayList<>();
                // Arguments in order: title, description, a blank string, icon URL, the
                // still-empty icon list, another blank string, the video view and the slot id.
                newsBean.setAdContent(funNativeAd.getTitle()
                        , funNativeAd.getDescription()
                        , ""
                        , funNativeAd.getIconUrl()
                        , listIcon
                        , ""
                        , funNativeAd.getVideoView(), slotId);

                //广告处理完毕

                listNewsData.add(newsBean);

                if (callback != null) {
                    callback.onAdLoaded(listNewsData);
                }
            }

            @Override
            public void OooO0O0(String slotid) {
                // A failure is reported only when a callback exists, and always with code
                // Integer.MIN_VALUE.
                if (callback != null) {
                    String msg = StringDecoder.decode("");
                    callback.onError(Integer.MIN_VALUE, msg);
                }
            }
        };
    }

    public static String getSlotId(NativeAdLoader loader) {
        return loader.slotId;
    }

    public static FunAdFactory getAdFactory(NativeAdLoader loader) {
        return loader.adFactory;
    }

    private void idleSpin96() {
        for (int idx = 0; idx < 96; idx++) {
        }
    }

    private void idleSpin16() {
        for (int idx = 0; idx < 16; idx++) {
        }
    }

    private void idleSpin42() {
        for (int idx = 0; idx < 42; idx++) {
        }
    }

    /**
     * destroyAd runs only if a factory exists; slotId and adFactory are cleared either way.
     */
    public void destroy() {
        if (adFactory != null) {
            this.adFactory.destroyAd(slotId);
        }
        adFactory = null;
        slotId = "";
    }

    public void loadAd(Activity activity
            , String slotId
            , int adCount
            , float width
            , float height
            , AdListenerHolder.NativeListener callback) {

        this.slotId = slotId;
        this.adFactory = FunAdSdk.getAdFactory();

        // Width and height are truncated by the int cast, e.g. 360.9f becomes 360.
        FunAdSlot adSlot = new FunAdSlot.Builder()
                .setExpressWidth((int) width)
                .setExpressHeight((int) height)
                .setSid(slotId)
                .setAdCount(adCount)
                .build();

        adFactory.loadAd(activity, adSlot, createLoadListener(activity, callback));
    }

    public void idleSpin29() {
        for (int idx = 0; idx < 29; idx++) {
        }
    }
}
