package app.core2;

import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.callback.Refreshable;
import app.stats.DrinkCreationHandler;
import app.measurement.Logger2;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementCore;

/**
 * What target holds depends on the constructor. isLogEnabled works only after the MeasurementCore
 * one, refresh only after the DrinkCreationHandler one; any other pairing throws
 * ClassCastException.
 */
public final class DrinkCreatedAction implements Refreshable {
    public final Object target;

    public DrinkCreatedAction() {
        Object quirk = x.c_2.a.c(ExtraSupportedSurfaceCombinationsQuirk.class);
        this.target = (ExtraSupportedSurfaceCombinationsQuirk) quirk;
    }

    public DrinkCreatedAction(MeasurementCore measurementCore, MeasurementConfig measurementConfig) {
        this.target = measurementCore;
    }

    public DrinkCreatedAction(DrinkCreationHandler drinkCreationHandler) {
        this.target = drinkCreationHandler;
    }

    public final boolean isLogEnabled() {
        Logger2 logger = ((MeasurementCore) this.target).logger;
        MeasurementCore.initialize(logger);
        // Level 3 is Log.DEBUG, so this is true when debug logging is on for the logger's tag.
        return Log.isLoggable(logger.tag(), 3);
    }

    @Override
    public final void refresh() {
        DrinkCreationHandler drinkCreationHandler = (DrinkCreationHandler) this.target;
        ErrorReporter.log("create drinks from - " + ((String) drinkCreationHandler.name) + " success");
        ((ResultCallback) drinkCreationHandler.resultCallback).onSuccess(null);
    }
}
