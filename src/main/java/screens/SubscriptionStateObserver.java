package screens;

import app.callback.ResultListener;
import net.dordaren.data.entities.MealTimeAssignments;
import net.dordaren.view.activities.MealTimesMigrationActivity;

/**
 * Receives the old meal times to be assigned and lists them on the migration screen.
 */
public final class SubscriptionStateObserver implements ResultListener<MealTimeAssignments> {
    public final MealTimesMigrationActivity activity;

    public SubscriptionStateObserver(MealTimesMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MealTimeAssignments mealTimeAssignments) {
        activity.mealTimeAssignments = mealTimeAssignments;
        activity.updateMealTimesList();
    }
}
