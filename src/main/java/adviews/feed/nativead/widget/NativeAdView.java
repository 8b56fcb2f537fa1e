/*
 * Shows one native feed ad inside a template layout and wires it to the SDK object that served it.
 * The constructor inflates a template chosen by the template type and caches its child views in
 * public fields. bindNativeAd fills those views from a NativeAdData and, by ad type, registers
 * them with the matching SDK object so its show and click callbacks arrive. Each callback passes
 * through dispatchShow or dispatchClick to reportShow or reportClick, which first notify the
 * listener from setAdListener and then, when an ad id is present, send an event through
 * EventReporter. The listener may be null at any time, and every call to it checks for that first.
 */
package adviews.feed.nativead.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import appres.main.resources.generated.R;

import advert.platform.mediation.channel.loader.AdListenerHolder;

import common.DefaultNativeTemplate;
import common.DisplayUtils;
import common.EventReporter;
import common.GroMoreNativeTemplate;
import common.ImageTarget;
import common.NativeAdData;
import common.NativeAdInfo;
import z2.StringDecoder;
import common.TencentNativeTemplate;

public class NativeAdView extends LinearLayout {

    /**
     * Template view from createTemplateView; initViews looks up every other view field inside it
     * by id.
     */
    public View rootView;

    /**
     * Found by id ad_container; initViews pads its top by the status bar height, and types 0, 4, 6
     * and 7 hand it to their SDK as the ad area.
     */
    public RelativeLayout adContainer;

    public LinearLayout actionLayout;

    public ImageView iconImage;

    public ImageView mainImage;

    public TextView descriptionText;

    public RelativeLayout callToActionLayout;

    public ImageView closeButton;

    public TextView titleText;

    public View topView;

    /**
     * Receives show, click, close and error callbacks; null means nobody is told, and every use
     * checks for null first.
     */
    public AdListenerHolder.AdListener adListener;

    /**
     * Returns the class simple name written twice, so Foo becomes FooFoo, or an empty name
     * unchanged; the getDoubledSimpleName call before it computes the same value and its result is
     * dropped.
     */
    private String getSimpleNameTwice() {
        getDoubledSimpleName();
        String name2 = this.getClass().getSimpleName();
        if (name2.isEmpty()) {
            return name2;
        }
        return name2+name2;
    }

