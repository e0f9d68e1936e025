package app.settings;

import app.coroutines.Continuation;
import app.flow.Flow;
import app.lang.UnitValue;

public interface SettingsSource {
    Object updateConfigs(Continuation<? super UnitValue> continuation);

    /**
     * Boxed return types allow null, so callers must handle it.
     */
    Double getTimeout();

    Boolean isAutoSync();

    Flow getUpdates();
}
