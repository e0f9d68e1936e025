/*
 * Provides a base for request handlers whose result is a StatsValueSummary, which holds a date
 * range, a list of values and their maximum, average and total. The summary defines validity by
 * its maximum and emptiness by whether any value is positive. It implements value equality with a
 * matching hash code, so summaries with the same dates, values and figures compare equal.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class StatsRequestBase<TRequest extends StatsRequest>
        implements RequestHandler<TRequest, StatsRequestBase.StatsValueSummary> {

    public static final class StatsValueSummary implements StatsValue {
        public final float total;
        public final float averageValue;
        public final float maxValue;
        public final ArrayList values;
        public final LocalDate endDate;
        public final LocalDate startDate;

        public StatsValueSummary(LocalDate startDate, LocalDate endDate, ArrayList values,
                                 float maxValue, float averageValue, float total) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.values = values;
            this.maxValue = maxValue;
            this.averageValue = averageValue;
            this.total = total;
        }

        @Override
        public boolean isInvalid() {
            // Any maxValue that is not positive makes the summary invalid.
            return maxValue == -1 || maxValue <= 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj instanceof StatsValueSummary) {
                StatsValueSummary other = (StatsValueSummary) obj;

                // Float.compare tells 0.0f from -0.0f and treats NaN as equal to NaN, unlike ==.
                if (Float.compare(other.maxValue, maxValue) != 0) {
                    return false;
                } else if (Float.compare(other.averageValue, averageValue) != 0) {
                    return false;
                } else if (Float.compare(other.total, total) != 0) {
                    return false;
                } else if (!startDate.equals(other.startDate)) {
                    return false;
                } else if (!endDate.equals(other.endDate)) {
                    return false;
                } else {
                    return values.equals(other.values);
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = startDate.hashCode();

            result = 31 * result + endDate.hashCode();
            result = 31 * result + values.hashCode();

            // 0.0f and -0.0f both hash as 0, because -0.0f != +0.0f is false; this stays
            // consistent with equals, which only separates them further.
            result = 31 * result + (maxValue != +0.0f
                    ? Float.floatToIntBits(maxValue) : 0);
            result = 31 * result + (averageValue != +0.0f
                    ? Float.floatToIntBits(averageValue) : 0);
            result = 31 * result + (total != +0.0f
                    ? Float.floatToIntBits(total) : 0);

            return result;
        }

        @Override
        public boolean isEmpty() {
            // Returns true for an empty list, and negative values count as empty, so [0, -2] is
            // empty while [0, 0.5] is not. Each element is unboxed, so a null element throws
            // NullPointerException.
            boolean allZeros = true;

            Iterator i = values.iterator();

            while (i.hasNext()) {
                float value = ((Float) i.next()).floatValue();

                if (value > 0.0f) {
                    allZeros = false;
                }
            }
            return allZeros;
        }
    }
}
