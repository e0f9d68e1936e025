package core.app.ui.activities;

import android.view.View;

import core.app.data.model.WaterSettings;
import core.app.ui.dialogs.NumberPickerDialog;
import core.app.ui.units.MeasureUnit;
import net.dordaren.R;
import net.dordaren.view.activities.WaterActivity;

/**
 * Opens the daily goal picker (request code 213) at the current daily goal, in the volume unit
 * shown. Its bounds are the screen's second unit-dependent set: cupSizeMin to cupSizeMax by
 * cupSizeRounding (1000 to 5000 by 100 for millilitres, 30 to 150 by 5 for ounces).
 */
public final class DailyGoalClickListener implements View.OnClickListener {
    public final WaterActivity activity;

    public DailyGoalClickListener(WaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WaterSettings waterSettings = activity.getWaterSettings();
        MeasureUnit measureUnit = waterSettings.getMeasureUnit();
        NumberPickerDialog.show(activity, activity.viewModel, 213, activity.getString(R.string.daily_goal),
                activity.getString(measureUnit.unit.abbrevRes), activity.cupSizeMin, activity.cupSizeMax,
                activity.cupSizeRounding, waterSettings.dailyGoal / measureUnit.conversionFactor);
    }
}
