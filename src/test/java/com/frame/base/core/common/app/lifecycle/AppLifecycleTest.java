/*
 * Checks what the App class sets up at start: the app-wide lifecycle and view-model owners, the
 * network state holder, toast placement and foreground tracking. Each test reads singletons that
 * the application's startup filled, and depends on Robolectric creating the application for each
 * test. The network test drives the state through a connectivity broadcast, and the foreground
 * test drives it through an activity's lifecycle.
 */
package com.frame.base.core.common.app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.startup.InitializationProvider;

import com.androidcall.projects.fingertip.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import z2.ToastHelper;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartAttachesLifecycleNetworkStateAndToastPosition() {
        assertTrue(app instanceof App);
        assertSame(app, AppLifecycle.INSTANCE.getViewModelStoreOwner());
        // The app lifecycle owner is already RESUMED even though no activity has been started.
        assertEquals(Lifecycle.State.RESUMED, AppLifecycle.INSTANCE.getLifecycleOwner().getLifecycle().getCurrentState());
        assertTrue(NetworkStateHolder.getInstance().getNetworkState().getValue().isAvailable());
        ToastHelper.show("hello");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, toast.getGravity());
        // 80 dp converted to pixels with rounding: at density 1.0 the offset is (int)(80 + 0.5) =
        // 80, and at 1.5 it is (int)(120 + 0.5) = 120.
        assertEquals((int) (80 * app.getResources().getDisplayMetrics().density + 0.5f), toast.getYOffset());
    }

    @Test
    public void connectivityBroadcastUpdatesNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reports no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so it must be idled before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetworkStateHolder.getInstance().getNetworkState().getValue().isAvailable());
    }

    @Test
    public void foregroundFollowsActivitiesAndBackgroundAfterStop() {
        // Creates the startup provider as the system would, before any activity, so whatever it
        // initializes is in place when the activity starts.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Boolean.TRUE, ForegroundStateHolder.getInstance().getForegroundState().getValue());
        controller.pause().stop();
        // The value is only expected to turn FALSE after 800 ms have passed since stop, so the
        // switch may lag stop by up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(Boolean.FALSE, ForegroundStateHolder.getInstance().getForegroundState().getValue());
    }
}
