package core.app.ui.activities;

import app.callback.ResultListener;
import app.util2.LocaleUtils;
import core.app.databinding.ActivityWeightBinding;
import core.app.ui.units.MeasureType;
import core.app.ui.units.MeasureUnitSystem;
import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightActivity;

/**
 * Gets the newest weight entry: the screen keeps it for the current weight picker, and the row
 * shows it (or the "enter value" prompt when no weight was logged) and becomes clickable again.
 */
public final class CurrentWeightItemCallback implements ResultListener<WeightEntry> {
    public final WeightActivity activity;

    public CurrentWeightItemCallback(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(WeightEntry weightEntry) {
        activity.measureUnit = weightEntry;
        ActivityWeightBinding binding = (ActivityWeightBinding) activity.binding;
        if (weightEntry != null) {
            binding.itemCurrentWeight.setDescription(MeasureUnitSystem.getCurrent().getUnit(MeasureType.WEIGHT)
                    .format(activity, LocaleUtils.getLocale(), weightEntry.getWeight()));
        } else {
            binding.itemCurrentWeight.setDescription(R.string.enter_value);
        }
        binding.itemCurrentWeight.setEnabled(true);
    }
}
