package app.core2;

import app.callback.Refreshable;
import app.di2.Modules;

public interface DrinkPickerContract extends LifecycleListener {
    /** Turns the weight target of old versions into a weight goal, then runs refreshable. */
    void setListener(Refreshable refreshable);

    /**
     * By default, data requests are looked up in the module registry on every call.
     */
    default DataRequests getDataRequests() {
        return Modules.get(DataRequests.class);
    }

    /** Turns the water tracking of old versions into a water goal, then runs refreshable. */
    void postRestore(Refreshable refreshable);

    /** Turns the calories target of old versions into a calories goal, then runs refreshable. */
    void onReady(Refreshable refreshable);
}
