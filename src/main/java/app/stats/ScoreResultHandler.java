/*
 * Sums each day's top drink value over the list, turns the sum into a per-day ratio against the
 * parent's settings value, and rounds it to two decimals. It then derives a relative progress
 * figure from the stored target and sends both as WaterGoalDetailData to onSuccess of the parent
 * owner's errors callback.
 */
package app.stats;

import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DrinkEntriesForDay;

public final class ScoreResultHandler implements ResultListener {
    public ScoreResultHandler(DrinkAverageCallback owner, DateRange dateRange, float score) {
        this.owner =  owner;
        this.dateRange = dateRange;
        this.target = score;
    }
    public final DrinkAverageCallback owner;
    public final DateRange dateRange;
    public final float target;
    @Override
    public final void onResult(Object object) {
        float sum = 0;
        List<DrinkEntriesForDay> entries = (List<DrinkEntriesForDay>)object;

        DrinkStatsCallback p0 = owner.parent;
        float average;

        Iterator<DrinkEntriesForDay> itr = entries.iterator();
        while (itr.hasNext()) {
            DrinkEntriesForDay entry = itr.next();
            // getTopValue is summed as is, with no filtering of zero or negative days.
            sum += entry.getTopValue();
        }

        // Average per day against the goal. Example: 14000 over 7 days with a goal of 2000 gives 1.
        // Zero days or a zero goal gives infinity or NaN.
        float topValue = sum / (dateRange.getNumberOfDays() * p0.settings.value);

        // Rounds to 2 decimal places; an infinite or NaN ratio from the division above flows on
        // into the progress figure.
        average = com.google.android.gms.internal.auth.DecimalRounding.round(2, topValue);

        float target = this.target;
        // The divisor is at least 1, so averages below 1 do not inflate the result. Example:
        // target 1, average 0.75 gives 0.25 / 1 = 0.25; average 2 gives -1 / 2 = -0.5. A NaN
        // average makes Math.max return NaN, so progress is NaN too.
        float progress = (target - average) / Math.max(1.0f, average);

        WaterGoalDetailProvider.WaterGoalDetailData state = new WaterGoalDetailProvider.WaterGoalDetailData(target, progress);
        p0.owner.errors.onSuccess(state);
    }
}
