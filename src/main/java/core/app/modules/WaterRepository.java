package core.app.modules;

import app.core2.ReminderSettingsView;
import app.di2.AppPreferences;
import app.di2.Modules;
import core.app.data.model.ReminderTimeMode;
import core.app.data.model.WaterSettings;

/**
 * Water tracking settings: whether water is tracked, cup size and daily goal (millilitres) in the
 * app's preferences; the reminder state comes from the water reminder settings.
 */
public class WaterRepository {

    public boolean isTrackingEnabled() {
        return AppPreferences.read(AppPreferences.isWaterTrackingEnabled);
    }

    public void setTrackingEnabled(boolean enabled) {
        AppPreferences.write(AppPreferences.isWaterTrackingEnabled, enabled);
    }

    /**
     * Whether water reminders are on (the reminder settings keep it as isPremium).
     */
    public boolean isReminderEnabled() {
        return Modules.get(ReminderSettingsView.class).isPremium();
    }

    /**
     * The interval the water reminders come in.
     */
    public ReminderTimeMode getReminderTimeMode() {
        return ReminderTimeMode.of(Modules.get(ReminderSettingsView.class).getReminderDays());
    }

    public WaterSettings getWaterSettings() {
        float cupSize = AppPreferences.read(AppPreferences.waterCupSizeVolume);
        float dailyGoal = AppPreferences.read(AppPreferences.waterDailyGoalVolume);
        return new WaterSettings(cupSize, dailyGoal);
    }

    /**
     * Stores both values. A changed daily goal also becomes the water goal's target, which the
     * water goal keeps when one is set up.
     */
    public void saveWaterSettings(WaterSettings waterSettings) {
        boolean isDailyGoalChanged = waterSettings.dailyGoal != getWaterSettings().dailyGoal;
        AppPreferences.write(AppPreferences.waterCupSizeVolume, waterSettings.cupSize);
        AppPreferences.write(AppPreferences.waterDailyGoalVolume, waterSettings.dailyGoal);
        if (isDailyGoalChanged) {
            Modules.get(ReminderSettingsView.class).setTarget(waterSettings.dailyGoal);
        }
    }
}
