/*
 * Starts an intent from whatever context is given and adds FLAG_ACTIVITY_NEW_TASK when the context
 * is not an activity, because startActivity outside an activity requires that flag; the caller's
 * intent is changed in place.
 */
package z2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts an activity from any context; outside an activity it opens a new task. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
