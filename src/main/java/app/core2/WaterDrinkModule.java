package app.core2;

import java.util.Collections;
import java.util.List;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.callback.Refreshable;
import app.di2.Modules;

/**
 * Moves the entries of the old water tracker into drink entries of the water drink. A backup
 * from before drinks existed holds water entries only, so this runs after restoring one.
 */
public class WaterDrinkModule extends BaseController implements ConfirmableView {
    @Override
    public List<Presenter> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Converts the water entries, then runs the callback. The message names what asked for it.
     */
    @Override
    public void confirmThen(String message, Refreshable callback) {
        ErrorReporter.log("Converting water entries to drinks after " + message);
        Modules.get(DataRequests.class).loadWaterDrinks(new WaterDrinkCallback(new DrinkCallback(this, callback)));
    }

    /**
     * One conversion in progress: the module and the callback to run when it is done.
     */
    public static final class DrinkCallback {
        public final WaterDrinkModule controller;
        public final Refreshable refreshable;

        public DrinkCallback(WaterDrinkModule controller, Refreshable refreshable) {
            this.controller = controller;
            this.refreshable = refreshable;
        }
    }
}
