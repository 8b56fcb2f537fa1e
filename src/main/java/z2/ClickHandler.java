/*
 * Click listener bound to one DialerActivity that passes every click, with the clicked view, to
 * the static DialerActivity.onCloseClick.
 */
package z2;

import android.view.View;

import app.dialer.DialerActivity;

/** Dialer click handler (closeButton: finish). */
public final class ClickHandler implements View.OnClickListener {
    private final DialerActivity activity;

    public ClickHandler(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialerActivity.onCloseClick(activity, view);
    }
}
