/*
 * Process-wide registry of live screens. BaseActivity adds itself in onCreate and removes itself
 * in onDestroy, and isActive counts the entries that are not finishing.
 */
package session.core.data.state.model.manager;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** The app's session: the screens (BaseActivity) alive in this Application. */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /** A screen was created. A new Application (a new process) starts a new session. */
    public void add(Activity activity) {
        // Compared by identity: a screen from another Application clears the old list, so entries
        // from an earlier Application never count.
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            activities.clear();
        }
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Removes the first equal entry; removing one that is absent does nothing.
        activities.remove(activity);
    }

    /** True when, besides the screen that asks, another screen of the app is open (not finishing). */
    public boolean isActive() {
        int open = 0;
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                open++;
            }
        }
        // More than one is needed because the asking screen is in the list itself. For example,
        // splash plus one main screen gives 2, so true; splash alone gives 1, so false.
        return open > 1;
    }
}
