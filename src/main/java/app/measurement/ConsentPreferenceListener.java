/*
 * Watches SharedPreferences for TCF consent keys and schedules the event manager's task 500 ms out
 * when one changes. With the TCF_ALL_KEYS_LISTENER flag on, IABTCF_TCString, IABTCF_gdprApplies
 * and IABTCF_EnableAdvertiserConsentMode all trigger it; with the flag off, only IABTCF_TCString
 * does.
 */
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final EventManager eventManager;

    public ConsentPreferenceListener(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        EventManager eventManager = this.eventManager;
        MeasurementCore measurementCore = eventManager.core;
        if (measurementCore.featureFlags.isEnabled(null, EmptyLists.TCF_ALL_KEYS_LISTENER)) {
            // Objects.equals tolerates a null key, which matches none of the three.
            if (Objects.equals(key, "IABTCF_TCString") || Objects.equals(key, "IABTCF_gdprApplies") || Objects.equals(key, "IABTCF_EnableAdvertiserConsentMode")) {
                Logger2 logger = measurementCore.logger;
                MeasurementCore.requireLogger(logger);
                // The same message is logged whichever of the three keys changed.
                logger.info.log("IABTCF_TCString change picked up in listener.");
                ScheduledTask scheduledTask = eventManager.scheduledTask;
                // Throws if the scheduled task has not been set on the event manager.
                Preconditions.checkNotNull(scheduledTask);
                scheduledTask.schedule(500L);
                return;
            }
            // With the flag on but another key changed, nothing happens and the single-key check
            // below is not reached.
            return;
        }
        if (Objects.equals(key, "IABTCF_TCString")) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            logger.info.log("IABTCF_TCString change picked up in listener.");
            ScheduledTask scheduledTask2 = eventManager.scheduledTask;
            Preconditions.checkNotNull(scheduledTask2);
            scheduledTask2.schedule(500L);
        }
    }
}
