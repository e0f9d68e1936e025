/*
 * Opens a float picker for the current weight on the new water goal screen: on a click it builds
 * the picker in the user's weight unit, titled with the current weight label and a save button,
 * sets it on the current weight preference and then calls that preference's save.
 */
package app.listeners;

import android.view.View;

import app.model2.Unit;
import app.ui4.FloatPickerViewModel;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import app.util2.WeightGoalUtils;
import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WaterNewGoalActivity;

public final class WeightClickListener implements View.OnClickListener {
    public final WaterNewGoalActivity activity;

    @Override
    public final void onClick(View view) {
        WaterNewGoalActivity activity = this.activity;
        TextItemBinder.TextItemData textItemData = new TextItemBinder.TextItemData(activity.getString(R.string.current_weight), activity.getString(R.string.save), true);
        Unit unit = activity.unitsProvider.getWeightUnit();
        WeightEntry weightEntry = activity.currentWeight;
        // With no weight entry the picker starts at 75.0 in the user's unit; otherwise it starts
        // at that entry's weight.
        WeightPickerPresenter.PickerData pickerData = WeightGoalUtils.createWeightPickerConfig(unit, weightEntry == null ? 75.0f : weightEntry.getWeight());
        activity.currentWeightPreference.setData(new FloatPickerViewModel.ValueState(textItemData, pickerData));
        activity.currentWeightPreference.save();
    }

    public WeightClickListener(WaterNewGoalActivity activity) {
        this.activity = activity;
    }
}
