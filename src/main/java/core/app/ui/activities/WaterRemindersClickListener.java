package core.app.ui.activities;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.WaterActivity;
import net.dordaren.view.activities.WaterRemindersActivity;

/**
 * Opens the water reminder settings; the water screen shows their state again when it resumes.
 */
public final class WaterRemindersClickListener implements View.OnClickListener {
    public final WaterActivity activity;

    public WaterRemindersClickListener(WaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, WaterRemindersActivity.class));
    }
}
