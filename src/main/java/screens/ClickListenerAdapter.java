package screens;

import android.view.View;

import app.navigation.MealTimeSheet;
import app.store.DateTimeValue;
import net.dordaren.data.entities.OldMealTime;
import net.dordaren.view.activities.MealTimesMigrationActivity;

/**
 * Clicks of the meal times migration screen; kind 0 is a tap on an old meal time's row, which
 * opens the meal time picker (request 1003) with the meal times and the daily summary, for the
 * tapped old meal time.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final MealTimesMigrationActivity activity;
    public final int kind;
    public final OldMealTime oldMealTime;

    public ClickListenerAdapter(MealTimesMigrationActivity activity, int kind, OldMealTime oldMealTime) {
        this.activity = activity;
        this.kind = kind;
        this.oldMealTime = oldMealTime;
    }

    @Override
    public void onClick(View view) {
        activity.lastSelectedMealTime = oldMealTime;
        activity.migrationViewModel.items = DateTimeValue.getAll();
        activity.migrationViewModel.showDailySummary = true;
        activity.migrationViewModel.requestCode = 1003;
        new MealTimeSheet().showInActivity(activity);
    }
}
