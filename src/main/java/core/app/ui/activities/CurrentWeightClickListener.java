package core.app.ui.activities;

import android.view.View;

import app.model2.Unit;
import app.ui4.WeightPickerPresenter;
import app.util2.WeightGoalUtils;
import core.app.ui.dialogs.NumberPickerDialog;
import core.app.ui.units.MeasureType;
import core.app.ui.units.MeasureUnit;
import core.app.ui.units.MeasureUnitSystem;
import net.dordaren.R;
import net.dordaren.view.activities.WeightActivity;

/**
 * Opens the current weight picker (request code 217) in the current system's weight unit, at the
 * newest logged weight, within the weight pickers' bounds.
 */
public final class CurrentWeightClickListener implements View.OnClickListener {
    public final WeightActivity activity;

    public CurrentWeightClickListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Float currentWeight = activity.measureUnit != null ? activity.measureUnit.getWeight() : null;
        showWeightPicker(activity, 217, R.string.current_weight, currentWeight);
    }

    /**
     * Shows a whole-number weight picker from the weight pickers' minimum to maximum, in steps
     * of one unit; a null weight starts at their default weight.
     */
    public static void showWeightPicker(WeightActivity activity, int requestCode, int titleRes, Float weight) {
        MeasureUnit measureUnit = MeasureUnitSystem.getCurrent().getUnit(MeasureType.WEIGHT);
        Unit unit = measureUnit.unit;
        WeightPickerPresenter.PickerData pickerData = WeightGoalUtils.createWeightPickerConfig(unit, weight);
        float factor = measureUnit.conversionFactor;
        NumberPickerDialog.show(activity, activity.viewModel, requestCode, activity.getString(titleRes), activity.getString(unit.abbrevRes),
                Math.round(pickerData.minValue / factor), Math.round(pickerData.maxValue / factor), 1.0f,
                pickerData.value / factor);
    }
}
