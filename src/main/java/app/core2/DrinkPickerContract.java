package app.core2;

import app.callback.Refreshable;
import app.di2.Modules;

public interface DrinkPickerContract extends LifecycleListener {
    void addRefreshable(Refreshable refreshable);

    /**
     * By default, data requests are looked up in the module registry on every call.
     */
    default DataRequests getDataRequests() {
        return Modules.get(DataRequests.class);
    }

    void removeRefreshable(Refreshable refreshable);

    void setRefreshable(Refreshable refreshable);
}
