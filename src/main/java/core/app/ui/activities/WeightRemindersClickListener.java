package core.app.ui.activities;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.WeightActivity;
import net.dordaren.view.activities.WeightRemindersActivity;

/**
 * Opens the weight reminder settings; the weight screen shows their state again when it resumes.
 */
public final class WeightRemindersClickListener implements View.OnClickListener {
    public final WeightActivity activity;

    public WeightRemindersClickListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, WeightRemindersActivity.class));
    }
}
