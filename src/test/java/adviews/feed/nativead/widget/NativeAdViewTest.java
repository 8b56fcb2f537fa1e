/*
 * Robolectric tests of NativeAdView across ad sources: show builds a view for one source, gives it
 * a listener that records show, click, close and error in calls, binds NativeAdData and lets the
 * looper run. Reported analytics are read from ShadowLog under the EventReporter tag, and tap
 * sends a down and up pair to a view. The tests check each template's views, title and description
 * binding, placeholders, click routing and the style code table.
 */
package adviews.feed.nativead.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import advert.platform.mediation.channel.loader.AdListenerHolder;
import appres.main.resources.generated.R;
import common.NativeAdData;
import common.NativeAdInfo;
import z2.ReflectUtils;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {
    /**
     * Listener trace, cleared before each bind so that it holds only the events of the latest
     * show.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity act;
    /**
     * AdvanceNative made by the latest show, kept so a test can read its clickArea field.
     */
    private AdvanceNative advance;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private NativeAdView show(int source, String adId, List<String> images) {
        // The source number indexes this array to pick the platform ad object; sources 3 and 5 get
        // null.
        Object[] ads = {new TTFeedAd(), new NativeUnifiedADData(), new NativeResponse(), null, new KsNativeAd(),
                null, advance = new AdvanceNative(), new GMNativeAd()};
        // Only sources 1 and 7 get their own template; every other source uses template 0.
        NativeAdView view = new NativeAdView(act, source == 1 || source == 7 ? source : 0);
        view.setAdListener(new AdListenerHolder.AdListener() {
            public void onAdShow() { calls.add("show"); }
            public void onClick() { calls.add("click"); }
            public void onClose() { calls.add("close"); }
            public void onError(int code, String msg) { calls.add("error"); }
        });
        act.setContentView(view);
        // Both traces are cleared after setContentView, so assertions see only what the bind
        // produces.
        calls.clear();
        ShadowLog.clear();
        // Slot, title and description are built from the source number, for example slot2, T2 and
        // D2, which the assertions rebuild to compare.
        view.bindNativeAd(act, adId, new NativeAdData(source, "slot" + source, null,
                new NativeAdInfo(null, images, "T" + source, "D" + source, ads[source])));
        // 100 ms of looper time lets work posted during the bind run before the caller asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return view;
    }

    private static void tap(View v) {
        // Both events hit point 1,1 inside the view; idle then runs the click that the up event
        // posts.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventReporter")) {
            // A run of digits between spaces collapses to one space, so 40301 123 {=slot0} becomes
            // 40301 {=slot0} and a changing middle number does not break comparisons.
            out.add(item.msg.replaceAll(" \\d+ ", " "));
        }
        return out;
    }

    @Test
    public void templatesOpenAndEachSourceReportsShowAndClick() {
        // Every template must expose all nine child views and a call_to_action view; only template
        // 1 wraps its ad in a NativeAdContainer.
        for (int t : new int[]{0, 1, 7}) {
            NativeAdView v = new NativeAdView(act, t);
            for (View x : new View[]{v.adContainer, v.topView, v.actionLayout, v.iconImage, v.mainImage,
                    v.descriptionText, v.titleText, v.callToActionLayout, v.closeButton}) {
                assertNotNull(x);
            }
            assertEquals(t == 1, v.rootView.findViewById(R.id.native_ad_container) instanceof NativeAdContainer);
            assertNotNull(v.rootView.findViewById(R.id.call_to_action));
        }
        // Sources 3 and 5, whose ad objects are null, are not in this loop.
        for (int s : new int[]{0, 1, 2, 4, 6, 7}) {
            NativeAdView v = show(s, "ad" + s, Collections.singletonList("/none.png"));
            assertEquals("T" + s, v.titleText.getText().toString());
            assertEquals("D" + s, v.descriptionText.getText().toString());
            // A Glide target tag on the icon shows that an image load was started for the
            // /none.png path.
            assertNotNull(v.iconImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
            assertEquals(Collections.singletonList("show"), calls);
            // For source 6 the view hands adContainer to AdvanceNative as its clickArea.
            if (s == 6) assertSame(v.adContainer, ReflectUtils.getFieldValueOf(advance, "clickArea"));
            // Sources 2 and 6 take the tap on the root view, the others on mainImage; either way
            // the listener sees click after show.
            tap(s == 2 || s == 6 ? v.rootView : v.mainImage);
            assertEquals("show,click", String.join(",", calls.subList(0, 2)));
            // Each source reports 40301 and then 40401 with its own slot.
            assertEquals(Arrays.asList("40301 {=slot" + s + "}", "40401 {=slot" + s + "}"), events());
        }
    }

    @Test
    public void placeholderPerSourceAndNoAdIdReportsNothing() {
        int[] art = {R.drawable.ic_ad_source_toutiao, R.drawable.ic_ad_source_tencent, R.drawable.ic_ad_source_baidu,
                R.drawable.ic_ad_source_type_three, R.drawable.ic_ad_source_kuaishou, R.drawable.ic_ad_source_type_five};
        // With no images each source from 0 to 5 shows its own placeholder, compared by constant
        // state because each getDrawable call returns a new drawable.
        for (int s = 0; s < 6; s++) {
            NativeAdView v = show(s, "ad", null);
            assertSame(act.getDrawable(art[s]).getConstantState(), v.iconImage.getDrawable().getConstantState());
        }
        // Source 6 with a null ad id and an empty image list has no icon and still reports show,
        // click and close to the listener, but logs no EventReporter events.
        NativeAdView v = show(6, null, Collections.emptyList());
        assertNull(v.iconImage.getDrawable());
        tap(v.rootView);
        v.closeButton.performClick();
        assertEquals(Arrays.asList("show", "click", "close"), calls);
        assertTrue(events().isEmpty());
        // playEnterAnimation leaves an Animation set on callToActionLayout.
        v.playEnterAnimation(act);
        assertNotNull(v.callToActionLayout.getAnimation());
    }

    @Test
    public void mapsAdStyleCodes() {
        // Inputs 0 to 9 map to these codes in order; 17, 19, 20 and 22 never appear, and input 9
        // gives -1.
        int[] codes = {11, 12, 13, 14, 15, 16, 18, 21, 23, -1};
        for (int s = 0; s < codes.length; s++) {
            assertEquals(codes[s], NativeAdView.mapAdStyleCode(s));
        }
    }
}
