/*
 * Loads a single feed ad, sized to the screen width and the given dp height, and reports to one
 * Listener. load resolves the slot id, builds a one-ad slot and asks the SDK factory to load it.
 * On success the same factory shows the ad in the container, and the SDK's interaction events
 * become onLoaded, onClick and onClose. A failed load and a failed show both reach the caller as
 * onLoaded(false), so the caller cannot tell them apart.
 */
package ads.feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.androidcall.projects.fingertip.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;

/** Loads one feed ad through the Fun SDK and shows it in a container. */
public class FeedAdLoader {

    public interface Listener {
        /** visible: the ad is shown in the container (false: it failed to load or show). */
        void onLoaded(boolean visible);

        void onClick();

        void onClose();
    }

    /** height in dp; an empty (hidden) posId falls back to the setting R.string.feed_ad_position_id. */
    public void load(final Activity activity, String posId, final ViewGroup container, int height,
                     final Listener listener) {
        // Both null and "" take the string resource, since TextUtils.isEmpty treats null as empty.
        final String sid = TextUtils.isEmpty(posId) ? activity.getString(R.string.feed_ad_position_id) : posId;
        final FunAdFactory factory = FunAdSdk.getAdFactory();
        // The width is the screen width in pixels turned into dp, so a 1080 px screen at density 3
        // gives 360; the height is passed as given, already in dp.
        FunAdSlot slot = new FunAdSlot.Builder()
                .setExpressWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()))
                .setExpressHeight(height)
                .setSid(sid)
                .setAdCount(1)
                .build();
        factory.loadAd(activity, slot, new FunAdLoadListener() {
            @Override
            public void OooO00o(String loadedSid) {
                // Shows the sid the SDK reports as loaded; whether the ad became visible arrives
                // later through the interaction listener.
                factory.showAd(activity, container, loadedSid, createInteractionListener(listener));
            }

            @Override
            public void OooO0O0(String failedSid) {
                listener.onLoaded(false);
            }
        });
    }

    /**
     * Maps the callbacks: OooO00o to onClick, OooO0O0 to onClose, OooO0OO to onLoaded(false),
     * OooO0Oo to onLoaded(true); OooO0o0 is ignored.
     */
    private FunAdInteractionListener createInteractionListener(final Listener listener) {
        return new FunAdInteractionListener() {
            @Override
            public void OooO00o(String sid) {
                listener.onClick();
            }

            @Override
            public void OooO0O0(String sid) {
                listener.onClose();
            }

            @Override
            public void OooO0OO(String sid) {
                listener.onLoaded(false);
            }

            @Override
            public void OooO0Oo(String sid) {
                listener.onLoaded(true);
            }

            @Override
            public void OooO0o0(String sid) {
            }
        };
    }
}
