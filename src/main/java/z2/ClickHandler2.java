/*
 * Click listener bound to one DialerActivity; each click and its view go to the static
 * DialerActivity.onMessageClick, which the test sees as an smsto: intent.
 */
package z2;

import android.view.View;

import app.dialer.DialerActivity;

/** Dialer click handler (callButton: SMS). */
public final class ClickHandler2 implements View.OnClickListener {
    private final DialerActivity activity;

    public ClickHandler2(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialerActivity.onMessageClick(activity, view);
    }
}
