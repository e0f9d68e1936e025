/*
 * Handles two steps of the weight goal flow by type, and first and second are cast differently for
 * each type. Type 0 takes a day's entry list and loads that day's weight entry, and any other type
 * reports a weight entry's weight and date to a PairConsumer.
 */
package app.callbacks;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;

import app.callback.PairConsumer;
import app.callback.ResultListener;

public final class WeightGoalCallback implements ResultListener {
    public final int type;
    public final Object first;
    public final Object second;

    public WeightGoalCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                DayEntriesCallback callback = (DayEntriesCallback) this.first;
                // Here first must be a DayEntriesCallback; its presenter and date drive the
                // lookup, and WeightGoalResultCallback receives the entry along with this and the
                // list.
                DayEntryPresenter goalPresenter = callback.context2;
                goalPresenter.getAiFeatureService().loadWeightEntryForDate(
                        callback.date, new WeightGoalResultCallback(this, list)
                );
                return;
            default:
                WeightEntry entry = (WeightEntry) obj;
                PairConsumer consumer = (PairConsumer) this.second;
                if (entry != null) {
                    consumer.accept(entry.getWeight(), entry.getDate());
                    return;
                } else {
                    com.google.gson.internal.ErrorLogger.log("Newest entry does not exists, but goal is accomplished. Should not happen!");
                    consumer.accept(((WeightGoalAccomplishedActivity) this.first).goal.getTargetValue(), LocalDate.now());
                    return;
                }
        }
    }
}
