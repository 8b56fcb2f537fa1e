/*
 * Helper a screen calls just before it finishes; it asks the input method manager to hide the
 * keyboard tied to the focused view's window.
 */
package support.system.task.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Work done before a screen closes itself. */
public class TaskExitHelper {

    /** Hides the soft keyboard of the focused view, so it does not stay over the next screen. */
    public static void beforeFinish(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view or no input method service there is no window token to pass, so
        // nothing is hidden.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
