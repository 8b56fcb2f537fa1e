package z2;

/**
 * A frame in a call stack.
 */
@SinceVersion(version = "1.3")
public interface StackFrame {
    /**
     * Returns the stack trace element of this frame, or `null`.
     */
    @Nullable
    StackTraceElement getStackTraceElement();

    /**
     * Returns the caller frame.
     */
    @Nullable
    StackFrame getCallerFrame();
}
