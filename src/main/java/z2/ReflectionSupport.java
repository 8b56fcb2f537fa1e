/*
 * mutableProperty0 returns the reference it is given unchanged, so PropertyReference has to be
 * assignable to MutableProperty for this to compile.
 */
package z2;

/**
 * Hands out reflection objects for references (mirrors kotlin.jvm.internal.Reflection). No reflection
 * implementation is in the app, so a property reference stands for itself.
 */
public final class ReflectionSupport {
    private ReflectionSupport() {
    }

    public static MutableProperty mutableProperty0(PropertyReference reference) {
        return reference;
    }
}
