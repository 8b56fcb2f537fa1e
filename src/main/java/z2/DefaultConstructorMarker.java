package z2;

/**
 * Marker type passed as the last argument of synthetic constructors.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
