/*
 * Reads the keep-task setting from the JVM system properties.
 */
package common;

/** Whether closing the splash keeps its task (in recents) when nothing else of the app is open. */
public class TaskPolicy {
    /** Setting: system property, "true" keeps the task; default false (the task is removed). */
    public static final String KEEP_TASK_PROPERTY = "fingertip.keepTask";

    public static boolean shouldKeepTask() {
        // Boolean.getBoolean is true only when the property equals "true", ignoring case; unset or
        // any other value gives false.
        return Boolean.getBoolean(KEEP_TASK_PROPERTY);
    }
}
