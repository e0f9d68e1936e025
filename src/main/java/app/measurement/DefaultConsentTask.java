/*
 * Stores a new default data-collection setting on the core and logs when it repeats the old
 * default or when the effective state does not follow it. It then always calls updateState.
 */
package app.measurement;

import java.util.Objects;

public final class DefaultConsentTask implements Runnable {
    public final boolean enabled;
    public final EventManager eventManager;

    public DefaultConsentTask(EventManager eventManager, boolean enabled) {
        this.enabled = enabled;
        Objects.requireNonNull(eventManager);
        this.eventManager = eventManager;
    }

    @Override
    public final void run() {
        MeasurementCore measurementCore = this.eventManager.core;
        // Captured before the default changes, so the effect of the change can be compared.
        boolean wasEnabled = measurementCore.isDataCollectionEnabled();
        Boolean bool = measurementCore.defaultDataCollection;
        // A null previous default counts as false.
        boolean previousDefault = bool != null ? Boolean.TRUE.equals(bool) : false;
        boolean enabled = this.enabled;
        measurementCore.defaultDataCollection = Boolean.valueOf(enabled);
        if (previousDefault == enabled) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            logger.info.logValue(Boolean.valueOf(enabled), "Default data collection state already set to");
        }
        // Example: wasEnabled is true and the new default is false. If isDataCollectionEnabled
        // still returns true, the state is unchanged and also differs from the default, so the
        // warning fires.
        if (measurementCore.isDataCollectionEnabled() == wasEnabled || measurementCore.isDataCollectionEnabled() != enabled) {
            Logger2 logger = measurementCore.logger;
            MeasurementCore.requireLogger(logger);
            logger.warning.logValues("Default data collection is different than actual status", Boolean.valueOf(enabled), Boolean.valueOf(wasEnabled));
        }
        this.eventManager.updateState();
    }
}
