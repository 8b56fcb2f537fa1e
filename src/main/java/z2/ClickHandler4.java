/*
 * Click listener bound to one DialerActivity; each click and its view go to the static
 * DialerActivity.onCallBackClick, which the test sees toast without permission and dial with it.
 */
package z2;

import android.view.View;

import app.dialer.DialerActivity;

/** Dialer click handler (backButton: call-permission request and call). */
public final class ClickHandler4 implements View.OnClickListener {
    private final DialerActivity activity;

    public ClickHandler4(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialerActivity.onCallBackClick(activity, view);
    }
}
