/*
 * Listener with two modes chosen by type. Type 0 linearly interpolates a weight at the date held
 * by the WeightEntryCallback3 in nextListener and writes it into the last slot of that callback's
 * list, reporting TRUE, or FALSE without a second entry. Other types load form entities through a
 * CallbackSwitch carrying the result as GoalProgress2.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;
import app.callbacks.CallbackSwitch;
import app.core2.DataRequests;
import app.di2.Modules;

public final class WeightInterpolationCallback implements ResultListener {
    public final int type;
    public final ResultListener nextListener;
    public final Object extra;

    public WeightInterpolationCallback(ResultListener interpolationResultCallback, Object obj, int type) {
        this.type = type;
        this.nextListener = interpolationResultCallback;
        this.extra = obj;
    }

    @Override
    public final void onResult(Object o) {
        switch (this.type) {
            case 0:
                {
                    WeightEntry weightEntry = (WeightEntry) o;
                    WeightEntryCallback3 weightsForGoalTaskCallback = (WeightEntryCallback3) this.nextListener;
                    WeightGoalCallback2 callback = weightsForGoalTaskCallback.listener;
                    LocalDate localDate = weightsForGoalTaskCallback.date;
                    if (weightEntry != null) {
                        ChronoUnit chronoUnit = ChronoUnit.DAYS;
                        // Day distances of both entries from the date, taken as absolute values.
                        int daysFromExtra = (int) Math.abs(chronoUnit.between(((WeightEntry) this.extra).getDate(), localDate));
                        int daysFromEntry = (int) Math.abs(chronoUnit.between(weightEntry.getDate(), localDate));
                        // Weight change per day between the two entries: extra at 80 and 3 days
                        // away, entry at 77 and 2 days away, give (80 - 77) / 5 = 0.6, and 77 + 2
                        // × 0.6 = 78.2 is written.
                        float weight = (((WeightEntry) this.extra).getWeight() - weightEntry.getWeight()) / ((float) (daysFromExtra + daysFromEntry));
                        ArrayList arrayList = weightsForGoalTaskCallback.entries;
                        // set replaces the last element, so the list must already hold at least
                        // one.
                        arrayList.set(arrayList.size() - 1, Float.valueOf(weightEntry.getWeight() + (((float) daysFromEntry) * weight)));
                        callback.onResult(Boolean.TRUE);
                        return;
                    }
                    callback.onResult(Boolean.FALSE);
                    return;
                }
            default:
                {
                    Modules.get(DataRequests.class).loadFormEntities(false, new CallbackSwitch(2, this, (GoalProgress2) o));
                }
        }

    }
}
