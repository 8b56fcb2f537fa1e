/*
 * Static logging facade: record writes key=value at info level and end writes the key, both under
 * one tag; the value is concatenated, so null prints as null.
 */
package z2;

import android.util.Log;

/** Analytics values: the service is not rebuilt, each value goes to the log. */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    public static void record(String key, Object value) {
        Log.i(TAG, "record " + key + "=" + value);
    }

    public static void end(String key) {
        Log.i(TAG, "end " + key);
    }
}
