/*
 * Click listener bound to one DialerActivity; each click and its view go to the static
 * DialerActivity.onOpenAppClick, which the test sees start SplashActivity and finish.
 */
package z2;

import android.view.View;

import app.dialer.DialerActivity;

/** Dialer click handler (nextButton: open the app's splash). */
public final class ClickHandler3 implements View.OnClickListener {
    private final DialerActivity activity;

    public ClickHandler3(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialerActivity.onOpenAppClick(activity, view);
    }
}
