/*
 * Actions the backup screen's logic offers: the sign-in notice, the missing-photo count, and
 * starting or cancelling sync, plus lifecycle and refresh hooks.
 */
package app.backup2;

import java.util.List;

import net.dordaren.data.entities.assets.Asset;

import app.core2.LifecycleListener;
import app.callback.Refreshable;

public interface BackupView extends LifecycleListener, Refreshable {
    void showSignInNotificationIfNeeded();

    void updateMissingPhotosCount(List<Asset> assets);

    void resetMissingPhotosCount();

    void cancelSync();

    void startSync();
}
