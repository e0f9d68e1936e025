/*
 * Builds the distribution of a text scale's values over a period. load hands the period, date and
 * scale to loadRange with a TextScaleDateRangeListener. TextScaleDistributionCounter, a Loader,
 * tallies how often entries picked each value into a DistributionCounts. createState returns a
 * fixed sample of seven values instead. TextScaleDistributionResult holds the counts, their
 * maximum, the scale color and the values, and counts as empty when no count is positive.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.callback.Loader;
import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import app.util2.ThemeColors;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleDistributionLoader extends BaseReportLoader {

    @Override
    public final void load(StatsRequest params, StatsRequestCallback callback) {
        TextScaleDistributionParams distributionParams = (TextScaleDistributionParams) params;
        // No range bounds are checked here; the listener receives the loader, params and callback.
        loadRange(distributionParams.period, distributionParams.date, distributionParams.textScale,
                new TextScaleDateRangeListener(this, distributionParams, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        TextScaleDistributionParams distributionParams = (TextScaleDistributionParams) statsRequest;
        // Sample distribution over seven placeholder values
        final ArrayList<Integer> counts = new ArrayList<>();
        counts.add(1);
        counts.add(5);
        counts.add(0);
        counts.add(2);
        counts.add(2);
        counts.add(1);
        counts.add(4);

        ArrayList<TextScaleValue> values = new ArrayList<>();
        OffsetDateTime now = OffsetDateTime.now();
        values.add(new TextScaleValue(0, distributionParams.textScale.getId(), "value_1", 1, now));
        values.add(new TextScaleValue(1, distributionParams.textScale.getId(), "value_2", 2, now));
        values.add(new TextScaleValue(2, distributionParams.textScale.getId(), "value_3", 3, now));
        values.add(new TextScaleValue(3, distributionParams.textScale.getId(), "value_4", 4, now));
        values.add(new TextScaleValue(4, distributionParams.textScale.getId(), "value_5", 5, now));
        values.add(new TextScaleValue(5, distributionParams.textScale.getId(), "value_6", 6, now));
        values.add(new TextScaleValue(6, distributionParams.textScale.getId(), "value_7", 7, now));

        TextScaleWithValues values1 = new TextScaleWithValues(distributionParams.textScale, values);
        // maxCount 5 matches the largest of the seven sample counts, and the color comes from the
        // requested scale.
        return new TextScaleDistributionResult(counts, 5, distributionParams.textScale.getColor(), values1);
    }

    /**
     * Plain holder for the counter's tallies and their maximum, filled in after construction.
     */
    public static final class DistributionCounts {

        public ArrayList counts;
        public int maxCount;

        public DistributionCounts() {
            // throw null raises NullPointerException, so usable instances come only from the int
            // constructor.
            throw null;
        }

        public DistributionCounts(int unused) {}
    }

    public static final class TextScaleDistributionParams extends StatsRequest {

        public final TextScale textScale;
        public final StatsPeriod period;
        public final LocalDate date;

        public TextScaleDistributionParams(TextScale textScale, StatsPeriod period, LocalDate date) {
            super(StatsDetailType.STATS_DETAIL_TEXT_SCALE_DISTRIBUTION, textScale, period, date);
            this.textScale = textScale;
            this.period = period;
            this.date = date;
        }
    }

    public static final class TextScaleDistributionResult implements StatsValue {

        public final ArrayList counts;
        public final int maxCount;
        public final ThemeColors color;
        public final TextScaleWithValues values;

        @Override
        public final boolean isEmpty() {
            // Null counts, or counts with no positive entry, make the result empty: [0, 0, 0] is
            // empty, while [0, 2, 0] is not.
            int positiveCount = 0;
            if (this.counts != null) {
                for (Object count : this.counts) {
                    if ((Integer) count > 0) {
                        positiveCount++;
                    }
                }
            }
            return positiveCount == 0;
        }

        @Override
        public final boolean isInvalid() {
            return false;
        }

        public TextScaleDistributionResult(ArrayList counts, int maxCount, ThemeColors color, TextScaleWithValues values) {
            this.counts = counts;
            this.maxCount = maxCount;
            this.color = color;
            this.values = values;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (other == null || TextScaleDistributionResult.class != other.getClass())
                return false;

            TextScaleDistributionResult that = (TextScaleDistributionResult) other;
            // color is compared by reference, while counts and values use equals; hashCode mixes
            // the same four fields, so equal results hash alike.
            return this.maxCount == that.maxCount
                    && this.counts.equals(that.counts)
                    && this.color == that.color
                    && this.values.equals(that.values);
        }

        @Override
        public final int hashCode() {
            // Each step multiplies by 31 before adding the next field, so the order of the fields
            // changes the hash.
            int result = this.counts.hashCode();
            result = result * 31 + this.maxCount;
            result = result * 31 + this.color.hashCode();
            result = result * 31 + this.values.hashCode();
            return result;
        }
    }

    // Counts how many entries picked each value of the text scale.
    public static final class TextScaleDistributionCounter implements Loader {

        /**
         * Both fields must be set before load runs, because load reads them without null checks.
         */
        public TextScaleWithValues values;
        public List<DayEntry> entries;

        @Override
        public final Object load() {
            // One zero per scale value, copied into an ArrayList because nCopies returns a list
            // that rejects set.
            final ArrayList counts = new ArrayList(Collections.nCopies(this.values.getSize(), 0));
            final long t = this.values.getTextScale().getId();
            int maxCount = 0;
            // An empty entry list yields all-zero counts and maxCount 0.
            final Iterator<DayEntry> iterator = this.entries.iterator();
            while (iterator.hasNext()) {
                Collection textScaleValueIds = iterator.next().getTextScaleValueIds();
                TextScaleValueId textScaleValueId = null;
                if (textScaleValueIds != null) {
                    final Iterator iterator2 = textScaleValueIds.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        final TextScaleValueId valueId = (TextScaleValueId) iterator2.next();
                        // Ids of other text scales are ignored, and the break keeps only the first
                        // id of this scale, so each entry adds at most one to the tally.
                        if (valueId.getTextScaleId() == t) {
                            textScaleValueId = valueId;
                            break;
                        }
                    }
                }
                // Entries without a value of this scale are skipped.
                if (textScaleValueId == null) {
                    continue;
                }
                // The normalized order is treated as 1-based, so with seven values order 1 goes to
                // slot 0 and order 7 to slot 6.
                final int valueOrderNormalized = this.values.getValueById(textScaleValueId).getValueOrderNormalized(this.values);
                // Orders of 0 or below, or above the number of values, are dropped rather than
                // causing an index error.
                if (valueOrderNormalized <= 0 || valueOrderNormalized > counts.size()) {
                    continue;
                }
                counts.set(valueOrderNormalized - 1,
                        (Integer) counts.get(valueOrderNormalized - 1) + 1);
                // The maximum rises as counts grow: orders 2, 2 and 5 over seven values give
                // counts [0, 2, 0, 0, 1, 0, 0] and maxCount 2.
                if ((Integer)counts.get(valueOrderNormalized - 1) > maxCount) {
                    maxCount = (Integer)counts.get(valueOrderNormalized - 1);
                }
            }
            // The constructor ignores its int argument, and the fields are filled right after.
            DistributionCounts distributionCounts = new DistributionCounts(0);
            distributionCounts.maxCount = maxCount;
            distributionCounts.counts = counts;
            return distributionCounts;
        }
    }
}
