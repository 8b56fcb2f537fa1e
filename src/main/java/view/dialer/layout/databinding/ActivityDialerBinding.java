/*
 * Hand-written view binding for the dialer layout: inflate builds the root LinearLayout without a
 * parent, and the constructor looks up each child once by id, so callers read public fields
 * instead of calling findViewById. getRoot returns the view to pass to setContentView.
 */
package view.dialer.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidcall.projects.fingertip.R;

/** View binding of res/layout/activity_dialer.xml. */
public final class ActivityDialerBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final TextView contentView;
    public final View backButton;
    public final View callButton;
    public final View nextButton;
    public final View closeButton;
    public final ViewGroup adContainer;

    private ActivityDialerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is not in the layout, so a field can be null if
        // the layout changes; nothing here checks for that.
        titleView = rootView.findViewById(R.id.titleView);
        contentView = rootView.findViewById(R.id.contentView);
        backButton = rootView.findViewById(R.id.backButton);
        callButton = rootView.findViewById(R.id.callButton);
        nextButton = rootView.findViewById(R.id.nextButton);
        closeButton = rootView.findViewById(R.id.closeButton);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    public static ActivityDialerBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout; with a null parent and
        // attachToRoot false, the root's own layout_ attributes are not applied here.
        return new ActivityDialerBinding((LinearLayout) inflater.inflate(R.layout.activity_dialer, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
