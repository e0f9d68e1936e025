package util;

import java.time.LocalTime;

import app.callback.ResultListener;
import net.dordaren.view.activities.EditMealTimeActivity;

/**
 * The meal-time screen's callback for a new start time: once the meal time is stored with it,
 * the screen's meal time takes the new start time and the screen is redrawn.
 */
public final class ActivityCallback implements ResultListener {
    public final EditMealTimeActivity activity;
    public final LocalTime startTime;

    public ActivityCallback(EditMealTimeActivity activity, LocalTime startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onResult(Object storedMealTime) {
        activity.mealTime = activity.mealTime.withStartTime(startTime);
        activity.refreshViews();
    }
}
