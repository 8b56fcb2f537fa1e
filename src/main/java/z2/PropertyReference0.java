/*
 * Base for property references that hold an optional receiver and ask the subclass for their
 * reflected element only when getReflected is first called.
 */
package z2;

import kotlin.jvm.KotlinReflectionNotSupportedError;

/** Base of mutable property references (mirrors kotlin.jvm.internal.MutablePropertyReference). */
public abstract class PropertyReference0 {
    /** The bound receiver, or null for an unbound reference. */
    protected final Object receiver;
    /**
     * Cached result of computeReflected; null until getReflected first runs.
     */
    private CallableElement reflected;

    public PropertyReference0() {
        this(null);
    }

    public PropertyReference0(Object receiver) {
        this.receiver = receiver;
    }

    /** owner, name, signature and flags only serve a reflection implementation, which the app lacks. */
    public PropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
        this(receiver);
    }

    protected abstract CallableElement computeReflected();

    public CallableElement getReflected() {
        // computeReflected runs once and its result is cached; if it returns null, it is called
        // again on the next access.
        if (reflected == null) {
            reflected = computeReflected();
        }
        // When the reference reflects to itself there is no separate reflection object, so every
        // call throws KotlinReflectionNotSupportedError.
        if (reflected == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return reflected;
    }
}
