package core.app.ui.activities;

import net.dordaren.view.activities.WaterActivity;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * The water tracking switch: stores the new state and shows or hides the water settings rows.
 */
public final class WaterTrackingSwitchListener implements MenuItemView.OnCheckChangedListener {
    public final WaterActivity activity;

    public WaterTrackingSwitchListener(WaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        activity.waterRepository.setTrackingEnabled(isChecked);
        activity.updateViews();
    }
}
