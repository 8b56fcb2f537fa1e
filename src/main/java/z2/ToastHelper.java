/*
 * Static toast helper that shares one application context and one position among all callers:
 * initialize must run before show, and setToastOffset changes gravity and offsets for every later
 * toast.
 */
package z2;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** Shows short toasts from the application context at the position set by setToastOffset. */
public final class ToastHelper {
    private static Context context;
    /**
     * Default position until setToastOffset is called: bottom, centred horizontally, offsets 0.
     */
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset;
    private static int yOffset;

    private ToastHelper() {
    }

    public static void initialize(Context ctx) {
        // The application context is kept instead of the given one, so no activity is held.
        context = ctx.getApplicationContext();
    }

    public static void setToastOffset(int toastGravity, int x, int y) {
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
    }

    public static void show(String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
