/*
 * A closed int range with step 1, built on IntProgression, whose getFirst and getLast bounds every
 * method reads. A range whose first bound exceeds its last is empty, as the shared EMPTY instance
 * 1..0 is. All empty ranges compare equal and hash to -1 whatever their bounds, while non-empty
 * ranges compare by both bounds. contains unboxes its argument and checks first <= value <= last,
 * so 3 is in 1..5 but nothing is in 5..1.
 */
package z2;

public final class IntRange extends IntProgression implements ClosedRange<Integer> {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    private static final IntRange EMPTY = new IntRange(1, 0);

    /**
     * Creates an int range from {@code start} to {@code endInclusive} inclusive.
     *
     * @param start the start of the range.
     * @param endInclusive the end of the range (inclusive).
     */
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange getEmptyRange() {
        return EMPTY;
    }

    public boolean containsInt(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    @NotNull
    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    @Override
    @NotNull
    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    public /* bridge */ boolean contains(Comparable value) {
        return containsInt(((Number) value).intValue());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof IntRange) {
            // The bounds are compared unless both ranges are empty. So 1..0 equals 5..2, but 1..0
            // does not equal 0..0, which is non-empty.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression progression = (IntRange) other;
                if (!(getFirst() == progression.getFirst() && getLast() == progression.getLast())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        } else {
            // For example, 2..5 hashes to 2*31+5 = 67. Equal non-empty ranges share both bounds,
            // so they get equal hashes.
            return getFirst() * 31 + getLast();
        }
    }

    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    @NotNull
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    /**
     * Gives access to the empty range.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker x) {
            this();
        }

        @NotNull
        public final IntRange getEMPTY() {
            return IntRange.getEmptyRange();
        }
    }
}
