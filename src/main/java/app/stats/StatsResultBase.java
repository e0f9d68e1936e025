/*
 * Base for typed request handlers. Counts is an immutable pair of ints, reported as (0, 0) when no
 * calories goal exists.
 */
package app.stats;

public abstract class StatsResultBase<TRequest extends StatsRequest, TResult extends StatsValue> implements RequestHandler<TRequest, TResult> {

    public static final class Counts {
        public final int first;
        public final int second;

        public Counts(int i, int i2) {
            this.first = i;
            this.second = i2;
        }
    }
}
