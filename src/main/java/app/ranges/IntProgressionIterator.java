package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    /**
     * The step of the progression.
     */
    public final int step;
    /**
     * The last element that should be returned by the iterator.
     */
    public final int finalElement;
    /**
     * `true` if there are more elements to iterate over.
     */
    public boolean hasNextValue;
    /**
     * The number to return next.
     */
    public int nextValue;

    public IntProgressionIterator(final int first, final int last, final int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext;
        if (step > 0) {
            hasNext = (first <= last);
        } else {
            hasNext = (first >= last);
        }
        this.hasNextValue = hasNext;
        // When empty, nextValue is set to last, so the first nextInt hits finalElement with
        // hasNextValue false and throws NoSuchElementException.
        this.nextValue = !hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        final int value = this.nextValue;
        // Stopping relies on nextValue landing exactly on finalElement. The step is never added
        // after the final element, so stepping cannot overflow past it.
        if (value == this.finalElement) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
            return value;
        }
        this.nextValue = this.step + value;
        return value;
    }
}
