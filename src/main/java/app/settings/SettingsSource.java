/*
 * Settings contract: a suspending config refresh, a timeout, an auto-sync flag and a flow of
 * updates.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public interface SettingsSource {
    Object updateConfigs(Continuation<? super Unit> continuation);

    Double getTimeout();

    Boolean isAutoSync();

    Flow getUpdates();
}
