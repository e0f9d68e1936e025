/*
 * Turns a list of daily drink entries into a score against the water goal, then either finishes
 * the request or starts a second lookup. The score sums each day's top value and divides by the
 * days in range times the goal value. For a bounded period with a drink dated before the end date,
 * it asks DrinkService for an earlier window and hands the score to ScoreResultHandler. Otherwise
 * it reports the score with a null second value through the owning loader's errors callback.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;
import app.stats2.StatsPeriod;
import app.util2.DateFormats;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.GoalProgress;

public final class DrinkAverageCallback implements ResultListener {
    public final DrinkStatsCallback parent;
    public final DrinkEntry drink;
    public final LocalDate endDate;
    public final DateRange range;

    public DrinkAverageCallback(DrinkStatsCallback drinkStatsCallback, DateRange dateRange, DrinkEntry drinkEntry, LocalDate localDate) {
        this.parent = drinkStatsCallback;
        this.range = dateRange;
        this.drink = drinkEntry;
        this.endDate = localDate;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        float total = 0.0f;
        for (DrinkEntriesForDay entriesForDay : (List<DrinkEntriesForDay>) obj) {
            total += entriesForDay.getTopValue();
        }
        // A range of zero days or a goal value of 0 makes the divisor zero, so the float division
        // gives infinity or NaN instead of throwing.
        float numberOfDays = this.range.getNumberOfDays();
        DrinkStatsCallback drinkStatsCallback = this.parent;
        GoalProgress goalProgress = drinkStatsCallback.settings;
        DrinkStatsLoaderCallback drinkStatsLoaderCallback = drinkStatsCallback.owner;
        WaterGoalDetailProvider.WaterGoalDetailRequest waterGoalDetailRequest = drinkStatsLoaderCallback.key;
        // The ratio is total divided by days times the goal value, e.g. 14000 over 7 days with a
        // goal of 2000 gives 1.0 before DecimalRounding.round.
        float score = com.google.android.gms.internal.auth.DecimalRounding.round(2, total / (numberOfDays * goalProgress.value));
        // The earlier window is loaded only for periods other than ALL_TIME, and only when the
        // drink's date lies strictly before endDate.
        if (!StatsPeriod.ALL_TIME.equals(waterGoalDetailRequest.period) && this.drink != null) {
            if (this.drink.getDate().isBefore(this.endDate)) {
                LocalDate dayBefore = this.endDate.minusDays(1L);
                // The window ends the day before endDate and reaches back period.days days. For
                // example, endDate on the 10th with a 7-day period gives the 9th as end and the
                // 3rd as candidate start. DateFormats.maxDate then picks between the 3rd and the
                // drink's date.
                LocalDate maxDate = DateFormats.maxDate(dayBefore.minusDays(waterGoalDetailRequest.period.days - 1), this.drink.getDate());
                DateRange dateRange = new DateRange(maxDate, dayBefore);
                Modules.get(DrinkService.class).getEntriesBetween(maxDate, dayBefore, new ScoreResultHandler(this, dateRange, score));
                return;
            }
        }
        drinkStatsLoaderCallback.errors.onSuccess(new WaterGoalDetailProvider.WaterGoalDetailData(score, null));
    }
}
