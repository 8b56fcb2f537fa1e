/*
 * Robolectric tests of the ad loaders in which the test class is every listener: each callback
 * appends a word to log, and assertions compare that list in order. Time moves only through idle,
 * which advances the paused main looper, so load results, expiry and the end of the splash are
 * driven by idle durations. setUp initialises both SDKs and builds a FragmentActivity for each
 * test.
 */
package advert.platform.mediation.channel.loader;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunNativeAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import support.NewsBean;

// instrumented so the holder's System.currentTimeMillis() follows the looper clock
@Config(instrumentedPackages = "advert.platform.mediation.channel.loader")
@RunWith(RobolectricTestRunner.class)
public class LoaderTest implements AdListenerHolder.InterstitialListener, AdListenerHolder.NativeListener,
        AdListenerHolder.SplashListener {
    /**
     * Callback trace shared by all listener methods; the interstitial click and the splash click
     * both write click.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Last list handed to onAdLoaded; null until a native load succeeds.
     */
    private List<NewsBean> beans;
    /**
     * View from onAdReady, later passed back to attachAdView.
     */
    private View adView;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Both SDKs are initialised before each test; loadsBeforeSdkInitFail undoes the FunAdSdk
        // part with reset.
        FunAdSdk.init(RuntimeEnvironment.getApplication());
        KsAdSDK.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void idle(long millis) {
        // Runs queued main-looper work and moves the looper clock forward by millis; idle(0) runs
        // only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void interstitialLoadShowClose() {
        InterstitialAdHolder holder = new InterstitialAdHolder(activity);
        holder.loadAd(activity, "i1", 0, "", this);
        // 100 ms lets the load callback arrive, so log holds loaded and the holder reports ready.
        idle(100);
        assertTrue(holder.isAdReady());
        holder.showAd(activity);
        // After showAd, idle(0) lets the ad view appear as the first child of
        // android.R.id.content.
        idle(0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup ad = (ViewGroup) content.getChildAt(0);
        // The click on the ad root and the click on its child 1 together add click, reward i1 and
        // closed after shown, remove the view and clear readiness.
        ad.performClick();
        ad.getChildAt(1).performClick();
        assertEquals(asList("loaded", "shown", "click", "reward i1", "closed"), log);
        assertEquals(0, content.getChildCount());
        assertFalse(holder.isAdReady());
    }

    @Test
    public void interstitialExpiresAfter30Minutes() {
        InterstitialAdHolder holder = new InterstitialAdHolder(activity);
        holder.loadAd(activity, "i1", 0, "", this);
        // The ad is still ready exactly expireMillis after loading and no longer ready 1000 ms
        // later, so the boundary itself does not expire it.
        idle(InterstitialAdHolder.expireMillis);
        assertTrue(holder.isAdReady());
        idle(1000);
        assertFalse(holder.isAdReady());
    }

    @Test
    public void loadsBeforeSdkInitFail() {
        // reset undoes setUp's init, so both loaders fail and each reports Integer.MIN_VALUE
        // through onError.
        FunAdSdk.reset();
        new InterstitialAdHolder(activity).loadAd(activity, "i1", 0, "", this);
        new NativeAdLoader().loadAd(activity, "n1", 1, 300, 200, this);
        // Both failures arrive within 200 ms, in the order the loads were called.
        idle(200);
        assertEquals(asList("error " + Integer.MIN_VALUE, "error " + Integer.MIN_VALUE), log);
    }

    @Test
    public void nativeLoadGivesOneNewsBean() {
        new NativeAdLoader().loadAd(activity, "n1", 1, 300, 200, this);
        idle(0);
        // The factory is asked again for the same slot so the bean's fields can be compared with
        // the ad's; assertSame on the video view holds only if it returns the same ad the loader
        // used.
        FunNativeAd ad = FunAdSdk.getAdFactory().getNativeAd(activity, "n1");
        assertEquals(1, beans.size());
        NewsBean bean = beans.get(0);
        assertEquals("n1", bean.getAdSlotId());
        assertEquals(ad.getTitle(), bean.getTitle());
        assertEquals(ad.getDescription(), bean.getDescription());
        assertSame(ad.getVideoView(), bean.getAdView());
    }

    @Test
    public void splashReadyAttachEnd() {
        SplashAdLoader loader = new SplashAdLoader();
        // A slot id padded with spaces is accepted; onAdReady reports type 2 and stores its view
        // in adView.
        loader.loadSplashAd(activity, " 42 ", 3000, null, this);
        idle(0);
        assertEquals(asList("ready 2"), log);
        // attachAdView returns true after putting the view into the content frame; after
        // SHOW_MILLIS the splash logs show, then end through onAdTimeOver.
        assertTrue(loader.attachAdView(activity, activity.findViewById(android.R.id.content), adView));
        idle(KsSplashScreenAd.SHOW_MILLIS);
        assertEquals(asList("ready 2", "show", "end"), log);
    }

    @Test
    public void splashOnPlainActivityFails() {
        // A plain Activity rather than a FragmentActivity makes loadSplashAd fail at once: the
        // error is in log without any idle.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        new SplashAdLoader().loadSplashAd(plain, "42", 3000, null, this);
        assertEquals(asList("error " + Integer.MIN_VALUE), log);
    }

    /**
     * Listener callbacks only record into log; onAdLoaded and onAdReady also keep their arguments
     * for later assertions.
     */
    @Override public void onLoaded() { log.add("loaded"); }
    @Override public void onError(int code, String msg) { log.add("error " + code); }
    @Override public void onShown(Object info) { log.add("shown"); }
    @Override public void onClick() { log.add("click"); }
    @Override public void onClosed() { log.add("closed"); }
    @Override public void onRewardVerify(boolean verified, String slotId) { log.add("reward " + slotId); }
    @Override public void onAdLoaded(List<NewsBean> items) { beans = items; }
    @Override public void onAdReady(int type, View view) { log.add("ready " + type); adView = view; }
    @Override public void onAdShow(Object info) { log.add("show"); }
    @Override public void onAdClicked() { log.add("click"); }
    @Override public void onAdSkip() { log.add("skip"); }
    @Override public void onAdTimeOver() { log.add("end"); }
}
