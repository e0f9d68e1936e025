package modules;

import java.util.LinkedHashMap;
import java.util.List;

import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.ui2.ResultCallback;
import managers.MealTimeManager;
import net.dordaren.data.entities.MealTime;
import net.dordaren.data.entities.MealTimeAssignments;
import net.dordaren.data.entities.OldMealTime;

/**
 * Holds whether the meal times migration screen is shown. The debug meal times screen reads and
 * switches the flag, so the screen can be brought up on demand.
 */
public class SubscriptionViewModel {

    /**
     * True when the meal times migration screen is to be shown.
     */
    public boolean shouldShowMigrationScreen() {
        return AppPreferences.read(AppPreferences.showMealTimesMigrationScreen);
    }

    /**
     * Stores whether the meal times migration screen is to be shown.
     */
    public void setShowMigrationScreen(boolean show) {
        AppPreferences.write(AppPreferences.showMealTimesMigrationScreen, show);
    }

    /**
     * Hands the meal times to be migrated to the listener, in their order, each as an old meal
     * time with what it is assigned to: its predefined meal time when it has one, else nothing yet.
     */
    public void loadMigrationData(ResultListener<MealTimeAssignments> listener) {
        Modules.get(MealTimeManager.class).loadMealTimes(new ResultCallback<List<MealTime>>() {
            @Override
            public void onResult(List<MealTime> mealTimes) {
                LinkedHashMap<OldMealTime, Object> assignments = new LinkedHashMap<>();
                for (MealTime mealTime : mealTimes) {
                    OldMealTime oldMealTime = new OldMealTime(mealTime.getId(), mealTime.getName(), mealTime.getIconId(),
                            mealTime.getStartTime(), mealTime.isReminderEnabled(), mealTime.getReminderTime(),
                            mealTime.getCreatedAt(), mealTime.getPredefinedMealTime());
                    assignments.put(oldMealTime, oldMealTime.getMealTime());
                }
                listener.onResult(new MealTimeAssignments(assignments));
            }
        });
    }
}
