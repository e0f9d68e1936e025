package core.app.ui.activities;

import android.view.View;

import core.app.data.model.WaterSettings;
import core.app.ui.dialogs.NumberPickerDialog;
import core.app.ui.units.MeasureUnit;
import net.dordaren.R;
import net.dordaren.view.activities.WaterActivity;

/**
 * Opens the cup size picker (request code 212) at the current cup size, in the volume unit shown.
 * Its bounds are the screen's first unit-dependent set: cupSizeStep is the minimum, dailyGoalMax
 * the maximum and dailyGoalStep the step (100 to 3000 by 50 for millilitres, 3 to 100 by 1 for
 * ounces).
 */
public final class CupSizeClickListener implements View.OnClickListener {
    public final WaterActivity activity;

    public CupSizeClickListener(WaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WaterSettings waterSettings = activity.getWaterSettings();
        MeasureUnit measureUnit = waterSettings.getMeasureUnit();
        NumberPickerDialog.show(activity, activity.viewModel, 212, activity.getString(R.string.size),
                activity.getString(measureUnit.unit.abbrevRes), activity.cupSizeStep, activity.dailyGoalMax,
                activity.dailyGoalStep, waterSettings.cupSize / measureUnit.conversionFactor);
    }
}
