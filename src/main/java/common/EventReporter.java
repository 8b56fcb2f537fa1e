/*
 * Writes each event as code, timestamp and params to the log; the context is not used.
 */
package common;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/** Ad event reports (40301 show, 40401 click): the service is not rebuilt, each event goes to the log. */
public class EventReporter {

    private static final String TAG = "EventReporter";

    public static void report(Context context, int eventCode, long timestamp, HashMap<String, String> params) {
        // HashMap.toString prints the params as {key=value, ...}, and null params print as null.
        Log.i(TAG, eventCode + " " + timestamp + " " + params);
    }
}
