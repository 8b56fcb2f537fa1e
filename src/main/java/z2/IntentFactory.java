/*
 * Returns a new empty Intent on each call, with no action, data or component set.
 */
package z2;

import android.content.Intent;

/** Makes the empty intents the app fills in. */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent create() {
        return new Intent();
    }
}
