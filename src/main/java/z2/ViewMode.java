/*
 * Holds one immutable int. MODE_A and MODE_B name 0 and 1, and the source-only Mode annotation
 * adds no runtime check.
 */
package z2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewMode {
    public final int value;

    public static final int MODE_A = 0;

    public static final int MODE_B = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}

    public ViewMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
