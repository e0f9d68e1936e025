package core.app.ui.activities;

import android.view.View;

import net.dordaren.R;
import net.dordaren.view.activities.WeightActivity;

/**
 * Opens the target weight picker (request code 218) at the target weight, or at the newest logged
 * weight while no target is set.
 */
public final class TargetWeightClickListener implements View.OnClickListener {
    public final WeightActivity activity;

    public TargetWeightClickListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        float targetWeight = activity.weightRepository.getTargetWeight();
        Float weight = targetWeight != 0 ? Float.valueOf(targetWeight)
                : activity.measureUnit != null ? Float.valueOf(activity.measureUnit.getWeight()) : null;
        CurrentWeightClickListener.showWeightPicker(activity, 218, R.string.target_weight, weight);
    }
}
