/*
 * Contract for the assets sync module: start or cancel a sync and read its status, plus lifecycle
 * and observer hooks.
 */
package app.welratro;

import app.core2.LifecycleListener;
import app.sync.WelraTroRequest;
import app.sync.SyncStatusMessages;

import anonymization.ObserverRegistry;

public interface AssetsSyncContract extends LifecycleListener, ObserverRegistry {

    void cancelSync();
    void startSync(WelraTroRequest request);
    SyncStatusMessages getSyncState();
}
