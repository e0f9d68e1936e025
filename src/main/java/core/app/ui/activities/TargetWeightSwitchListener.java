package core.app.ui.activities;

import net.dordaren.view.activities.WeightActivity;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * The target weight switch: stores the new state and shows or hides the target weight row.
 */
public final class TargetWeightSwitchListener implements MenuItemView.OnCheckChangedListener {
    public final WeightActivity activity;

    public TargetWeightSwitchListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        activity.weightRepository.setTargetWeightEnabled(isChecked);
        activity.updateTargetWeightView();
    }
}
