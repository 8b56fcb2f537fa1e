/*
 * Immutable int progression: the constructor rejects step 0 and sets last to the final value
 * reachable from start in whole steps without passing endInclusive.
 */
package z2;

/** A progression of ints from first to last by a non-zero step (mirrors kotlin.ranges.IntProgression). */
public class IntProgression {
    private final int first;
    private final int last;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        // An empty progression, with start past the end in the step's direction, or a single-value
        // one keeps endInclusive as last.
        if (step > 0 ? start >= endInclusive : start <= endInclusive) {
            this.last = endInclusive;
        } else if (step > 0) {
            // Drops the part of the distance that is not a whole step: start 1, end 10, step 4
            // gives floorMod(9, 4) = 1, so last is 9; long arithmetic keeps the distance from
            // overflowing.
            this.last = (int) (endInclusive - Math.floorMod((long) endInclusive - start, (long) step));
        } else {
            // Mirror case for negative steps: start 10, end 1, step -4 gives floorMod(9, 4) = 1,
            // so last is 2.
            this.last = (int) (endInclusive + Math.floorMod((long) start - endInclusive, -(long) step));
        }
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }
}
