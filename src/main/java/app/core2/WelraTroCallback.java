/*
 * Moves a restore on to its asset step. Success loads every Asset entity into an AssetLoadCallback
 * tied to this callback, and failure reports state 5 with the exception to the backup manager.
 */
package app.core2;

import java.text.SimpleDateFormat;

import app.di2.Modules;

import app.callback.ResultCallback;
import app.listeners.WeightEntriesCallback;

import net.dordaren.data.entities.assets.Asset;

/**
 * Continues a restore once the preceding step succeeds, by loading all Asset entities.
 */
public final class WelraTroCallback implements ResultCallback {
    public final BackupManager backupManager;

    public WelraTroCallback(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value is ignored; only the fact of success matters here.
        AssetLoadCallback assetLoadCallback = new AssetLoadCallback(this);
        SimpleDateFormat simpleDateFormat = BackupManager.DATE_FORMAT;
        Modules.get(DataRequests.class).loadEntities(Asset.class, assetLoadCallback);
    }

    @Override
    public final void onError(Object obj) {
        // The error value must be an Exception, or the cast throws.
        this.backupManager.setState(5, (Exception) obj);
    }
}
