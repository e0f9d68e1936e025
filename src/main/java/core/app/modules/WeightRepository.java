package core.app.modules;

import android.content.Context;

import java.time.LocalTime;

import app.callback.Refreshable;
import app.core2.WeightService;
import app.di2.AppPreferences;
import app.di2.Modules;
import core.app.data.model.ReminderTimeMode;
import core.app.ui.units.MeasureType;
import core.app.ui.units.MeasureUnitSystem;

/**
 * Weight settings: the target weight (stored unit; the preferences keep -1 while none is set)
 * and its switch in the app's preferences; the reminder state and the weight entries go through
 * the weight service.
 */
public class WeightRepository {

    /**
     * Drops the weight service's cached goal and schedules the weight reminder again, so the
     * screen starts from the current state.
     */
    public void refreshState() {
        getWeightService().loadWeightHistory();
    }

    /**
     * Whether weight reminders are on (the service keeps it as isWeightTrackingEnabled).
     */
    public boolean isReminderEnabled() {
        return getWeightService().isWeightTrackingEnabled();
    }

    /**
     * The days the weight reminder comes on.
     */
    public ReminderTimeMode getReminderTimeMode() {
        return ReminderTimeMode.of(getWeightService().getWeightGoal());
    }

    public LocalTime getReminderTime() {
        return getWeightService().getReminderTime();
    }

    public boolean isTargetWeightEnabled() {
        return AppPreferences.read(AppPreferences.isTargetWeightEnabled);
    }

    public void setTargetWeightEnabled(boolean enabled) {
        AppPreferences.write(AppPreferences.isTargetWeightEnabled, enabled);
    }

    /**
     * The target weight in the stored unit; 0 while none is set.
     */
    public float getTargetWeight() {
        float targetWeight = AppPreferences.read(AppPreferences.weightTargetValue);
        return targetWeight == -1.0f ? 0.0f : targetWeight;
    }

    public void setTargetWeight(float targetWeight) {
        AppPreferences.write(AppPreferences.weightTargetValue, targetWeight);
    }

    /**
     * Saves a weight picked in the current system's weight unit as today's weight entry; today's
     * entry is updated when there is one. The callback runs once it is saved.
     */
    public void saveWeight(Context context, float weight, Refreshable callback) {
        float storedWeight = weight * MeasureUnitSystem.getCurrent().getUnit(MeasureType.WEIGHT).conversionFactor;
        getWeightService().saveTargetWeight(storedWeight, callback);
    }

    public WeightService getWeightService() {
        return Modules.get(WeightService.class);
    }
}
