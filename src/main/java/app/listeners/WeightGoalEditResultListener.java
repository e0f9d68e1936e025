/*
 * Builds the current weight picker for the weight goal screen from the latest entry and saves it.
 * The title and save label come from resources, and the picker configuration starts from the
 * entry's weight, or from null when no entry was found.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.FloatPickerViewModel;
import app.ui4.TextItemBinder;
import app.util2.WeightGoalUtils;
import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightGoalDisabledActivity;

public final class WeightGoalEditResultListener implements ResultListener {

    public final WeightGoalDisabledActivity activity;

    public WeightGoalEditResultListener(WeightGoalDisabledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object weightEntry) {
        // Reached from MainClickListener's branch 2; a null entry passes a null weight to
        // createWeightPickerConfig instead of failing here.
        WeightEntry entry = (WeightEntry) weightEntry;
        WeightGoalDisabledActivity activity = this.activity;
        activity.currentWeightPref.setData(
            new FloatPickerViewModel.ValueState(
                new TextItemBinder.TextItemData(
                    activity.getString(R.string.current_weight),
                    activity.getString(R.string.save),
                    true
                ),
                WeightGoalUtils.createWeightPickerConfig(
                    activity.unitFormatter,
                    entry == null ? null : entry.getWeight()
                )
            )
        );
        activity.currentWeightPref.save();
    }
}
