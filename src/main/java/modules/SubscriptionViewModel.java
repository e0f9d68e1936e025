package modules;

import app.di2.AppPreferences;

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
}
