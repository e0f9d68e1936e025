/*
 * Models an arithmetic sequence of ints that runs from first toward last by a non-zero step. A
 * positive step counts up and a negative one counts down. The constructor checks the step and
 * moves last onto a value the sequence actually reaches. equals and hashCode treat every empty
 * progression alike, and iteration is handed to IntProgressionIterator, seeded with the three
 * fields.
 */
package app.ranges;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public class IntProgression implements Iterable<Integer>, KMappedMarker {

    public final int first;
    public final int last;
    public final int step;

    /**
     * last comes from getProgressionLastElement rather than endInclusive directly, so it can
     * differ from endInclusive.
     */
    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // MIN_VALUE is refused because negating it overflows back to itself, and toString prints
        // -step for descending progressions.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // For start 1, endInclusive 9 and step 3 the values reached are 1, 4 and 7, so last
        // becomes 7.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof IntProgression) {
            // Two empty progressions compare equal whatever their fields hold; otherwise all three
            // fields must match.
            if (!this.isEmpty() || !((IntProgression) obj).isEmpty()) {
                final IntProgression intProgression = (IntProgression) obj;
                if (this.first != intProgression.first || this.last != intProgression.last || this.step != intProgression.step) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.isEmpty()) {
            // Returning -1 for any empty progression keeps hashCode consistent with equals, which
            // treats all empty ones as equal.
            return -1;
        }
        return (this.first * 31 + this.last) * 31 + this.step;
    }

    public boolean isEmpty() {
        // An ascending progression is empty when first passes last, and a descending one when
        // first is below last; for example, 1 downTo 5 has first 1 and last 5 and is empty.
        if (this.step > 0) {
            if (this.first > this.last) {
                return true;
            } else {
                return false;
            }
        } else if (this.first < this.last) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        final StringBuilder sb;
        final int step = this.step;
        final int first = this.first;
        final int last = this.last;
        if (step > 0) {
            sb = new StringBuilder();
            sb.append(first);
            sb.append("..");
            sb.append(last);
            sb.append(" step ");
            sb.append(step);
        } else {
            sb = new StringBuilder();
            sb.append(first);
            sb.append(" downTo ");
            sb.append(last);
            sb.append(" step ");
            sb.append(-step);
        }
        return sb.toString();
    }
}
