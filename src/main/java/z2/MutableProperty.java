/*
 * Adds getSetter to ReadableProperty; the Setter is a callable element with no members of its own.
 */
package z2;

/** A var property without receiver parameters (mirrors kotlin.reflect.KMutableProperty0). */
public interface MutableProperty extends ReadableProperty {
    Setter getSetter();

    interface Setter extends CallableElement {
    }
}
