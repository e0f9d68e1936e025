/*
 * A progression compared by its endpoints alone, with a shared EMPTY instance for 1..0.
 */
package app.ranges;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(final int start, final int endInclusive, final int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof IntRange)) {
            return false;
        }
        // Any two empty ranges are equal; otherwise first and last decide, and the step is
        // ignored.
        if (this.isEmpty() && ((IntRange) o).isEmpty()) {
            return true;
        }
        final IntRange intRange = (IntRange) o;

        if (!(this.first == intRange.first && this.last == intRange.last)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness checks only first > last, whatever sign the step has.
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