    private String getDoubledSimpleName() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name+name;
    }

    private String getDoubledName() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name+name;
    }

    /**
     * Gives the same result as getSimpleNameTwice: NativeAdViewNativeAdView for this class, while
     * a subclass gets its own simple name doubled.
     */
    public String getSimpleNameTag() {
        this.getDoubledName();
        String name2 = this.getClass().getSimpleName();
        if (name2.isEmpty()) {
            return name2;
        }
        return name2+name2;
    }


    /**
     * Passes null attributes, so no XML attributes apply.
     */
    public NativeAdView(Context context, int templateType) {
        this(context, null, templateType);
    }

    public NativeAdView(Context context, AttributeSet attrs, int templateType) {
        // Runs initViews here so every view field is set before any bind call.
        super(context, attrs, 0);
        initViews(context, templateType);
    }

    /**
     * Type 1 and type 7 each get their own template, and any other value, including 0, falls back
     * to DefaultNativeTemplate. Each template must hold every id initViews looks up, since
     * adContainer is used right after the lookup.
     */
    private View createTemplateView(Context context, int templateType) {
        if (1 == templateType) {
            return new TencentNativeTemplate().createView(context);
        } else if (7 == templateType) {
            return new GroMoreNativeTemplate().createView(context);
        }
        return new DefaultNativeTemplate().createView(context);
    }

    // Bundled icon per ad source, used when the ad brings no image
    private void setPlaceholderImage(int adStyle, ImageView imageView) {
        // Types outside 0 to 5 leave the image untouched, so it keeps whatever it showed before.
        if (adStyle == 0) {
            imageView.setImageResource(R.drawable.ic_ad_source_toutiao);
        } else if (1 == adStyle) {
            imageView.setImageResource(R.drawable.ic_ad_source_tencent);
        } else if (3 == adStyle) {
            imageView.setImageResource(R.drawable.ic_ad_source_type_three);
        } else if (4 == adStyle) {
            imageView.setImageResource(R.drawable.ic_ad_source_kuaishou);
        } else if (2 == adStyle) {
            imageView.setImageResource(R.drawable.ic_ad_source_baidu);
        } else if (5 == adStyle) {
            imageView.setImageResource(R.drawable.ic_ad_source_type_five);
        }
    }

    private void runEmptyLoop() {
        int i = 0;
        do {
            i++;
        } while (i < 11);
    }

    /**
     * Fills the views, then binds by getAdType: 0 TTFeedAd, 1 NativeUnifiedADData, 2
     * NativeResponse, 4 KsNativeAd, 6 AdvanceNative, 7 GMNativeAd. Types 3, 5 and any other value
     * get text and images but no SDK binding. getNativeAd is cast to the type of its branch, so a
     * mismatched object throws ClassCastException. A null advanceData returns before any view
     * changes.
     */
    public void bindNativeAd(Context context, String adId, NativeAdData advanceData) {
        if (advanceData == null) {
            return;
        }
        int adStyle = advanceData.getAdType();
        String sId = advanceData.getSlotId();
        advanceData.getExtra();
        NativeAdInfo advanceInfo = advanceData.getAdInfo();
        String iconUrl = advanceInfo.getIconUrl();
        List images = advanceInfo.getImageUrls();
        String title = advanceInfo.getTitle();
        String desc = advanceInfo.getDescription();
        // With no icon URL and no images, the bundled source icon is shown. Otherwise the first
        // image stands in for an empty icon URL: for example, an empty icon URL with images [a, b]
        // loads a into the icon.
        if (TextUtils.isEmpty(iconUrl) && (images == null || images.isEmpty())) {
            setPlaceholderImage(adStyle, iconImage);
        } else {
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = (String) images.get(0);
            }
            Glide.with(context).load(iconUrl).into(iconImage);
        }
        // Loads only when the first entry is non-empty; otherwise mainImage keeps its previous
        // drawable.
        if (images != null && !images.isEmpty() && !TextUtils.isEmpty((String) images.get(0))) {
            String mainImageUrl = (String) images.get(0);
            // The target sets the drawable itself, and onLoadCleared does nothing, so a cleared
            // request leaves the last drawable in place.
            Glide.with(context).load(mainImageUrl).into(new ImageTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    mainImage.setImageDrawable(drawable);
                }

                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

        // An empty description or title leaves the previous text, just as with the images.
        if (!TextUtils.isEmpty(desc)) {
            descriptionText.setText(desc);
        }
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // Shared click areas for types 0, 1, 4 and 7. Types 0 and 7 also pass a shorter list of
        // mainImage, iconImage, titleText and callToActionLayout next to it.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(iconImage);
        clickableViews.add(mainImage);
        clickableViews.add(titleText);
        clickableViews.add(descriptionText);
        clickableViews.add(actionLayout);
        clickableViews.add(callToActionLayout);
        // Close only reaches the listener's onClose and sends no event report. The listener is
        // read at tap time, so one set after binding still receives it.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdListener(NativeAdView.this) != null) {
                    getAdListener(NativeAdView.this).onClose();
                }
            }
        });
        if (adStyle == 0) {//头条广告
            TTFeedAd ttNativeAd = (TTFeedAd) advanceInfo.getNativeAd();
            List<View> ttClickView = new ArrayList<>();
            ttClickView.add(mainImage);
            ttClickView.add(iconImage);
            ttClickView.add(titleText);
            ttClickView.add(callToActionLayout);
            // Only onAdCreativeClick reports a click; onAdClicked is left empty, so clicks the SDK
            // routes there send no report and no listener call.
            ttNativeAd.registerViewForInteraction(adContainer, clickableViews, ttClickView, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    dispatchClick(NativeAdView.this, adId, adStyle, sId);
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    dispatchShow(NativeAdView.this, adId, adStyle, sId);
                }
            });
        } else if (adStyle == 1) {//腾讯广告
            // Found by id native_ad_container in the template and handed to bindAdToView together
            // with the shared clickableViews.
            NativeAdContainer nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) advanceInfo.getNativeAd();
            nativeUnifiedADData.bindAdToView(getContext(), nativeAdContainer, null, clickableViews);

            nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {

                @Override
                public void onADExposed() {
                    dispatchShow(NativeAdView.this, adId, adStyle, sId);
                }

                @Override
                public void onADClicked() {
                    dispatchClick(NativeAdView.this, adId, adStyle, sId);
                }

                @Override
                public void onADError(AdError adError) {
                    // SDK errors go to onError as code and message, with no event report.
                    if (getAdListener(NativeAdView.this) != null) {
                        getAdListener(NativeAdView.this).onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {
                }
            });

        } else if (adStyle == 2) {//百度广告
            NativeResponse nativeADDataRef = (NativeResponse) advanceInfo.getNativeAd();
            List<View> baiduClickView = new ArrayList<>();
            // For type 2 the whole root is the only click view, and clickableViews is not used.
            baiduClickView.add(rootView);
            nativeADDataRef.registerViewForInteraction(rootView, baiduClickView, baiduClickView, new NativeResponse.AdInteractionListener() {

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onAdClick() {
                    dispatchClick(NativeAdView.this, adId, adStyle, sId);
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onADExposed() {
                    dispatchShow(NativeAdView.this, adId, adStyle, sId);
                }

                @Override
                public void onADExposureFailed(int i) {

                }
            });
            // A tap on the root calls the listener's onClick directly, without the event report
            // that onAdClick sends through dispatchClick.
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdListener(NativeAdView.this) != null) {
                        getAdListener(NativeAdView.this).onClick();
                    }
                }
            });
        } else if (adStyle == 4) {
            final KsNativeAd nativeAd = (KsNativeAd) advanceInfo.getNativeAd();
            nativeAd.registerViewForInteraction(adContainer, clickableViews,
                    new KsNativeAd.AdInteractionListener() {
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            return false;
                        }

                        public void onAdClicked(View view, KsNativeAd nativeAd) {
                            dispatchClick(NativeAdView.this, adId, adStyle, sId);
                        }

                        public void onAdShow(KsNativeAd nativeAd) {
                            dispatchShow(NativeAdView.this, adId, adStyle, sId);
                        }

                        public void onDownloadTipsDialogShow() {

                        }

                        public void onDownloadTipsDialogDismiss() {

                        }
                    }
            );
        } else if (adStyle == 5) {
            // this source needs no view binding here
        } else if (adStyle == 6) {
            // Type 6 registers no exposure callback, so the show is reported right away at bind
            // time; binding the same view twice reports twice.
            reportShow(adId, adStyle, sId);
            final AdvanceNative advanceNative = (AdvanceNative) advanceInfo.getNativeAd();
            // The SDK gets adContainer as its click area, while a tap on the root reports the
            // click here through dispatchClick.
            advanceNative.registeADClickArea(adContainer);
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(NativeAdView.this, adId, adStyle, sId);
                }
            });
        } else if (adStyle == 7) {//统一聚合api
            GMNativeAd gmNativeAd = (GMNativeAd) advanceInfo.getNativeAd();
            List<View> listClick = new ArrayList<>();
            listClick.add(mainImage);
            listClick.add(iconImage);
            listClick.add(titleText);
            listClick.add(callToActionLayout);
            // Show and click for type 7 arrive only through this listener.
            gmNativeAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdClick() {
                    dispatchClick(NativeAdView.this, adId, adStyle, sId);
                }

                @Override
                public void onAdShow() {
                    dispatchShow(NativeAdView.this, adId, adStyle, sId);
                }
            });

            // The binder maps template ids to ad fields, so the type 7 template must define
            // ad_container, title_text, main_image, description_text, icon_image and
            // call_to_action.
            GMViewBinder.Builder builder = new GMViewBinder.Builder(R.id.ad_container)
                    .titleId(R.id.title_text)
                    .mainImageId(R.id.main_image)
                    .descriptionTextId(R.id.description_text)
                    .iconImageId(R.id.icon_image)
                    .callToActionId(R.id.call_to_action);
            GMViewBinder bind = builder.build();

            gmNativeAd.registerView(adContainer, clickableViews, listClick, bind);
        }
    }

    /**
     * Public, although the constructor already calls it; calling it again adds a second template
     * below the first and repoints every field at the new one.
     */
    public void initViews(Context context, int templateType) {
        rootView = createTemplateView(context, templateType);
        addView(rootView);
        adContainer = rootView.findViewById(R.id.ad_container);
        adContainer.setPadding(0, DisplayUtils.getStatusBarHeight(context), 0, 0);
        topView = rootView.findViewById(R.id.top_view);
        actionLayout = rootView.findViewById(R.id.action_layout);
        iconImage = rootView.findViewById(R.id.icon_image);
        mainImage = rootView.findViewById(R.id.main_image);
        descriptionText = rootView.findViewById(R.id.description_text);
        titleText = rootView.findViewById(R.id.title_text);
        callToActionLayout = rootView.findViewById(R.id.call_to_action_layout);
        closeButton = rootView.findViewById(R.id.close_button);
    }

    private void trackEvent(Context context, int eventCode, long timestamp, HashMap<String, String> params) {
        EventReporter.report(context, eventCode, timestamp, params);
    }

    /**
     * Puts the ad id, mapped style code, position and slot id under keys from
     * StringDecoder.decode. Callers only reach this with a non-empty adId; a null sId is stored as
     * null.
     */
    private HashMap<String, String> buildEventParams(String adId, int adStyle, int position, String sId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(adId));
        params.put(StringDecoder.decode(""), String.valueOf(adStyle));
        params.put(StringDecoder.decode(""), String.valueOf(position));
        params.put(StringDecoder.decode(""), sId);
        return params;
    }

    /**
     * The listener is told first, even with no ad id; only then does an empty adId skip the
     * report. Event 40301 carries mapAdStyleCode(adStyle) and the fixed position 10, so adStyle 4
     * is sent as 15.
     */
    private void reportShow(String adId, int adStyle, String sId) {
        if (adListener != null) {
            adListener.onAdShow();
        }
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        trackEvent(getContext(), 40301, System.currentTimeMillis(), buildEventParams(adId, mapAdStyleCode(adStyle), 10, sId));
    }

    // Maps the ad source type to the code sent with event reports
    public static int mapAdStyleCode(int adStyle) {
        // Type 0 returns 11 at once; 1 to 5 map to 12 to 16, 6 to 18, 7 to 21 and 8 to 23. Any
        // other value gives -1, which is still sent in the report unchanged.
        int apiStyleCode = -1;
        if (adStyle == 0) {
            return 11;
        }
        if (1 == adStyle) {
            apiStyleCode = 12;
        } else if (2 == adStyle) {
            apiStyleCode = 13;
        } else if (3 == adStyle) {
            apiStyleCode = 14;
        } else if (4 == adStyle) {
            apiStyleCode = 15;
        } else if (5 == adStyle) {
            apiStyleCode = 16;
        } else if (6 == adStyle) {
            apiStyleCode = 18;
        } else if (7 == adStyle) {
            apiStyleCode = 21;
        } else if (8 == adStyle) {
            apiStyleCode = 23;
        }
        return apiStyleCode;
    }

    /**
     * Follows the same flow as reportShow, with onClick and event 40401; for example, adStyle 7
     * sends style code 21.
     */
    private void reportClick(String adId, int adStyle, String sId) {
        if (adListener != null) {
            adListener.onClick();
        }
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        trackEvent(getContext(), 40401, System.currentTimeMillis(), buildEventParams(adId, mapAdStyleCode(adStyle), 10, sId));
    }

    /**
     * After this, show, click, close and error callbacks reach no listener, but event reports
     * still go out whenever an ad id is set.
     */
    public void clearAdListener() {
        adListener = null;
    }

    public void setAdListener(AdListenerHolder.AdListener listener) {
        adListener = listener;
    }

    /**
     * setImageResource with 0 removes the icon's current drawable; a null iconImage is skipped.
     */
    public void clearIcon() {
        if (iconImage != null) {
            iconImage.setImageResource(0);
        }
    }

    public void setTopColor(int colorId) {
        // colorId must be a color resource id, because getColor resolves it as a resource rather
        // than taking a raw color value.
        topView.setBackgroundColor(getResources().getColor(colorId));
    }

    public void playEnterAnimation(Context context) {
        // The animation is loaded afresh on every call and replaces any animation already running
        // on callToActionLayout.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.call_to_action_enter);
        callToActionLayout.startAnimation(animation);
    }

    public static AdListenerHolder.AdListener getAdListener(NativeAdView nativeAdView) {
        // Reads the field directly, so callbacks see the listener set at the moment they fire, not
        // the one set at bind time.
        return nativeAdView.adListener;
    }

    public static void dispatchClick(NativeAdView nativeAdView, String adId, int adStyle, String sId) {
        // Called by every SDK click callback in bindNativeAd and by the type 6 root tap.
        nativeAdView.reportClick(adId, adStyle, sId);
    }

    public static void dispatchShow(NativeAdView nativeAdView, String adId, int adStyle, String sId) {
        // Called by the exposure callbacks of types 0, 1, 2, 4 and 7; type 6 calls reportShow
        // directly at bind time.
        nativeAdView.reportShow(adId, adStyle, sId);
    }
}
