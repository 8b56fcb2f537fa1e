/*
 * Static logging facade: onEvent and track each write one info line under the Tracker tag,
 * prefixed with event or track.
 */
package z2;

import android.util.Log;

/** Event tracking: the service is not rebuilt, each event goes to the log. */
public class Tracker {
    private static final String TAG = "Tracker";

    public static void onEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void track(String page) {
        Log.i(TAG, "track " + page);
    }
}
