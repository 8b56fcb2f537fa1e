/*
 * Generic interface for a range given by a comparable start and an inclusive end.
 */
package z2;

/** A range of values between start and endInclusive (mirrors kotlin.ranges.ClosedRange). */
public interface ClosedRange<T extends Comparable<? super T>> {
    T getStart();

    T getEndInclusive();
}
