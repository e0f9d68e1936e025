/*
 * Decides whether a goal progress needs water goal data before WeightEntrySaver saves it.
 */
package app.callbacks;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.stats.DrinkWaterGoalStats;
import app.ui4.WeightSection;
import net.dordaren.data.entities.GoalProgress;

public final class LoadedEntryCallback implements ResultListener {

    public final LocalDate date;
    public final WeightEntrySaver parent;

    public LoadedEntryCallback(DayEntryPresenter presenter, LocalDate date, WeightEntrySaver parent) {
        this.date = date;
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
        GoalProgress progress = (GoalProgress) result;
        // Only progress above its goal triggers a water goal request for the date, which
        // RecordSaveCallback finishes; other progress is saved at once with the empty weight
        // model.
        if (progress.isAboveGoal) {
            Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(new DrinkWaterGoalStats.Request(date), new RecordSaveCallback(this, progress));
        } else {
            parent.save(progress, WeightSection.WeightModel.EMPTY);
        }
    }
}
