/*
 * Finishes the save that LoadedEntryCallback started once the water goal statistics arrive. It
 * fills a weight model from those statistics and passes it, with the held progress, to the
 * WeightEntrySaver.
 */
package app.callbacks;

import app.callback.TaskCallback;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.DrinkWaterGoalStats;
import app.stats.StatsValue;
import app.ui4.WeightSection;
import net.dordaren.data.entities.GoalProgress;

public final class RecordSaveCallback implements TaskCallback {

    public final LoadedEntryCallback parent;
    public final GoalProgress entry;

    public RecordSaveCallback(LoadedEntryCallback parent, GoalProgress entry) {
        this.parent = parent;
        this.entry = entry;
    }

    @Override
    public final void onSuccess(StatsValue value) {
        DrinkWaterGoalStats.WaterGoal waterGoal = (DrinkWaterGoalStats.WaterGoal) value;
        WeightEntrySaver saver = this.parent.parent;
        // The goal's consumed amount becomes minWeight and its goal amount becomes maxWeight, with
        // the volume unit as range.
        float minWeight = waterGoal.consumedAmount;
        float maxWeight = waterGoal.goalAmount;
        Unit range = Modules.get(UnitsModule.class).getVolumeUnit();
        WeightSection.WeightModel model = new WeightSection.WeightModel(0);
        model.minWeight = minWeight;
        model.maxWeight = maxWeight;
        model.range = range;
        saver.save(entry, model);
    }

    @Override
    public final void onStart() {
        // onStart and onFinish each save the same progress with the empty model, separately from
        // the save made in onSuccess.
        parent.parent.save(entry, WeightSection.WeightModel.EMPTY);
    }

    @Override
    public final void onFinish() {
        parent.parent.save(entry, WeightSection.WeightModel.EMPTY);
    }
}
