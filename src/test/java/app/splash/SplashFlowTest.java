/*
 * Drives the splash activity in Robolectric through its privacy consent, ad display and closing
 * paths. Each test starts the activity from the app's launcher intent or a given one, clicks
 * buttons on the newest dialog, and moves the main looper clock past the ad's show time. Events
 * posted on the observed bus channel are collected in a list, so a test can count how many times a
 * splash closed with a post. The observer is attached before each test and removed after it, and
 * the keep-task system property is cleared then too, so neither carries over to the next test.
 * Consent given earlier in the same test is relied on to skip the dialog on a later start.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.splash.activity.SplashActivity;

import com.androidcall.projects.fingertip.R;
import com.app.common.base.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsSplashScreenAd;

import common.TaskPolicy;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Every bus event is appended here; tests assert on its size, for example 1 after one ad has
     * played and the splash has closed.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * One observer instance, so removeObserver in stop detaches exactly what observe attached.
     */
    private final Observer<Object> observer = events::add;

    /** Tells finishAndRemoveTask from finish. */
    public static class RecordingSplash extends SplashActivity {
        /**
         * Set before delegating, so a test can read it after the activity finishes; a plain finish
         * leaves it false.
         */
        boolean removedTask;

        @Override
        public void finishAndRemoveTask() {
            removedTask = true;
            super.finishAndRemoveTask();
        }
    }

    @Before
    public void observe() {
        LiveEventBus.get("").observeForever(observer);
    }

    @After
    public void stop() {
        LiveEventBus.get("").removeObserver(observer);
        System.clearProperty(TaskPolicy.KEEP_TASK_PROPERTY);
    }

    /**
     * A null intent means the real launcher intent for the app's package. setup() takes the
     * activity through create, start and resume, so any dialog shown during those steps already
     * exists when this returns.
     */
    private static <T extends SplashActivity> T start(Class<T> type, Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        if (intent == null) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Acts on whichever dialog was shown last, so callers must click in the order dialogs appear;
     * idling afterwards runs the work the click posts.
     */
    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ViewGroup container(SplashActivity activity) {
        return activity.findViewById(R.id.splash_ad_container);
    }

    /**
     * Initialization is detected only through something logged under the AppInitializer tag, so
     * this stays false until that code logs.
     */
    private static boolean initialized() {
        return !ShadowLog.getLogsForTag("AppInitializer").isEmpty();
    }

    /**
     * Moves the clock 100 ms beyond the ad's show time, so a timer set for exactly SHOW_MILLIS has
     * fired.
     */
    private static void playAd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsSplashScreenAd.SHOW_MILLIS + 100));
    }

    @Test
    public void launcherAgreeShowsAdThenPostsAndFinishes() {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Before consent, no ad view has been added.
        assertEquals(0, container(splash).getChildCount());
        click(R.id.privacy_confirm);
        assertFalse(privacy.isShowing());
        // Only the privacy dialog has ever been shown, so agreeing opens no further dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(initialized());
        assertEquals(1, container(splash).getChildCount());
        assertFalse(splash.isFinishing());
        playAd();
        assertTrue(splash.isFinishing());
        // Closing after the ad posts exactly one bus event.
        assertEquals(1, events.size());
        // second start: no dialog, ad at once
        SplashActivity again = start(SplashActivity.class, null);
        ShadowLooper.idleMainLooper();
        // The shown-dialog count is still 1 from the first start, so this second start showed no
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, container(again).getChildCount());
    }

    @Test
    public void refuseShowsNoticeThenFinishesOrAgrees() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Cancel on the privacy dialog opens a second dialog, the notice, which puts its message
        // in the same privacy_text view.
        click(R.id.privacy_cancel);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(splash.getString(R.string.splash_notice_text),
                ((TextView) notice.findViewById(R.id.privacy_text)).getText().toString());
        // Cancel on the notice closes the splash without initializing, adding an ad view or
        // posting an event.
        click(R.id.privacy_cancel);
        assertTrue(splash.isFinishing());
        assertFalse(initialized());
        assertEquals(0, container(splash).getChildCount());
        assertTrue(events.isEmpty());
        // not remembered: the next start asks again; agreeing on the notice goes on
        SplashActivity next = start(SplashActivity.class, null);
        // Three dialogs so far: privacy and notice from the first start, plus a new privacy
        // dialog, because the refusal was not stored.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        click(R.id.privacy_cancel);
        // Cancelling again brings up the notice, and confirming there continues just as agreeing
        // on the privacy dialog does.
        click(R.id.privacy_confirm);
        assertTrue(initialized());
        assertEquals(1, container(next).getChildCount());
    }

    @Test
    public void adErrorOrOutsideEventCloses() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // Clicks without idling, so the SDK flag is cleared before the ad work posted by the click
        // runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_confirm).performClick();
        Field initializedField = KsAdSDK.class.getDeclaredField("initialized");
        initializedField.setAccessible(true);
        // The flag is a private static, hence the null receiver. With it false the ad fails, and
        // the splash must still close with one post and an empty container.
        initializedField.setBoolean(null, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, container(splash).getChildCount());
        assertTrue(splash.isFinishing());
        assertEquals(1, events.size());
        // an event from elsewhere closes a splash that still shows its ad
        SplashActivity other = start(SplashActivity.class, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container(other).getChildCount());
        // A post from outside closes a splash that is still showing its ad, without the clock
        // being advanced.
        LiveEventBus.get("").post(null);
        assertTrue(other.isFinishing());
    }

    /**
     * Runs one full cycle from start to close and reports whether it ended through
     * finishAndRemoveTask. The privacy dialog is confirmed only if one is showing, because consent
     * given earlier in the test suppresses it.
     */
    private static boolean closedRemovingTask(Intent intent) {
        RecordingSplash splash = start(RecordingSplash.class, intent);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            click(R.id.privacy_confirm);
        }
        ShadowLooper.idleMainLooper();
        playAd();
        assertTrue(splash.isFinishing());
        return splash.removedTask;
    }

    @Test
    public void closingKeepsTaskOnlyForPolicySessionOrCaller() {
        // A bare intent removes the task; a true boolean extra, the keep-task property, or a
        // BaseActivity set up first each keep it.
        assertTrue(closedRemovingTask(new Intent()));
        assertFalse(closedRemovingTask(new Intent().putExtra("", true)));
        System.setProperty(TaskPolicy.KEEP_TASK_PROPERTY, "true");
        assertFalse(closedRemovingTask(new Intent()));
        System.clearProperty(TaskPolicy.KEEP_TASK_PROPERTY);
        // Setting up a BaseActivity before the next cycle is what makes that close keep the task.
        Robolectric.buildActivity(BaseActivity.class).setup();
        assertFalse(closedRemovingTask(new Intent()));
        // Each of the four cycles posted one event when its ad ended.
        assertEquals(4, events.size());
    }
}
