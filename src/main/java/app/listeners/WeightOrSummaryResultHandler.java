/*
 * Result listener with two modes chosen by type. Type 0 takes a WeightEntry and stores its date
 * and weight on a WeightGoalSettingsActivity, reached through a WeightEntriesCallback. Any other
 * type takes a DayEntry and reports a date range to a MonthRangeCallback, reached through a
 * ScaleGoalResultHandler.
 */
package app.listeners;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.stats.MonthRangeCallback;
import app.stats.ScaleGoalResultHandler;
import app.util2.DateFormats;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

public final class WeightOrSummaryResultHandler implements ResultListener {
    public final int type;
    public final ResultListener callback;

    public WeightOrSummaryResultHandler(int i, ResultListener resultListener) {
        this.type = i;
        this.callback = resultListener;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                WeightEntry weightEntry = (WeightEntry) obj;
                if (weightEntry != null) {
                    ((WeightGoalSettingsActivity) ((WeightEntriesCallback) this.callback).target).descriptionProvider.setWeightForDate(weightEntry.getDate(), weightEntry.getWeight());
                    return;
                } else {
                    // A null weight entry is only logged, and nothing is stored.
                    com.google.gson.internal.ErrorLogger.log("Weight entry is null. Should not happen!");
                    return;
                }
            default:
                DayEntry dayEntry = (DayEntry) obj;
                ScaleGoalResultHandler scaleGoalResultHandler = (ScaleGoalResultHandler) this.callback;
                ((MonthRangeCallback) scaleGoalResultHandler.holder).accept(DateFormats.earliestDate(dayEntry == null ? null : dayEntry.getLocalDate(), ((LocalDate) scaleGoalResultHandler.payload).minusDays(29)), (LocalDate) scaleGoalResultHandler.payload);
                return;
        }
    }
}
