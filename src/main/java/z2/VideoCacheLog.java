package z2;

import android.util.Log;

/**
 * Simple logger for cache internals.
 */
public final class VideoCacheLog {

    private static final String TAG = "VideoCache";
    private static boolean enabled = false;

    /**
     * Toggles debug log.
     *
     * @param enabled {@code true} to show log.
     */
    public static void setEnabled(boolean enabled) {
        VideoCacheLog.enabled = enabled;
    }

    /**
     * Send an INFO log message.
     *
     * @param message The message you would like logged.
     */
    public static void i(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    /**
     * Send a WARN log message.
     *
     * @param message The message you would like logged.
     */
    public static void w(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    /**
     * Send an ERROR log message.
     *
     * @param message The message you would like logged.
     */
    public static void e(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    /**
     * Send a DEBUG log message.
     *
     * @param message The message you would like logged.
     */
    public static void d(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
