/*
 * Initialises both ad SDKs with the application context, so they hold no activity, then logs the
 * package name.
 */
package common;

import android.content.Context;
import android.util.Log;

import com.fun.ad.sdk.FunAdSdk;
import com.kwad.sdk.api.KsAdSDK;

/** App start after the user agreed: the ad SDKs get the application context. */
public class AppInitializer {
    private static final String TAG = "AppInitializer";

    public static void init(Context context) {
        // Any Context works, since only its application context is used.
        Context app = context.getApplicationContext();
        FunAdSdk.init(app);
        KsAdSDK.init(app);
        Log.i(TAG, "init " + app.getPackageName());
    }
}
