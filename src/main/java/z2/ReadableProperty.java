/*
 * Read side of a property: get returns its value, getDelegate its delegate, and getGetter a Getter
 * with no members of its own.
 */
package z2;

/** A property without receiver parameters (mirrors kotlin.reflect.KProperty0). */
public interface ReadableProperty extends CallableElement {
    Object get();

    Object getDelegate();

    Getter getGetter();

    interface Getter extends CallableElement {
    }
}
